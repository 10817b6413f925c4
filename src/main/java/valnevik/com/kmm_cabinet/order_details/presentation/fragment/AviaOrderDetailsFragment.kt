/*
 * Shows one order's details as a scrolling list and turns the list's taps and the view model's
 * states into dialogs, file opens and navigation. onViewCreated sets up the list and toolbar,
 * starts observing, acts on any pending deeplink from the shared cabinet view model, and then asks
 * for the details. Most row taps become OrderDetailsAction dispatches; the view model answers with
 * OrderDetailsState values that the observer routes to list updates, alerts, bottom sheets or
 * destinations. The fare-rules and booking rows are the exceptions: they open a sheet or navigate
 * directly. The binding exists only between onCreateView and onDestroyView, and every view access
 * goes through it.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentCabinetOrderDetailsBinding
import valnevik.com.databinding.LayoutPlatformOrdersToolbarBinding
import valnevik.com.kmm_cabinet.common.presentation.viewmodel.PlatformCabinetViewModel
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsApplicationsDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsBookingDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsFlightDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsHeaderDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsPassengersDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsPricingDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsRefundExchangeDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsTicketDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.model.ApplicationType
import valnevik.com.kmm_cabinet.order_details.presentation.model.FareRulesDto
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import valnevik.com.kmm_cabinet.order_details.presentation.model.applicationMapper
import valnevik.com.kmm_cabinet.order_details.presentation.viewmodel.AviaOrderDetailsViewModel
import valnevik.com.kmm_cabinet.order_details.presentation.viewmodel.OrderDetailsAction
import valnevik.com.kmm_cabinet.order_details.presentation.viewmodel.OrderDetailsState
import valnevik.com.kmm_cabinet.utils.openFileWithActionView
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.util.DeeplinkType
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import java.io.File
import orders.domain.model.Application
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AviaOrderDetailsFragment : Fragment() {

  private val safeArgs: AviaOrderDetailsFragmentArgs by navArgs()
  /**
   * The screen type from the navigation arguments is passed to the view model through Koin
   * parameters. So the arguments must be present the first time this lazy property is read.
   */
  private val aviaOrderDetailsViewModel by viewModel<AviaOrderDetailsViewModel> {
    parametersOf(safeArgs.screenType)
  }
  /**
   * Shared with the hosting activity. Here it is read only for a pending product deeplink.
   */
  private val platformCabinetViewModel by sharedViewModel<PlatformCabinetViewModel>()
  /**
   * The adapters are lazy, so they are built only when compositeAdapter is first read in
   * setupViews. By then onDownloadPDFClicked, which is declared further down, has been initialised
   * and is not yet null.
   */
  private val aviaOrderDetailsHeaderDelegateAdapter by lazy {
    AviaOrderDetailsHeaderDelegateAdapter(onDownloadPDFClicked)
  }
  private val aviaOrderDetailsPassengersDelegateAdapter by lazy {
    AviaOrderDetailsPassengersDelegateAdapter()
  }
  private val aviaOrderDetailsRefundExchangeDelegateAdapter by lazy {
    // The first callback is for refund and the second for exchange. Both go through the view
    // model, which answers with OpenService.
    AviaOrderDetailsRefundExchangeDelegateAdapter(
      { aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.NavigateToService(ApplicationType.REFUND)) },
      { aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.NavigateToService(ApplicationType.EXCHANGE)) }
    )
  }
  private val aviaOrderDetailsPricingDelegateAdapter by lazy {
    AviaOrderDetailsPricingDelegateAdapter { aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.DownloadFiscalReceipt) }
  }
  private val aviaOrderDetailsFlightDelegateAdapter by lazy {
    // Fare rules open in a bottom sheet without a round trip through the view model. Using
    // childFragmentManager ties the sheet to this fragment.
    AviaOrderDetailsFlightDelegateAdapter { fareRules ->
      val dialogFragment = OrderFareRulesBottomSheetDialogFragment.newInstance(FareRulesDto(fareRules))
      dialogFragment.show(childFragmentManager, dialogFragment.tag)
    }
  }
  private val aviaOrderDetailsTicketDelegateAdapter by lazy {
    AviaOrderDetailsTicketDelegateAdapter()
  }
  private val aviaOrderDetailsBookingDelegateAdapter by lazy {
    AviaOrderDetailsBookingDelegateAdapter { orderId, productId ->
      navigateToProduct(orderId, productId)
    }
  }
  private val aviaOrderDetailsApplicationsDelegateAdapter by lazy {
    AviaOrderDetailsApplicationsDelegateAdapter { aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.OpenApplications) }
  }
  /**
   * Gathers the eight delegates into the one adapter that setupViews attaches to the recycler
   * view.
   */
  private val compositeAdapter by lazy {
    CompositeAdapter.Builder()
      .add(aviaOrderDetailsHeaderDelegateAdapter)
      .add(aviaOrderDetailsPassengersDelegateAdapter)
      .add(aviaOrderDetailsRefundExchangeDelegateAdapter)
      .add(aviaOrderDetailsPricingDelegateAdapter)
      .add(aviaOrderDetailsFlightDelegateAdapter)
      .add(aviaOrderDetailsTicketDelegateAdapter)
      .add(aviaOrderDetailsBookingDelegateAdapter)
      .add(aviaOrderDetailsApplicationsDelegateAdapter)
      .build()
  }
  /**
   * Created once on the first loading state and reused for every later show and dismiss.
   */
  private var loadingFragment: LoadingDialogFragment? = null
  private var _binding: FragmentCabinetOrderDetailsBinding? = null
  /**
   * Throws if it is read before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!

  /**
   * Below Android Q (API 29), writing the receipt needs WRITE_EXTERNAL_STORAGE. If that is
   * missing, the download waits for the permission result. On Q and later it is dispatched at
   * once.
   */
  private val onDownloadPDFClicked: () -> Unit = {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
      ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      requestPermissions(
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        PREMISSION_REQUEST_FOR_DOWNLOAD_PDF
      )
    } else {
      aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.DownloadItineraryReceipt)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentCabinetOrderDetailsBinding.inflate(inflater)
    return binding.root
  }

  override fun onDestroyView() {
    // Dropped so the fragment holds no views after they are destroyed.
    _binding = null
    super.onDestroyView()
  }


  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only the first result is read because only one permission is requested. An empty array, as
    // on a cancelled dialog, or a denial does nothing.
    if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
      if (requestCode == PREMISSION_REQUEST_FOR_DOWNLOAD_PDF)
        aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.DownloadItineraryReceipt)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()
    configureObservers()
    // Runs before the load, so a deeplink can leave this screen at once. A null deeplink or any
    // other type falls through to the else branch and does nothing.
    handleDeeplinkType()
    // The default arguments mark this as the first load, not a swipe.
    aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.LoadOrderDetails())
  }

  private fun handleDeeplinkType() {
    when (val type =
      platformCabinetViewModel.productDeeplinkType?.contentIfNotHandled) {
      is DeeplinkType.Cabinet.RefundStatus -> {
        // Deeplinked status screens get isFromProduct = true, while the refund and exchange
        // applications in navigateToService always get false.
        findNavController().navigate(
          AviaOrderDetailsFragmentDirections.actionOrderDetailsFragmentToRefundStatusFragment(
            orderId = type.orderId,
            productId = type.productId,
            refundId = type.refundId,
            isFromProduct = true
          )
        )
      }
      is DeeplinkType.Cabinet.ExchangeStatus -> {
        findNavController().navigate(
          AviaOrderDetailsFragmentDirections.actionOrderDetailsFragmentToExchangeStatusFragment(
            orderId = type.orderId,
            productId = type.productId,
            exchangeId = type.exchangeId,
            isFromProduct = true
          )
        )
      }
      is DeeplinkType.Cabinet.RefundApplication -> {
        navigateToService(ApplicationType.REFUND, type.orderId, type.productId)
      }
      is DeeplinkType.Cabinet.ExchangeApplication -> {
        navigateToService(ApplicationType.EXCHANGE, type.orderId, type.productId)
      }
      is DeeplinkType.Cabinet.Chat -> {
        findNavController().navigate(
          AviaOrderDetailsFragmentDirections.actionOrderDetailsFragmentToChatFragment(type.orderId)
        )
      }
      else -> Unit
    }
  }

  private fun setupViews() {
    binding.orderDetailsRecyclerView.adapter = compositeAdapter
    // Inflated with attachToRoot false and added by hand with addView below, so root is the
    // toolbar layout itself.
    LayoutPlatformOrdersToolbarBinding.inflate(
      layoutInflater,
      binding.toolbar,
      false
    ).apply {
      header.text = getString(R.string.order_detail)
      backImage.setOnClickListener {
        // When opened from a success page, finishing the activity closes the whole flow instead of
        // popping back. If findNavControllerExt returns null, back does nothing.
        if (safeArgs.fromSuccessPage) {
          requireActivity().finish()
        } else {
          this@AviaOrderDetailsFragment.findNavControllerExt()?.navigateUp()
        }
      }

      binding.toolbar.addView(root)
    }


    binding.swipeRefreshLayout.setOnRefreshListener {
      // fromSwipe lets the view model tell a pull-to-refresh apart from the first load. The
      // spinner is stopped in submitList.
      aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.LoadOrderDetails(fromSwipe = true))
    }

    binding.chatLayout.setOnClickListener {
      // Chat opens for the order id in this screen's own arguments, not one taken from the loaded
      // details.
      findNavController().navigate(
        AviaOrderDetailsFragmentDirections.actionOrderDetailsFragmentToChatFragment(
          safeArgs.screenType.orderId
        )
      )
    }
  }

  private fun configureObservers() {
    // Tied to viewLifecycleOwner, so state delivery stops with the view, before _binding is
    // cleared. A plain Error shows the alert with no action, so it goes back once the alert is
    // confirmed.
    aviaOrderDetailsViewModel.orderDetailsState.observe(viewLifecycleOwner) { state ->
      when (state) {
        is OrderDetailsState.LoadingState -> configureLoadingState(state.isLoading)
        is OrderDetailsState.SubmitList -> state.items.let(::submitList)

        is OrderDetailsState.Error -> showError(state.message)
        // an empty action keeps the screen open after the alert
        is OrderDetailsState.FiscalReceiptError -> showError(state.message) {}
        is OrderDetailsState.FiscalReceiptLoaded -> openFiscalReceipt(state.url)
        is OrderDetailsState.NavigateToProduct ->
          navigateToProduct(
            orderId = state.orderId!!,
            productId = state.bookingId!!
          )
        is OrderDetailsState.ItineraryReceiptLoaded -> generatePdf(state.byteArray, state.fileName)

        is OrderDetailsState.OpenService -> navigateToService(
          type = state.type,
          orderId = state.orderId,
          productId = state.productId
        )

        is OrderDetailsState.ApplicationsOpened -> showAllApplications(
          orderId = state.orderId,
          applications = state.applications,
          isFromProduct = state.isFromProduct
        )
        else -> Unit
      }
    }
  }

  private fun generatePdf(
    byteArray: ByteArray,
    fileName: String
  ) {
    // The file name is used as the temp-file prefix, and the platform inserts random digits before
    // the suffix. For example, "receipt" becomes something like "receipt48213.pdf" in the default
    // temp directory. Java requires the prefix to be at least three characters long.
    File.createTempFile(fileName, ".pdf").run {
      writeBytes(byteArray)
      openFileWithActionView(requireContext())
    }
  }

  private fun showAllApplications(
    orderId: String,
    applications: List<Application>,
    isFromProduct: Boolean
  ) {
    // Domain applications are mapped for the sheet. The navigation below uses the sheet's own
    // findNavController, which finds the controller through its parent, this fragment. Types other
    // than refund and exchange are ignored.
    val orderApplicationList = applications.map(applicationMapper)
    val dialogFragment = ApplicationsBottomSheetDialogFragment.newInstance(orderApplicationList)
    dialogFragment.onOpenApplication = { applicationId, bookingId, type ->
      when (type) {
        ApplicationType.REFUND -> {
          val directions = AviaOrderDetailsFragmentDirections
            .actionOrderDetailsFragmentToRefundStatusFragment(
              orderId = orderId,
              productId = bookingId,
              refundId = applicationId,
              isFromProduct = isFromProduct
            )
          dialogFragment.findNavController().navigate(directions)
        }
        ApplicationType.EXCHANGE -> {
          val directions = AviaOrderDetailsFragmentDirections
            .actionOrderDetailsFragmentToExchangeStatusFragment(
              orderId = orderId,
              productId = bookingId,
              exchangeId = applicationId,
              isFromProduct = isFromProduct
            )
          dialogFragment.findNavController().navigate(directions)
        }
        else -> Unit
      }
    }
    dialogFragment.show(childFragmentManager, dialogFragment.tag)
  }


  private fun navigateToService(
    type: ApplicationType,
    orderId: String,
    productId: String
  ) {
    // isFromProduct is always false here, whichever caller or deeplink led to it.
    when (type) {
      ApplicationType.REFUND -> {
        val action = AviaOrderDetailsFragmentDirections
          .actionOrderDetailsFragmentToOrderRefundFragment(
            orderId = orderId,
            productId = productId,
            isFromProduct = false
          )
        findNavController().navigate(action)
      }
      ApplicationType.EXCHANGE -> {
        val action = AviaOrderDetailsFragmentDirections
          .actionOrderDetailsFragmentToOrderExchangeFragment(
            orderId = orderId,
            productId = productId,
            isFromProduct = false
          )
        findNavController().navigate(action)
      }
      else -> Unit
    }
  }

  private fun navigateToProduct(
    orderId: String,
    productId: String
  ) {
    // The product is shown by opening this same destination class with a Product screen type built
    // from the two ids.
    findNavController().navigate(
      AviaOrderDetailsFragmentDirections.actionOrderDetailsFragmentToProductDetailsFragment(
        OrderDetailsScreenType.Product(
          orderId = orderId,
          productId = productId
        )
      )
    )
  }

  private fun openFiscalReceipt(urlFiscalReceipt: String) {
    // The receipt URL is shown in a dialog web view, not an external browser.
    val dialogFragment = ReceiptWebViewDialogFragment.newInstance(urlFiscalReceipt)
    dialogFragment.show(childFragmentManager, dialogFragment.tag)
  }

  /**
   * A null or empty message falls back to the generic error string. The alert cannot be cancelled,
   * so the user must confirm it.
   */
  private fun showError(message: String? = null, action: (() -> Unit)? = null) {
    AlertManager.showOKAlert(
      requireContext(),
      message?.takeIf(String::isNotEmpty) ?: getString(R.string.error_general),
      cancelable = false
    ) {
      // invoke returns Unit when an action is given and null when it is not. So showError(msg)
      // navigates up, while showError(msg) {} runs the empty action and stays on the screen.
      if (action?.invoke() == null) {
        findNavControllerExt()?.navigateUp()
      }
    }
  }

  private fun submitList(items: List<DelegateAdapterItem>) {
    // Stopping the spinner here covers both the first load and a swipe, since both end in
    // SubmitList.
    compositeAdapter.submitList(items)
    binding.swipeRefreshLayout.isRefreshing = false
  }

  private fun configureLoadingState(isLoading: Boolean) {
    // Later loading states reuse this single instance.
    if (loadingFragment == null) {
      loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
    }
    when {
      isLoading -> {
        // The isAdded check stops a second show while the dialog is still attached. Setting
        // cancelable to false keeps the user from dismissing it mid-load.
        if (loadingFragment?.isAdded == false) {
          loadingFragment?.show(childFragmentManager, loadingFragment?.javaClass?.simpleName)
        }
        loadingFragment?.isCancelable = false
      }
      else -> {
        // Dismissing only when the dialog is added avoids dismissing one that was never shown.
        if (loadingFragment?.isAdded == true) {
          loadingFragment?.dismiss()
        }
      }
    }
  }

  private companion object {
    /**
     * Matched in onRequestPermissionsResult so that only the PDF request resumes the itinerary
     * download.
     */
    const val PREMISSION_REQUEST_FOR_DOWNLOAD_PDF = 102
  }
}
