/*
 * Shows the details of one flight order as a single scrolling list built from several section
 * adapters, and sends every user action to the order details view model. The view model's state
 * stream drives what the screen does: the loading dialog, list updates, error alerts, receipt
 * display and navigation to refund, exchange, status or chat screens. The view model is created
 * with the screen type from the navigation arguments. setupViews must attach the adapter before
 * the observers start delivering lists, and loading starts only after both are in place.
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
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsApplicationsDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsFlightDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsHeaderDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsPassengersDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsPricingDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsRefundExchangeDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.adapter.AviaOrderDetailsTicketDelegateAdapter
import valnevik.com.kmm_cabinet.order_details.presentation.model.ApplicationType
import valnevik.com.kmm_cabinet.order_details.presentation.model.FareRulesDto
import valnevik.com.kmm_cabinet.order_details.presentation.model.applicationMapper
import valnevik.com.kmm_cabinet.order_details.presentation.viewmodel.AviaOrderDetailsViewModel
import valnevik.com.kmm_cabinet.order_details.presentation.viewmodel.OrderDetailsAction
import valnevik.com.kmm_cabinet.order_details.presentation.viewmodel.OrderDetailsState
import valnevik.com.kmm_cabinet.utils.openFileWithActionView
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import java.io.File
import orders.domain.model.Application
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AviaProductDetailsFragment : Fragment() {

    private var _binding: FragmentCabinetOrderDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only touched while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val safeArgs: AviaProductDetailsFragmentArgs by navArgs()

    /**
     * Koin receives the screen type from the navigation arguments as a parameter when the view
     * model is first created.
     */
    private val aviaOrderDetailsViewModel by viewModel<AviaOrderDetailsViewModel> {
        parametersOf(safeArgs.screenType)
    }

    /**
     * Created on first use and kept for the fragment's lifetime, so one instance is shown and
     * dismissed repeatedly.
     */
    var loadingFragment: LoadingDialogFragment? = null

    /**
     * Must stay lazy: onDownloadPDFClicked is declared further down, and Kotlin runs property
     * initializers in order, so building this adapter eagerly would capture a null callback.
     */
    private val aviaOrderDetailsHeaderDelegateAdapter by lazy {
        AviaOrderDetailsHeaderDelegateAdapter(onDownloadPDFClicked)
    }

    private val aviaOrderDetailsPassengersDelegateAdapter by lazy {
        AviaOrderDetailsPassengersDelegateAdapter()
    }

    private val aviaOrderDetailsRefundExchangeDelegateAdapter by lazy {
        // Both buttons send the same action and differ only in the application type; the view
        // model answers with an OpenService state.
        AviaOrderDetailsRefundExchangeDelegateAdapter(
            onRefundClicked = { aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.NavigateToService(ApplicationType.REFUND)) },
            onExchangeClicked = { aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.NavigateToService(ApplicationType.EXCHANGE)) }
        )
    }

    private val aviaOrderDetailsPricingDelegateAdapter by lazy {
        AviaOrderDetailsPricingDelegateAdapter{
            aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.DownloadFiscalReceipt)
        }
    }

    private val aviaOrderDetailsFlightDelegateAdapter by lazy {
        // The value the flight row passes back is wrapped in a FareRulesDto and shown in a fare
        // rules bottom sheet owned by this fragment.
        AviaOrderDetailsFlightDelegateAdapter {
            val bottomSheet = OrderFareRulesBottomSheetDialogFragment.newInstance(
                FareRulesDto(it)
            )
            bottomSheet.show(childFragmentManager, bottomSheet.tag)
        }
    }

    private val aviaOrderDetailsTicketDelegateAdapter by lazy {
        AviaOrderDetailsTicketDelegateAdapter()
    }

    private val aviaOrderDetailsApplicationsDelegateAdapter by lazy {
        AviaOrderDetailsApplicationsDelegateAdapter {
            aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.OpenApplications)
        }
    }

    /**
     * Built on first access from setupViews, after every section adapter and onDownloadPDFClicked
     * exist.
     */
    private val compositeAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .apply {
                add(aviaOrderDetailsHeaderDelegateAdapter)
                add(aviaOrderDetailsPassengersDelegateAdapter)
                add(aviaOrderDetailsRefundExchangeDelegateAdapter)
                add(aviaOrderDetailsPricingDelegateAdapter)
                add(aviaOrderDetailsFlightDelegateAdapter)
                add(aviaOrderDetailsTicketDelegateAdapter)
                add(aviaOrderDetailsApplicationsDelegateAdapter)
            }
            .build()
    }

    // Before Android 10 writing the receipt needs the storage permission
    private val onDownloadPDFClicked: () -> Unit = {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // This branch only asks for the permission; the itinerary download is dispatched only
            // from the else branch, so the tap does nothing more here.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
        } else {
            aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.DownloadItineraryReceipt)
        }
    }

    private fun configureLoadingState(isLoading: Boolean) {
        // Reuses one dialog instance; with isLoading false it only dismisses that instance.
        if (loadingFragment == null)
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        if (isLoading) {
            loadingFragment?.show(childFragmentManager, loadingFragment?.javaClass?.simpleName)
            // Set after show so the user cannot close the wait dialog while the request runs.
            loadingFragment?.isCancelable = false
        } else {
            loadingFragment?.dismiss()
        }
    }

    private fun configureObservers() {
        // Bound to the view lifecycle, so states stop arriving once the view is destroyed; states
        // not listed fall through to else and are ignored.
        aviaOrderDetailsViewModel.orderDetailsState.observe(viewLifecycleOwner) {
            when (it) {
                is OrderDetailsState.LoadingState -> configureLoadingState(it.isLoading)
                is OrderDetailsState.SubmitList -> submitList(it.items)
                is OrderDetailsState.Error -> showError(it.message)
                is OrderDetailsState.FiscalReceiptError -> showError(it.message) {}
                is OrderDetailsState.FiscalReceiptLoaded -> openFiscalReceipt(it.url)
                is OrderDetailsState.ItineraryReceiptLoaded -> generatePdf(it.byteArray, it.fileName)
                is OrderDetailsState.OpenService -> navigateToService(it.type, it.orderId, it.productId)
                is OrderDetailsState.ApplicationsOpened -> showAllApplications(it.orderId, it.applications)
                else -> Unit
            }
        }
    }

    private fun generatePdf(byteArray: ByteArray, fileName: String) {
        // createTempFile adds random digits between the name and ".pdf", so repeated downloads do
        // not overwrite each other; it rejects a name shorter than three characters with an
        // IllegalArgumentException.
        val file = File.createTempFile(fileName, ".pdf")
        file.writeBytes(byteArray)
        file.openFileWithActionView(requireContext())
    }

    private fun navigateToService(type: ApplicationType, orderId: String, productId: String) {
        // The true flag goes to both target screens; any application type other than refund or
        // exchange is ignored.
        when(type) {
            ApplicationType.REFUND -> {
                val direction = AviaProductDetailsFragmentDirections
                    .actionProductDetailsFragmentToOrderRefundFragment(orderId, productId, true)
                findNavController().navigate(direction)
            }
            ApplicationType.EXCHANGE -> {
                val direction = AviaProductDetailsFragmentDirections
                    .actionProductDetailsFragmentToOrderExchangeFragment(orderId, productId, true)
                findNavController().navigate(direction)
            }
            else -> Unit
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
        // Cleared before super so nothing can reach the old view through binding after this point.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Observers are registered before the first load, so the loading and list states it
        // produces reach the screen.
        configureObservers()
        // The no-argument call is the first load; pull-to-refresh sends LoadOrderDetails(true)
        // instead.
        aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.LoadOrderDetails())
    }

    private fun openFiscalReceipt(url: String) {
        val dialog = ReceiptWebViewDialogFragment.newInstance(url)
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun setupViews() {
        binding.orderDetailsRecyclerView.adapter = compositeAdapter

        val toolbarBinding = LayoutPlatformOrdersToolbarBinding
            .inflate(layoutInflater, binding.toolbar, false)

        toolbarBinding.header.text = getString(R.string.order_detail)
        toolbarBinding.backImage.setOnClickListener { findNavControllerExt()?.navigateUp() }
        binding.toolbar.addView(toolbarBinding.root)

        binding.swipeRefreshLayout.setOnRefreshListener {
            aviaOrderDetailsViewModel.dispatch(OrderDetailsAction.LoadOrderDetails(true))
        }

        binding.chatLayout.setOnClickListener {
            // Uses the order id from the navigation arguments, not one from the loaded state, so
            // chat opens even before details arrive.
            val direction = AviaProductDetailsFragmentDirections
                .actionProductDetailsFragmentToChatFragment(safeArgs.screenType.orderId)
            findNavController().navigate(direction)
        }
    }

    private fun showAllApplications(orderId: String, applications: List<Application>) {
        val dialog = ApplicationsBottomSheetDialogFragment
            .newInstance(applications.map(applicationMapper))
        dialog.onOpenApplication = { applicationId, productId, type ->
            when(type) {
                ApplicationType.REFUND -> {
                    val direction = AviaProductDetailsFragmentDirections
                        .actionProductDetailsFragmentToRefundStatusFragment(orderId, productId, applicationId, true)
                    dialog.findNavController().navigate(direction)
                }
                ApplicationType.EXCHANGE -> {
                    val direction = AviaProductDetailsFragmentDirections
                        .actionProductDetailsFragmentToExchangeStatusFragment(orderId, productId, applicationId, true)
                    dialog.findNavController().navigate(direction)
                }
                else -> Unit
            }
        }
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * The action's result decides what closing the alert does: a plain Error passes none, so
     * action?.invoke() is null and the screen navigates up, while FiscalReceiptError passes an
     * empty lambda that returns Unit, so the alert just closes and the user stays here.
     */
    private fun showError(message: String? = null, action: (() -> Unit)? = null) {
        AlertManager.showOKAlert(
            requireContext(),
            message = if (message.isNullOrEmpty()) getString(R.string.error_general) else message,
            cancelable = false
        ) {
            if (action?.invoke() == null) {
                findNavControllerExt()?.navigateUp()
            }
        }
    }

    private fun submitList(items: List<DelegateAdapterItem>) {
        compositeAdapter.submitList(items)
        // A list update also ends the pull-to-refresh spinner, which would otherwise keep spinning
        // after a refresh.
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
