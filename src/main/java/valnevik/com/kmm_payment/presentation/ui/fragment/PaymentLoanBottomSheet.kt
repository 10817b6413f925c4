/*
 * Runs the loan flow for one order. The order is read from the arguments and seeds the view model.
 * User actions are sent to the view model as LoanAction values, and every LoanState that comes
 * back passes through render. render switches between content, alert, placeholder and loading. An
 * approved loan opens a web view dialog as a child fragment, and two callbacks set by the caller
 * report success or cancellation.
 */
package valnevik.com.kmm_payment.presentation.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.LayoutPaymentLoanBottomSheetBinding
import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.kmm_payment.presentation.action.LoanAction
import valnevik.com.kmm_payment.presentation.model.OrderInfo
import valnevik.com.kmm_payment.presentation.result.ErrorMessage
import valnevik.com.kmm_payment.presentation.result.LoanState
import valnevik.com.kmm_payment.presentation.viewmodel.LoanPaymentViewModel
import valnevik.com.util.FragmentDataBindingProperty
import valnevik.com.util.startShimmer
import valnevik.com.util.stopShimmer
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString
import loan.fastcash.domain.model.FastCashInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The FastCash loan sheet for one order: the lender's terms, the passenger whose IIN is scored and
 * the phone number; an approved loan opens the lender's page, whose success ends the payment.
 */
class PaymentLoanBottomSheet : RoundedBottomSheetDialogFragment() {

    val binding by FragmentDataBindingProperty<LayoutPaymentLoanBottomSheetBinding>(R.layout.layout_payment_loan_bottom_sheet)

    /**
     * Read lazily on first use. requireArguments and !! throw when the arguments lack the order,
     * which getInstance puts there.
     */
    private val orderInfo: OrderInfo by lazy { requireArguments().getParcelable<OrderInfo>(KEY_ORDER_INFO)!! }

    /**
     * Koin passes orderInfo to the view model's definition, so the first access to the view model
     * also reads the arguments.
     */
    private val loanPaymentViewModel: LoanPaymentViewModel by viewModel { parametersOf(orderInfo) }

    /**
     * Both callbacks stay null until the caller sets them, and an unset callback is skipped
     * through ?.
     */
    private var onLoanSuccess: (() -> Unit)? = null
    private var onDialogClosed: (() -> Unit)? = null

    fun setOnLoanSuccess(action: () -> Unit) {
        onLoanSuccess = action
    }

    fun setOnDialogClosed(action: () -> Unit) {
        onDialogClosed = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = orderInfo.providerName
        binding.loanControlView.setOnSegmentSelected { loanPaymentViewModel.dispatch(LoanAction.ChangeTerm(it)) }
        // The spinner position is sent as the passenger index. showInfo builds the adapter from
        // loanPassengerList in that same order.
        binding.iinSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                loanPaymentViewModel.dispatch(LoanAction.ChangeIin(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        binding.startScoringButton.setOnClickListener {
            // Loading is shown before the request goes out. render hides it for whatever state
            // comes back.
            showLoading(true)
            loanPaymentViewModel.dispatch(LoanAction.StartScoring(binding.phoneInputView.text.toString()))
        }
        loanPaymentViewModel.loanState.observe(viewLifecycleOwner, ::render)
        // The placeholder shimmers until the first state reaches render.
        showPlaceholder(true)
        loanPaymentViewModel.dispatch(LoanAction.LoadFastCashInfo)
    }

    /**
     * onCancel runs when the user cancels the sheet, not when dismiss() is called, so dismissing
     * after a successful loan doesn't fire onDialogClosed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogClosed?.invoke()
    }

    private fun render(state: LoanState) {
        // Placeholder and loading are cleared before every branch. showPlaceholder(false) also
        // makes the content visible, and a later alert may hide it again.
        showPlaceholder(false)
        showLoading(false)
        when (state) {
            is LoanState.FastCashInfoLoaded -> showInfo(state.fastCashInfo)
            is LoanState.LoanTermChanged -> binding.monthlyPaymentLabel.text = state.loanInfo.price.getPriceString()
            is LoanState.Approved -> openLoanPayment(state.url)
            is LoanState.Rejected -> showAlert(state.reason)
            is LoanState.Error -> showAlert(
                when (val message = state.message) {
                    is ErrorMessage.StringMessage -> message.value
                    is ErrorMessage.ResourceMessage -> message.valueRes?.let(::getString)
                    // A missing message, or a resource message without an id, becomes null.
                    // showAlert turns null into the general error text.
                    null -> null
                }
            )
            is LoanState.FastcashError -> showAlert(state.message)
            // Both states carry no text, so each shows the general error.
            LoanState.ServerError, LoanState.Timeout -> showAlert(null)
        }
    }

    private fun showInfo(info: FastCashInfo) {
        binding.contentView.isVisible = true
        binding.alertView.root.isVisible = false
        binding.loanControlView.setSegmentTextList(info.loanSegmentList.map { getString(R.string.loan_month_fmt, it.segment) })
        // The term picked on the payment screen is preselected when the lender offers it.
        val selected = info.loanSegmentList.indexOfFirst { it.segment == orderInfo.selectedOptionTerm }
        // With segments 3, 6 and 12 and a chosen term of 6, selected is 1, so the control shows
        // the second label and ChangeTerm(1) is sent. A chosen term of 24 gives -1, and nothing is
        // preselected.
        if (selected >= 0) {
            binding.loanControlView.selectPosition(selected, false)
            loanPaymentViewModel.dispatch(LoanAction.ChangeTerm(selected))
        }
        // Each label is the first and last name joined by a space, one per passenger in list
        // order.
        binding.iinSpinner.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            info.loanPassengerList.map { "${it.firstName} ${it.lastName}" }
        )
    }

    private fun openLoanPayment(url: String) {
        // The dialog is shown in childFragmentManager, so it belongs to this sheet. On success,
        // the caller's callback runs first and then this sheet is dismissed.
        LoanPaymentWebViewDialogFragment.newInstance(url).apply {
            onPaymentSuccess = {
                this@PaymentLoanBottomSheet.onLoanSuccess?.invoke()
                this@PaymentLoanBottomSheet.dismiss()
            }
        }.let { it.show(childFragmentManager, it.identifier) }
    }

    private fun showAlert(message: String?) {
        binding.contentView.isVisible = false
        binding.alertView.root.isVisible = true
        binding.alertView.alertMessageView.text = message ?: getString(R.string.error_general)
    }

    private fun showPlaceholder(show: Boolean) {
        // Placeholder and content are set opposite each other, and the shimmer runs only while the
        // placeholder is visible.
        binding.placeholderView.root.isVisible = show
        if (show) binding.placeholderView.startShimmer() else binding.placeholderView.stopShimmer()
        binding.contentView.isVisible = !show
    }

    private fun showLoading(show: Boolean) {
        binding.loadingView.root.isVisible = show
    }

    companion object {
        private const val KEY_ORDER_INFO = "order_info"

        /**
         * Puts the order under KEY_ORDER_INFO, where orderInfo reads it back.
         */
        fun getInstance(orderInfo: OrderInfo) = PaymentLoanBottomSheet().apply {
            arguments = bundleOf(KEY_ORDER_INFO to orderInfo)
        }
    }
}
