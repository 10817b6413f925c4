/*
 * Shows the booking extras step as one scrolling list, sends each user choice to a view model
 * shared with the host activity, and reacts to the results it publishes. The list is a composite
 * adapter built from delegate adapters, and each delegate's callbacks turn taps into AirflowAction
 * dispatches. Results arrive through airflowResult, which is observed from onViewCreated for the
 * view's lifetime. They update the list, open dialogs, navigate to contacts, or report the outcome
 * of order creation. Order creation happens either here or on the contacts screen, depending on a
 * remote config flag read when the fragment is constructed.
 */
package valnevik.com.airflow.presentation.ui.fragment

import airflow.details.revenue.domain.model.RevenueProduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.AncillaryScreenType
import valnevik.com.airflow.presentation.model.productDetailMapper
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.adapters.AdditionalBaggageDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.AdditionalMealDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.AgreementsDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.ButtonDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.LuggagePackingDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.PriceDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.ProductsDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.SegmentsDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.SmsDelegateAdapter
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.avia.ui.activity.booking.ShowRulesActivity
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentBookingProductsBinding
import valnevik.com.databinding.LayoutDoubleBookingErrorBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.RemoteConfigManager
import valnevik.com.widgets.delegateadapter2.CompositeAdapter

import com.valnevik.R

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class BookingProductsFragment : Fragment() {

    private var _binding: FragmentBookingProductsBinding? = null
    /**
     * Throws IllegalStateException if touched before onCreateView or after onDestroyView, so every
     * view access must stay inside that window.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Created on first use by changeLoadingState and then reused, so show and dismiss always act
     * on the same dialog instance.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    /**
     * Koin's sharedViewModel gives the activity-scoped instance, so the contacts screen and the
     * dialogs opened here work on the same state.
     */
    private val airflowViewModel: AirflowViewModel by sharedViewModel()

    private val buttonDelegateAdapter by lazy {
        ButtonDelegateAdapter {
            // With the new contacts design the order is created right here instead of on the contacts screen
            if (newContactsDesignEnabled) {
                // The authorization state is read at tap time, so logging in earlier in the
                // activity is taken into account.
                airflowViewModel.dispatch(
                    AirflowAction.CreateOrder(
                        PreferencesUtil.isUserAuthorized(requireContext())
                    )
                )
            } else {
                // The view model answers with a ProceedToContacts result, and the observer turns
                // that into navigation in handleContinuePress.
                airflowViewModel.dispatch(AirflowAction.ProceedToContacts)
            }
        }
    }

    private val priceDelegateAdapter by lazy {
        PriceDelegateAdapter()
    }

    private val productsDelegateAdapter by lazy {
        // A checkbox change becomes UpdateSimpleProductSelection. A description tap comes back as
        // a ProductDetailsOpened result that opens the details sheet.
        ProductsDelegateAdapter(onProductSelected = { product, isSelected ->
            airflowViewModel.dispatch(
                AirflowAction.UpdateSimpleProductSelection(product, isSelected)
            )
        }, onProductDescriptionClicked = { product ->
            airflowViewModel.dispatch(
                AirflowAction.OpenProductDetails(product)
            )
        })
    }

    private val smsDelegateAdapter by lazy {
        SmsDelegateAdapter(onProductSelected = { product, isSelected ->
            airflowViewModel.dispatch(
                AirflowAction.UpdateSmsSelection(product, isSelected)
            )
        })
    }

    private val luggagePackingDelegateAdapter by lazy {
        LuggagePackingDelegateAdapter(onCountSelected = {
            airflowViewModel.dispatch(AirflowAction.UpdateLuggageSelection(it))
        })
    }

    private val segmentsDelegateAdapter by lazy {
        // Segment clicks are deliberately ignored on this screen.
        SegmentsDelegateAdapter(onSegmentClickedListener = {})
    }

    private val additionalBaggageDelegateAdapter by lazy {
        AdditionalBaggageDelegateAdapter {
            airflowViewModel.dispatch(AirflowAction.AddExtraBaggage)
        }
    }

    private val additionalMealDelegateAdapter by lazy {
        AdditionalMealDelegateAdapter {
            airflowViewModel.dispatch(AirflowAction.AddExtraMeal)
        }
    }

    private val agreementsDelegateAdapter by lazy {
        AgreementsDelegateAdapter(
            onTariffRulesClicked = {
                openFareRules()
            }, onOfferRulesClicked = {
                openOfferRules()
            }
        )
    }

    /**
     * Built on first access in setupViews. Items from BookingProductsLoaded are drawn by whichever
     * registered delegate accepts them.
     */
    private val productsAdapter by lazy {
        CompositeAdapter.Builder()
            .add(buttonDelegateAdapter)
            .add(productsDelegateAdapter)
            .add(priceDelegateAdapter)
            .add(smsDelegateAdapter)
            .add(luggagePackingDelegateAdapter)
            .add(segmentsDelegateAdapter)
            .add(additionalBaggageDelegateAdapter)
            .add(additionalMealDelegateAdapter)
            .add(agreementsDelegateAdapter)
            .build()
    }

    /**
     * Evaluated once, when the fragment object is created. Any value other than 1 keeps the flow
     * where the contacts screen creates the order.
     */
    private val newContactsDesignEnabled =
        RemoteConfigManager().getInt("avia_android_new_contacts_design") == 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container. The binding is kept only until onDestroyView.
        _binding = FragmentBookingProductsBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed hierarchy while it
        // sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is recreated, so returning to this screen from the back stack
        // reports the event again.
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_products_window")
        setupViews()
        // setupViews runs first so the RecyclerView already has its adapter when the first result
        // arrives.
        configureObservers()
    }

    private fun configureObservers() {
        // Tied to viewLifecycleOwner so callbacks stop with the view. Result types that match no
        // branch are ignored. CreateOrderStatus results are checked last and handled separately
        // from the ProductsStatus ones.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner) { result ->
            if (result is AirflowResult.ProductsStatus.BookingProductsLoaded) {
                productsAdapter.submitList(result.items)
            } else if (result is AirflowResult.ProductsStatus.ProductDetailsOpened) {
                openProductDetails(result.revenueProduct, result.isSelected)
            } else if (result is AirflowResult.ProductsStatus.AncillariesPageOpened) {
                openAncillariesPage(result.ancillaryScreenType)
            } else if (result is AirflowResult.ProductsStatus.ProceedToContacts) {
                handleContinuePress()
            } else if (result is AirflowResult.ProductsStatus.Error) {
                // Falls back to the generic error text when the exception has no message.
                // Dismissing the alert closes the activity.
                showError(result.errorDetails.exception.message)
            } else if (result is AirflowResult.ProductsStatus.OfferExpiredError) {
                showOfferExpiredError()
            } else if (result is AirflowResult.ProductsStatus.LoadingState) {
                changeLoadingState(result.loading)
            } else if (result is AirflowResult.CreateOrderStatus) {
                handleStatus(result)
            }
        }
    }

    private fun changeLoadingState(loading: Boolean) {
        // A single dialog instance is created lazily and kept, so the later dismiss closes the
        // same dialog that was shown.
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }

        if (loading) {
            // isCancelable is set to false so back presses or outside taps cannot hide the dialog
            // while work is running.
            loadingFragment!!.show(childFragmentManager, loadingFragment!!.javaClass.simpleName)
            loadingFragment!!.isCancelable = false
        } else {
            // Safe-call dismiss, although the instance was already ensured above.
            loadingFragment?.dismiss()
        }
    }

    private fun handleContinuePress() {
        findNavController().navigate(
            BookingProductsFragmentDirections.actionBookingProductsFragmentToBookingContactsFragment()
        )
    }

    private fun handleStatus(status: AirflowResult.CreateOrderStatus) {
        // Statuses not listed here fall into the empty else branch and are ignored.
        when (status) {
            is AirflowResult.CreateOrderStatus.DoubleBookingError -> {
                // Without both a message and an order id this falls back to the generic error,
                // which ends the activity.
                showDoubleBookingError(status.message, status.orderId)
            }

            is AirflowResult.CreateOrderStatus.GeneralError -> showError()

            is AirflowResult.CreateOrderStatus.OrderWarnings -> {
                showWarnings(status.message)
            }

            is AirflowResult.CreateOrderStatus.OfferExpiredError -> showOfferExpiredError()

            is AirflowResult.CreateOrderStatus.ApiError -> showApiError(status.message)

            is AirflowResult.CreateOrderStatus.OrderSuccess -> {
                // The created order's id is used both for analytics and to open the order details.
                startOrderDetails(status.order.id)
            }
            else -> {}
        }
    }

    private fun openAncillariesPage(ancillaryScreenType: AncillaryScreenType) {
        // A new dialog is created on every result, tagged with its class name.
        val dialog = AncillaryDialogFragment.newInstance(ancillaryScreenType)
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    private fun openFareRules() {
        val dialog = FareRulesBottomSheet.newInstance()
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun openOfferRules() {
        ShowRulesActivity.start(requireContext())
    }

    private fun openProductDetails(revenueProduct: RevenueProduct, isSelected: Boolean) {
        ProductDetailsBottomSheetDialogFragment
            .newInstance(productDetailMapper(revenueProduct, isSelected)).also {
                // The sheet's add action sends the same action as the list checkbox, using the
                // original product and the new checked state.
                it.onProductAdded = { checked ->
                    airflowViewModel.dispatch(
                        AirflowAction.UpdateSimpleProductSelection(revenueProduct, checked)
                    )
                }
                it.show(childFragmentManager, it.javaClass.simpleName)
            }
    }

    private fun setupViews() {
        binding.bookingProductsView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = productsAdapter
        }
    }

    private fun showApiError(message: String?) {
        AlertManager.showOKAlert(
            requireContext(),
            message ?: getString(R.string.error_general),
            false
        )
    }

    /**
     * The two-choice dialog needs both values. Otherwise the user gets the generic error, and
     * pressing OK closes the activity.
     */
    private fun showDoubleBookingError(message: String?, orderId: String?) {
        if (message != null && orderId != null) {
            val doubleBookingErrorBinding =
                LayoutDoubleBookingErrorBinding.inflate(LayoutInflater.from(requireContext()))
            val dialog = AlertManager.getCustomAlert(requireContext(), doubleBookingErrorBinding.root)
            // Retries order creation with cancelPreviousBooking set and then closes this dialog.
            // The outcome comes back through handleStatus.
            doubleBookingErrorBinding.cancelOrderButton.setOnClickListener {
                airflowViewModel.dispatch(
                    AirflowAction.CreateOrderWithParameters(
                        cancelPreviousBooking = true
                    )
                )
                dialog.dismiss()
            }

            doubleBookingErrorBinding.moveToOrderButton.setOnClickListener {
                // Finishes the booking activity before opening the existing order, so back does
                // not return to this booking.
                requireActivity().finish()
                startActivity(
                    OrderDetailActivity.getIntentForAirflow(
                        requireContext(),
                        orderId,
                        true
                    )
                )
                dialog.dismiss()
            }

            dialog.show()
        } else {
            AlertManager.showOKAlert(
                requireContext(), getString(R.string.error_general), false
            ) {
                requireActivity().finish()
            }
        }

    }

    @Suppress("SameParameterValue")
    private fun showError(message: String? = null) {
        // Every current caller passes either nothing or an exception message. Null shows the
        // generic text. OK always finishes the activity.
        AlertManager.showOKAlert(requireContext(), message ?: getString(R.string.error_general), false
        ) {
            requireActivity().finish()
        }
    }

    private fun showOfferExpiredError() {
        AlertManager.showOKAlert(
            requireContext(),
            getString(R.string.offer_expired_error),
            false
        ) {
            // Uses activity?.finish, so nothing happens if the fragment is already detached when
            // OK is pressed.
            activity?.finish()
        }
    }


    private fun showWarnings(message: String?) {
        AlertManager.showOKAlert(
            requireContext(),
            message ?: getString(R.string.error_general),
            false
        ) {
            // Pressing OK accepts the warnings and retries creation with confirmWarnings set.
            // There is no way to decline from this alert.
            airflowViewModel.dispatch(
                AirflowAction.CreateOrderWithParameters(
                    confirmWarnings = true
                )
            )
        }
    }

    private fun startOrderDetails(docNumber: String) {
        // Two analytics events are sent, each carrying the order id under a key equal to its event
        // name.
        AnalyticsHelper.reportAnalyticsEvent(
            requireContext(),
            "avia_book_success",
            bundleOf("avia_book_success" to docNumber)
        )
        AnalyticsHelper.reportAnalyticsEvent(
            requireContext(),
            "success_booking",
            bundleOf("success_booking" to docNumber)
        )

        // Unlike the double-booking path, the booking activity is not finished here before order
        // details open.
        startActivity(
            OrderDetailActivity.getIntentForAirflow(
                requireContext(),
                docNumber,
                true
            )
        )
    }
}
