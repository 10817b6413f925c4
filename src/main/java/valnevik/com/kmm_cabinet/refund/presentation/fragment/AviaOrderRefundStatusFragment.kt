/*
 * Shows the state of one refund as a list, using a view model built from the order, product and
 * refund ids in the navigation arguments. When the view is created, the fragment attaches the
 * adapter and click handlers, starts observing state and then asks the view model to load. Each
 * state becomes one of these: a loading dialog, an error alert, a new list with its toolbar, or
 * navigation to another screen. Row callbacks from the delegate adapters either become confirm or
 * cancel actions for the view model, or open bottom sheets and a voucher dialog. View bindings
 * exist only between onCreateView and onDestroyView.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnevik.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentCabinetOrderRefundStatusBinding
import valnevik.com.databinding.FragmentVoucherInformationBinding
import valnevik.com.databinding.LayoutPlatformOrdersToolbarBinding
import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderRefundButtonDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderRefundStatusDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderRefundStatusHeaderDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderRefundVoucherDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.model.refundApplicationCalculationMapper
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.AviaOrderRefundStatusViewModel
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.RefundStatusAction
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.RefundStatusState
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import refund.domain.model.ModalActionType
import refund.domain.model.RefundStatus

internal class AviaOrderRefundStatusFragment : Fragment() {

    /**
     * Holds the inflated layout and is set to null in onDestroyView, so the fragment does not keep
     * the destroyed view hierarchy alive.
     */
    private var _binding: FragmentCabinetOrderRefundStatusBinding? = null
    /**
     * Valid only while _binding is set, from onCreateView until onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding: FragmentCabinetOrderRefundStatusBinding get() = _binding!!
    /**
     * Created on first use and then reused, so show and dismiss always act on the same dialog
     * instance.
     */
    private var loadingFragment: LoadingDialogFragment? = null
    /**
     * The toolbar content currently added to binding.toolbar; it is kept so setupToolbar can
     * remove it before adding a new one.
     */
    private var toolbarBinding: LayoutPlatformOrdersToolbarBinding? = null
    private val safeArgs: AviaOrderRefundStatusFragmentArgs by navArgs()

    /**
     * parametersOf passes the three ids by position, so their order must match what the view
     * model's Koin definition expects.
     */
    private val refundStatusViewModel by viewModel<AviaOrderRefundStatusViewModel> {
        parametersOf(safeArgs.orderId, safeArgs.productId, safeArgs.refundId)
    }

    /**
     * The first callback sends a confirmation for the row's status to the view model; the second
     * opens that status's modal.
     */
    private val aviaOrderRefundStatusHeaderDelegateAdapter by lazy {
        AviaOrderRefundStatusHeaderDelegateAdapter(
            { status -> refundStatusViewModel.dispatch(RefundStatusAction.ConfirmAction(status)) },
            { status, hasAction -> showModalData(status, hasAction) }
        )
    }

    private val aviaOrderRefundStatusDelegateAdapter by lazy {
        AviaOrderRefundStatusDelegateAdapter { status, hasAction ->
            showModalData(status, hasAction)
        }
    }

    private val aviaOrderRefundVoucherDelegateAdapter by lazy {
        AviaOrderRefundVoucherDelegateAdapter { showVoucherInformation() }
    }

    private val aviaOrderRefundButtonDelegateAdapter by lazy {
        AviaOrderRefundButtonDelegateAdapter { cancelRefund() }
    }

    /**
     * This lazy property belongs to the fragment, not the view, so the same adapter is reattached
     * when the view is recreated. It dispatches each item to one of the four delegates.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder().apply {
            add(aviaOrderRefundStatusHeaderDelegateAdapter)
            add(aviaOrderRefundStatusDelegateAdapter)
            add(aviaOrderRefundVoucherDelegateAdapter)
            add(aviaOrderRefundButtonDelegateAdapter)
        }.build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; its root becomes the fragment's view.
        _binding = FragmentCabinetOrderRefundStatusBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Both bindings are cleared so nothing refers to views after they are destroyed.
        toolbarBinding = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureObservers()
        // Dispatched after configureObservers so the states this load produces reach the observer
        // registered just before.
        refundStatusViewModel.dispatch(RefundStatusAction.LoadRefundStatus())
    }

    /**
     * Shows the dialog only when it is not added and dismisses it only when it is, so repeated
     * true or false states do not show it twice or dismiss a dialog that was never shown.
     */
    private fun configureLoadingState(isLoading: Boolean) {
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }

        if (isLoading) {
            if (loadingFragment?.isAdded == false) {
                loadingFragment?.show(childFragmentManager, loadingFragment?.javaClass?.simpleName)
                // Makes the dialog impossible to close by back press or outside touch, so it stays
                // until a false loading state dismisses it.
                loadingFragment?.isCancelable = false
            }
        } else {
            if (loadingFragment?.isAdded == true) {
                loadingFragment?.dismiss()
            }
        }
    }

    private fun configureObservers() {
        // Bound to viewLifecycleOwner, so updates stop after onDestroyView, when binding would
        // throw.
        refundStatusViewModel.refundStatusState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RefundStatusState.LoadingState -> configureLoadingState(state.isLoading)
                is RefundStatusState.Error -> showError(state.message)
                is RefundStatusState.CancelError -> showError(state.message) {}
                is RefundStatusState.ConfirmError -> showError(state.message) {}
                is RefundStatusState.SubmitList -> submitList(state.items, state.displayId, state.refunded)
                is RefundStatusState.RefundedAgain -> refundAgain()
                is RefundStatusState.PaySurcharge -> paySurcharge(state.surchargeDto)
            }
        }
    }

    private fun paySurcharge(surchargeDto: SurchargeDto) {
        val directions = AviaOrderRefundStatusFragmentDirections.actionRefundStatusFragmentToSurchargeFragment(surchargeDto)
        findNavController().navigate(directions)
    }

    private fun refundAgain() {
        // isFromProduct chooses between the product-level and order-level refund screens; both
        // receive the same three arguments.
        val directions = if (safeArgs.isFromProduct) {
            AviaOrderRefundStatusFragmentDirections.actionRefundStatusFragmentToProductRefundFragment(orderId = safeArgs.orderId, productId = safeArgs.productId, isFromProduct = safeArgs.isFromProduct)
        } else {
            AviaOrderRefundStatusFragmentDirections.actionRefundStatusFragmentToOrderRefundFragment(orderId = safeArgs.orderId, productId = safeArgs.productId, isFromProduct = safeArgs.isFromProduct)
        }
        findNavController().navigate(directions)
    }

    @Suppress("SameParameterValue")
    private fun showError(message: String? = null, action: (() -> Unit)? = null) {
        AlertManager.showOKAlert(
            requireContext(),
            message.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.error_general),
            cancelable = false
        ) {
            // When action is present, invoke returns Unit, which is not null, so navigateUp runs
            // only when no action was given.
            action?.invoke() ?: findNavControllerExt()?.navigateUp()
        }
    }

    private fun cancelRefund() {
        // CancelRefund is dispatched only after the user confirms the alert.
        AlertManager.showOkCancelAlert(requireContext(),getString(R.string.refund_cancel_alert)) {
            refundStatusViewModel.dispatch(RefundStatusAction.CancelRefund)
        }
    }

    private fun setupToolbar(bookingNumber: String?) {
        // Removes the header added by an earlier submitList, so repeated lists and refreshes do
        // not stack several toolbars.
        toolbarBinding?.let { binding.toolbar.removeView(it.root) }
        toolbarBinding = LayoutPlatformOrdersToolbarBinding.inflate(layoutInflater, binding.toolbar, false).apply {
            // bookingNumber fills the format argument of the header string and may be null.
            header.text = getString(R.string.refund_status_header_title_fmt, bookingNumber)
            backImage.setOnClickListener { this@AviaOrderRefundStatusFragment.findNavControllerExt()?.navigateUp() }
            binding.toolbar.addView(root)
        }
    }

    private fun submitList(items: List<DelegateAdapterItem>?, displayId: String, isComplete: Boolean) {
        setupToolbar(displayId)
        compositeAdapter.submitList(items)
        // Stops the pull-to-refresh spinner once fresh items arrive.
        binding.swipeRefreshLayout.isRefreshing = false
        // The details button, which navigates up, is visible only when the state's refunded flag
        // is true.
        binding.detailsButton.isVisible = isComplete
    }

    private fun setupViews() = with(binding) {
        refundStatusRecyclerView.adapter = compositeAdapter
        // Pull-to-refresh sends LoadRefundStatus(true), while the first load in onViewCreated uses
        // the default argument.
        swipeRefreshLayout.setOnRefreshListener { refundStatusViewModel.dispatch(RefundStatusAction.LoadRefundStatus(true)) }
        detailsButton.setOnClickListener { this@AviaOrderRefundStatusFragment.findNavControllerExt()?.navigateUp() }
    }

    private fun showModalData(status: RefundStatus.Status, hasAction: Boolean) {
        // Only CALCULATION and SURCHARGE open a sheet. Nothing is shown for other types, for null
        // modalData, or when the mapper returns null.
        when(status.modalAction) {
            ModalActionType.CALCULATION -> {
                status.modalData?.let {
                    refundApplicationCalculationMapper(it)?.apply {
                        // hasAction is passed to the calculation sheet, and its cancel callback
                        // goes through the same confirmation alert as the cancel button row.
                        CalculationModalDataBottomSheetDialogFragment.newInstance(this, hasAction).apply {
                            onConfirm = {
                                refundStatusViewModel.dispatch(RefundStatusAction.ConfirmAction(status))
                            }
                            onCancel = { cancelRefund() }
                            show(this@AviaOrderRefundStatusFragment.childFragmentManager, tag)
                        }
                    }
                }
            }
            ModalActionType.SURCHARGE -> {
                status.modalData?.let {
                    refundApplicationCalculationMapper(it)?.apply {
                        // The surcharge sheet gets no hasAction flag and no cancel handler, only a
                        // confirmation.
                        SurchargeModalDataBottomSheetDialogFragment.newInstance(this).apply {
                            onConfirm = {
                                refundStatusViewModel.dispatch(RefundStatusAction.ConfirmAction(status))
                            }
                            show(this@AviaOrderRefundStatusFragment.childFragmentManager, tag)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun showVoucherInformation() {
        // Inflated without a parent because the custom alert supplies the window that hosts it.
        val voucherBinding = FragmentVoucherInformationBinding.inflate(LayoutInflater.from(requireContext()))
        val customAlert = AlertManager.getCustomAlert(requireContext(), voucherBinding.root)
        voucherBinding.dismissImage.setOnClickListener { customAlert.dismiss() }
        // The transparent background is inset by 20 pixels on every side, leaving a see-through
        // margin around the voucher content.
        customAlert.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
        customAlert.show()
    }
}
