/*
 * Renders the status of one flight order exchange as a mixed list and turns every user gesture
 * into an ExchangeStatusAction sent to the view model. onViewCreated wires the adapter and
 * pull-to-refresh first, then subscribes to the view model's state, then requests the first load.
 * Each state variant maps to one UI step: submitting the list with a rebuilt toolbar, toggling a
 * loading dialog, showing an alert, opening a bottom sheet or navigating away. The view binding
 * and the toolbar view are valid only between onCreateView and onDestroyView.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentCabinetOrderExchangeStatusBinding
import valnevik.com.databinding.LayoutPlatformOrdersToolbarBinding
import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.kmm_cabinet.exchange.presentation.adapter.AviaOrderExchangeStatusDelegateAdapter
import valnevik.com.kmm_cabinet.exchange.presentation.adapter.AviaOrderExchangeStatusHeaderDelegateAdapter
import valnevik.com.kmm_cabinet.exchange.presentation.model.flightPickMapper
import valnevik.com.kmm_cabinet.exchange.presentation.model.ticketFlightMapper
import valnevik.com.kmm_cabinet.exchange.presentation.model.ticketSurchargeMapper
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.AviaOrderExchangeStatusViewModel
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.ExchangeStatusAction
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.ExchangeStatusState
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderRefundButtonDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.fragment.CalculationModalDataBottomSheetDialogFragment
import valnevik.com.kmm_cabinet.refund.presentation.model.ApplicationCalculation
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R

import exchange.domain.model.ExchangeStatus

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AviaOrderExchangeStatusFragment : Fragment() {

    /**
     * Cleared in onDestroyView, so the fragment instance, which can outlive its view on the back
     * stack, does not keep the old view hierarchy.
     */
    private var _binding: FragmentCabinetOrderExchangeStatusBinding? = null

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding: FragmentCabinetOrderExchangeStatusBinding
        get() = _binding!!

    /**
     * Created on the first loading state and reused for every later show and dismiss;
     * onDestroyView does not clear it.
     */
    private var loadingFragment: LoadingDialogFragment? = null
    /**
     * Holds the toolbar content now inside binding.toolbar so setupToolbar can remove it before
     * adding a new one; without it each submitted list would stack another header.
     */
    private var toolbarView: View? = null
    private val safeArgs: AviaOrderExchangeStatusFragmentArgs by navArgs()

    /**
     * The view model receives the order, product and exchange ids from the navigation arguments,
     * so every dispatched action refers to that one exchange.
     */
    private val exchangeStatusViewModel: AviaOrderExchangeStatusViewModel by viewModel {
        parametersOf(safeArgs.orderId, safeArgs.productId, safeArgs.exchangeId)
    }

    /**
     * Each header callback becomes a dispatch; the modal button and surcharge callbacks forward
     * their argument unchanged inside the action.
     */
    private val aviaOrderExchangeStatusHeaderDelegateAdapter: AviaOrderExchangeStatusHeaderDelegateAdapter by lazy {
        AviaOrderExchangeStatusHeaderDelegateAdapter(
            onModalButtonClicked = {
                exchangeStatusViewModel.dispatch(
                    ExchangeStatusAction.ConfirmAction(
                        it
                    )
                )
            },
            onConfirmPick = {
                exchangeStatusViewModel.dispatch(
                    ExchangeStatusAction.ConfirmPick
                )
            },
            onPaySurcharge = {
                exchangeStatusViewModel.dispatch(
                    ExchangeStatusAction.PaySurcharge(
                        it
                    )
                )
            }
        )
    }

    private val aviaOrderExchangeStatusDelegateAdapter: AviaOrderExchangeStatusDelegateAdapter by lazy {
        AviaOrderExchangeStatusDelegateAdapter()
    }

    /**
     * The button row's action text opens a confirmation alert first; the cancel action is
     * dispatched only if the user confirms.
     */
    private val aviaOrderRefundButtonDelegateAdapter: AviaOrderRefundButtonDelegateAdapter by lazy {
        AviaOrderRefundButtonDelegateAdapter(
            onActionTextClicked = {
                cancelExchange()
            }
        )
    }

    /**
     * All three delegates share one adapter, so a single submitted list can mix header, status and
     * button rows.
     */
    private val compositeAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder().apply {
            add(aviaOrderExchangeStatusHeaderDelegateAdapter)
            add(aviaOrderExchangeStatusDelegateAdapter)
            add(aviaOrderRefundButtonDelegateAdapter)
        }.build()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentCabinetOrderExchangeStatusBinding.inflate(inflater).also {
        // Stored before the root is returned, so setupViews in onViewCreated can read binding.
        _binding = it
    }.root

    override fun onDestroyView() {
        _binding = null
        // Cleared with the binding because it belongs to the destroyed toolbar.
        toolbarView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and refresh listener are set before observing, so a state delivered at
        // subscription has a list to fill.
        setupViews()
        configureObservers()

        // false marks this as the initial load; only the swipe gesture sends true.
        exchangeStatusViewModel.dispatch(ExchangeStatusAction.LoadExchangeStatus(false))
    }

    private fun configureObservers() {
        // Using viewLifecycleOwner stops delivery once the view is destroyed, when reading binding
        // would throw.
        exchangeStatusViewModel.exchangeStatusState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ExchangeStatusState.SubmitList -> {
                    submitList(state.items, state.displayId)
                }
                is ExchangeStatusState.LoadingState -> {
                    configureLoadingState(state.isLoading)
                }
                is ExchangeStatusState.Error -> {
                    showError(state.message)
                }
                is ExchangeStatusState.CancelError -> {
                    // An empty action keeps the user on this screen after a failed cancel, while a
                    // plain Error passes no action and so navigates up when dismissed.
                    showError(state.message) {}
                }
                is ExchangeStatusState.ConfirmError -> {
                    showError(state.message) {}
                }
                is ExchangeStatusState.ExchangedAgain -> {
                    exchangeAgain()
                }
                is ExchangeStatusState.OpenFlightPick -> {
                    openFlightPick(state.flightPicks)
                }

                is ExchangeStatusState.ShowCalculations -> {
                    showCalculations(state.applicationCalculation)
                }
                is ExchangeStatusState.PaySurcharge -> {
                    paySurcharge(state.surchargeDto)
                }
                is ExchangeStatusState.NavigateToNewBooking -> {
                    navigateToNewBooking(state.orderId, state.productId)
                }
            }
        }
    }

    private fun exchangeAgain() {
        // Both destinations get the same three arguments; isFromProduct only chooses the target.
        val action = if (safeArgs.isFromProduct) {
            AviaOrderExchangeStatusFragmentDirections.actionExchangeStatusFragmentToProductExchangeFragment(
                safeArgs.orderId, safeArgs.productId, safeArgs.isFromProduct
            )
        } else {
            AviaOrderExchangeStatusFragmentDirections.actionExchangeStatusFragmentToOrderExchangeFragment(
                safeArgs.orderId, safeArgs.productId, safeArgs.isFromProduct
            )
        }

        findNavController().navigate(action)
    }

    private fun navigateToNewBooking(orderId: String, productId: String) {
        // Both branches open the new booking as OrderDetailsScreenType.Product with the ids from
        // the state, not the navigation arguments.
        if (safeArgs.isFromProduct) {
            findNavController().navigate(
                AviaOrderExchangeStatusFragmentDirections.actionExchangeStatusFragmentToProductDetailsFragmentFromSingleBooking(
                    OrderDetailsScreenType.Product(
                        orderId = orderId,
                        productId = productId
                    )
                )
            )
        } else {
            findNavController().navigate(
                AviaOrderExchangeStatusFragmentDirections.actionExchangeStatusFragmentToProductDetailsFragment(
                    OrderDetailsScreenType.Product(
                        orderId = orderId,
                        productId = productId
                    )
                )
            )
        }
    }

    private fun setupViews() = with(binding) {
        exchangeStatusRecyclerView.adapter = compositeAdapter

        // A pull sends a refresh load; the spinner is turned off again in submitList.
        swipeRefreshLayout.setOnRefreshListener {
            exchangeStatusViewModel.dispatch(ExchangeStatusAction.LoadExchangeStatus(true))
        }
    }

    private fun setupToolbar(displayId: String?) {
        // attachToRoot is false so the old toolbar content can be removed before this one is added
        // by hand.
        val toolbarBinding = LayoutPlatformOrdersToolbarBinding.inflate(
            layoutInflater, binding.toolbar, false
        )
        // displayId may be null and is formatted into the title as is.
        toolbarBinding.header.text =
            getString(R.string.exchange_status_header_title_fmt, displayId)
        toolbarBinding.backImage.setOnClickListener {
            findNavControllerExt()?.navigateUp()
        }

        toolbarView?.let { binding.toolbar.removeView(it) }
        binding.toolbar.addView(toolbarBinding.root)
        toolbarView = toolbarBinding.root
    }


    private fun submitList(list: List<DelegateAdapterItem>, displayId: String?) = with(binding) {
        // The toolbar is rebuilt on every list, so a changed displayId updates the title.
        setupToolbar(displayId)
        compositeAdapter.submitList(list)
        // Only this method clears the refresh spinner; error states leave it as it is.
        swipeRefreshLayout.isRefreshing = false
    }

    private fun showError(message: String? = null, action: (() -> Unit)? = null) {
        AlertManager.showOKAlert(
            context = requireContext(),
            message = if (message.isNullOrEmpty()) getString(R.string.error_general) else message,
            cancelable = false
        ) {
            // Without a custom action, closing the alert leaves the screen
            action?.invoke() ?: findNavControllerExt()?.navigateUp()
        }
    }

    private fun cancelExchange() {
        AlertManager.showOkCancelAlert(
            context = requireContext(), message = getString(R.string.exchange_cancel_alert)
        ) {
            exchangeStatusViewModel.dispatch(ExchangeStatusAction.CancelExchange)
        }
    }

    /**
     * Repeated states are idempotent: isAdded guards stop a second show while visible and a
     * dismiss when not shown.
     */
    private fun configureLoadingState(isLoading: Boolean) {
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }
        if (isLoading) {
            if (!loadingFragment!!.isAdded) {
                loadingFragment!!.show(
                    childFragmentManager, loadingFragment!!.javaClass.simpleName
                )
                // Set after show so the back key cannot close the dialog while loading.
                loadingFragment!!.isCancelable = false
            }
        } else {
            if (loadingFragment!!.isAdded) {
                loadingFragment?.dismiss()
            }
        }
    }

    private fun openFlightPick(flightPicks: List<ExchangeStatus.Action.ExchangeItem>) {
        // map keeps order, so index i in the picker list matches flightPicks[i].
        val items = flightPicks.map(flightPickMapper)

        val picker = FlightPickerBottomSheetDialogFragment.newInstance(items)

        // getOrNull ignores an index outside flightPicks instead of throwing.
        picker.onFlightChoose = { flightIndex ->
            flightPicks.getOrNull(flightIndex)?.let {
                openDetails(it, flightIndex) { isPicked ->
                    if (isPicked) {
                        // The picker closes only after a flight is confirmed in the details sheet;
                        // closing the details sheet alone leaves the picker open.
                        picker.dismiss()
                    }
                }
            }
        }

        picker.show(childFragmentManager, picker.tag)
    }

    private fun openDetails(
        item: ExchangeStatus.Action.ExchangeItem,
        flightIndex: Int,
        onPicked: (Boolean) -> Unit
    ) {
        // Each exchange item's flights are mapped one to one; a missing surcharge passes null.
        val ticketDetails = ExchangeTicketDetailsBottomSheetDialogFragment.newInstance(
            ticketFlights = item.flights.map { flight ->
                ticketFlightMapper(flight)
            },
            surcharge = item.surcharge?.let(ticketSurchargeMapper)
        )

        // The pick is dispatched with the picker index, then the caller is told so it can close
        // the picker.
        ticketDetails.onFlightSelected = {
            exchangeStatusViewModel.dispatch(ExchangeStatusAction.PickFlight(flightIndex))
            onPicked(true)
        }

        ticketDetails.show(childFragmentManager, ticketDetails.tag)
    }

    /**
     * The sheet only displays the calculation; no result comes back from it.
     */
    private fun showCalculations(applicationCalculation: ApplicationCalculation) {
        val calculationDataDialog =
            CalculationModalDataBottomSheetDialogFragment.newInstance(applicationCalculation, false)

        calculationDataDialog.show(childFragmentManager, calculationDataDialog.tag)
    }

    private fun paySurcharge(surchargeDto: SurchargeDto) {
        // The surcharge object from the state goes unchanged to the surcharge screen as its
        // argument.
        val action =
            AviaOrderExchangeStatusFragmentDirections.actionExchangeStatusFragmentToSurchargeFragment(
                surchargeDto
            )
        findNavController().navigate(action)
    }
}
