/*
 * Shows an exchange form for an order: a recycler of header and application items, driven by a
 * view model that is built from the orderId, productId and isFromProduct navigation arguments.
 * List callbacks, picker results and the exchange button send actions to the view model through
 * dispatch. The view model replies on one observed state stream, which the fragment maps to the
 * loading dialog, error alerts, calendar and time bottom sheets, list and button updates, and
 * navigation. Setup runs in order: views first, then observers, then the initial data request.
 * Each picker sends the flight index back with its chosen value.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import valnevik.com.airflow.calendar.presentation.model.SearchLowPricesRequestDto
import valnevik.com.airflow.calendar.presentation.ui.fragment.CalendarBottomSheetFragment
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentCabinetOrderExchangeBinding
import valnevik.com.databinding.LayoutPlatformOrdersToolbarBinding
import valnevik.com.kmm_cabinet.common.presentation.adapter.AviaOrderServiceHeaderDelegateAdapter
import valnevik.com.kmm_cabinet.exchange.presentation.adapter.AviaOrderExchangeApplicationDelegateAdapter
import valnevik.com.kmm_cabinet.exchange.presentation.model.CompulsoryExchangeDto
import valnevik.com.kmm_cabinet.exchange.presentation.model.DayTime
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.AviaOrderExchangeViewModel
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeAction.ChooseDate
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeAction.ChooseDayTime
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeAction.InitExchange
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeAction.InitExchangeData
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeAction.UpdateDate
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeAction.UpdateDayTimes
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeAction.UpdateParameters
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeState.DateOpened
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeState.DayTimeOpened
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeState.Error
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeState.LoadingState
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeState.NavigateToFileUpload
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeState.NavigateToStatus
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeState.SubmitList
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeState.UpdateSubmitButton
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.util.copyToClipboard
import valnevik.com.util.showSnackbar
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.checkInternetAvailablity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

class AviaOrderExchangeFragment : Fragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment holds no view reference after its view is destroyed.
     */
    private var _binding: FragmentCabinetOrderExchangeBinding? = null
    /**
     * Valid only from onCreateView until _binding is cleared in onDestroyView; any access outside that
     * window throws.
     */
    private val binding get() = _binding!!
    /**
     * Navigation arguments are read lazily, so the bundle must already contain orderId, productId
     * and isFromProduct when first accessed.
     */
    private val safeArgs: AviaOrderExchangeFragmentArgs by navArgs()

    /**
     * The Koin view model receives the three navigation arguments as parameters in this order. It
     * is created lazily on the first observe or dispatch.
     */
    private val aviaOrderExchangeViewModel by viewModel<AviaOrderExchangeViewModel> { parametersOf(safeArgs.orderId, safeArgs.productId, safeArgs.isFromProduct) }

    /**
     * Tapping the order number in the header copies it and confirms with a snackbar.
     */
    private val aviaOrderServiceHeaderDelegateAdapter by lazy {
        AviaOrderServiceHeaderDelegateAdapter(
            onOrderNumberClicked = ::copyOrderNumber
        )
    }

    /**
     * Parameter, date and time events are forwarded to the view model as actions. A disabled
     * parameter tap only shows the supplied message in a snackbar, without involving the view
     * model.
     */
    private val aviaOrderExchangeApplicationDelegateAdapter by lazy {
        AviaOrderExchangeApplicationDelegateAdapter(
            onParameterUpdated = { aviaOrderExchangeViewModel.dispatch(UpdateParameters(it)) },
            onDisabledParameterSelected = { binding.root.showSnackbar(it) },
            onDatePressed = { aviaOrderExchangeViewModel.dispatch(ChooseDate(it)) },
            onTimePressed = { aviaOrderExchangeViewModel.dispatch(ChooseDayTime(it)) }
        )
    }

    /**
     * Both delegates are combined into one adapter. Because it is lazy, the same instance is
     * reused if the fragment's view is recreated.
     */
    private val compositeAdapter: CompositeAdapter by lazy {
        return@lazy CompositeAdapter.Builder()
            .add(aviaOrderServiceHeaderDelegateAdapter)
            .add(aviaOrderExchangeApplicationDelegateAdapter)
            .build()
    }

    /**
     * A single loading dialog instance is reused for every show and hide.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    /**
     * The dialog is created on the first call, even when that call has isLoading false. While
     * loading, it is shown non-cancelable so the user cannot dismiss it by hand.
     */
    private fun configureLoadingState(isLoading: Boolean) {
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }
        if (isLoading) {
            loadingFragment!!.show(
                childFragmentManager,
                loadingFragment!!.javaClass.simpleName
            )
            loadingFragment!!.isCancelable = false
        } else {
            loadingFragment?.dismiss()
        }
    }

    private fun configureObservers() {
        // The observer is bound to viewLifecycleOwner, so states stop arriving after
        // onDestroyView, when accessing binding would throw.
        aviaOrderExchangeViewModel.orderExchangeState.observe(
            viewLifecycleOwner
        ) { viewState ->
            when (viewState) {
                is LoadingState -> configureLoadingState(viewState.isLoading)
                is Error -> showError(viewState.message)
                is DateOpened -> openCalendar(viewState.date, viewState.flightIndex)
                is DayTimeOpened -> openTimeChooser(viewState.flightIndex, viewState.dayTimeList, viewState.selectedTimes)
                is SubmitList -> submitList(viewState.items, viewState.isActiveButton)
                is UpdateSubmitButton -> binding.exchangeButton.isEnabled = viewState.isActiveButton
                is NavigateToFileUpload -> navigateToFileUpload(viewState.requestDto)
                is NavigateToStatus -> navigateToStatus(viewState.orderId, viewState.productId, viewState.exchangeId)
            }
        }
    }

    /**
     * The order number is passed on even if it is null. The success snackbar is shown in every
     * case.
     */
    private fun copyOrderNumber(orderNumber: String?) {
        copyToClipboard(orderNumber)
        binding.root.showSnackbar(
            getString(R.string.success_copy_label),
            iconRes = R.drawable.ic_copy
        )
    }

    /**
     * The dto produced by the view model becomes the argument of the compulsory documents
     * destination.
     */
    private fun navigateToFileUpload(compulsoryDocsRequestDto: CompulsoryExchangeDto) {
        val compulsoryDocsFragment = AviaOrderExchangeFragmentDirections.actionOrderExchangeFragmentToCompulsoryDocsFragment(compulsoryDocsRequestDto)
        findNavController().navigate(compulsoryDocsFragment)
    }

    private fun navigateToStatus(
        orderId: String,
        productId: String,
        exchangeId: String
    ) {
        // The destination action depends on where the screen was opened from. Both branches pass
        // the same four values and forward isFromProduct unchanged.
        val navAction = if (safeArgs.isFromProduct) {
            AviaOrderExchangeFragmentDirections.actionProductRefundFragmentToExchangeStatusFragment(
                orderId,
                productId,
                exchangeId,
                safeArgs.isFromProduct
            )
        } else {
            AviaOrderExchangeFragmentDirections.actionOrderRefundFragmentToExchangeStatusFragment(
                orderId,
                productId,
                exchangeId,
                safeArgs.isFromProduct
            )
        }
        findNavController().navigate(navAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so no container layout params are applied at
        // inflation.
        _binding = FragmentCabinetOrderExchangeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before the superclass call, so nothing touches the view
        // afterwards.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureObservers()
        // The initial data request is sent only after the observer is attached, so the resulting
        // states reach the view.
        aviaOrderExchangeViewModel.dispatch(InitExchangeData)
    }

    private fun openCalendar(selectedDate: Date, flightIndex: Int) {
        // The current date is passed only as the departure date. Low prices and the arrival date
        // are hidden, and the calendar runs in exchange mode.
        val calendarManager = CalendarBottomSheetFragment.newInstance(
            searchLowPricesRequestDto = SearchLowPricesRequestDto(departureDate = selectedDate),
            showLowPrices = false,
            shouldShowArrivalDate = false,
            isFromExchange = true
        )
        // Only the first selected date is used; the second is ignored. The captured flightIndex
        // tells the view model which flight to change.
        calendarManager.onDatesSelected = { dateFrom, _ ->
            aviaOrderExchangeViewModel.dispatch(UpdateDate(flightIndex, dateFrom))
        }
        calendarManager.show(childFragmentManager, calendarManager.tag)
    }

    private fun openTimeChooser(flightIndex: Int, dayTimeList: List<DayTime>, selectedTimeList: List<String>) {
        // The picker starts from the available day times and the currently selected ones. The new
        // selection is dispatched together with the captured flightIndex.
        val timeChooser = TimeChooserBottomSheetDialogFragment.newInstance(dayTimeList, selectedTimeList)
        timeChooser.onDayTimesSelected = { newSelectedTimeList ->
            aviaOrderExchangeViewModel.dispatch(UpdateDayTimes(flightIndex, newSelectedTimeList))
        }
        timeChooser.show(childFragmentManager, timeChooser.tag)
    }

    private fun setupViews() {
        with(binding) {
            // Fixed size and a cache of up to 10 off-screen item views.
            orderExchangeRecyclerView.setHasFixedSize(true)
            orderExchangeRecyclerView.setItemViewCacheSize(10)
            orderExchangeRecyclerView.adapter = compositeAdapter

            // The toolbar is inflated against binding.toolbar for layout params but attached
            // manually. Since setupViews runs on every view creation with a fresh binding, each
            // view gets exactly one toolbar.
            val toolbarBinding = LayoutPlatformOrdersToolbarBinding.inflate(
                layoutInflater,
                binding.toolbar,
                false
            )
            toolbarBinding.header.text = getString(R.string.exchange)
            // findNavControllerExt may return null, in which case the back tap does nothing.
            toolbarBinding.backImage.setOnClickListener { findNavControllerExt()?.navigateUp() }
            binding.toolbar.addView(toolbarBinding.root)
            binding.exchangeButton.setOnClickListener {
                // Connectivity is checked before starting the exchange. When offline, only a
                // snackbar is shown, with a duration argument of 5000, and no action is
                // dispatched.
                if (!requireContext().checkInternetAvailablity()) {
                    binding.root.showSnackbar(
                        getString(R.string.no_internet_label),
                        5000
                    )
                } else {
                    aviaOrderExchangeViewModel.dispatch(InitExchange)
                }
            }
        }
    }

    private fun showError(message: String?) {
        // A null or empty message falls back to the generic service error text.
        AlertManager.showOKAlertWithTitle(
            requireContext(),
            getString(R.string.exchange_error_title),
            message?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.service_error_message)
        )
    }

    /**
     * The button's state and visibility are set before the new list is submitted to the adapter.
     */
    private fun submitList(items: List<DelegateAdapterItem>, isActiveButton: Boolean) {
        with(binding) {
            exchangeButton.isEnabled = isActiveButton
            exchangeButton.visibility = View.VISIBLE
        }
        compositeAdapter.submitList(items)
    }
}
