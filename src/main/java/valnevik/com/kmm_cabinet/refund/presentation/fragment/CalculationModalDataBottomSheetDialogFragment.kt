/*
 * Shows a bottom sheet listing the parts of a refund or exchange calculation passed in its
 * arguments, with a total and, for vouchers, a second list of "default" surcharges. newInstance
 * packs the calculation and an action flag into the arguments bundle, and the lazy properties read
 * them back. onCreateView inflates the binding and makes the sheet open expanded, then
 * onViewCreated calls initUI to fill the views. The caller sets the confirm and cancel callbacks;
 * each runs before dismiss, and both are cleared with the binding in onDestroyView.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentCalculationModalDataBinding
import valnevik.com.databinding.LayoutApplicationCalculationItemBinding
import valnevik.com.kmm_cabinet.refund.presentation.model.ApplicationCalculation
import valnevik.com.util.showSnackbar
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galnemex.extensionkit.getPriceString

class CalculationModalDataBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    private var _binding: FragmentCalculationModalDataBinding? = null
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Not stored in the arguments, so only the instance it was assigned on will invoke it.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * Read once on first access from the key that newInstance writes; null when arguments or the
     * key are absent, and then initUI fills no calculation content.
     */
    val calculation: ApplicationCalculation? by lazy {
        arguments?.getParcelable("calculation")
    }

    /**
     * False when there are no arguments, which hides both buttons.
     */
    val hasAction: Boolean by lazy {
        arguments?.getBoolean("action") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * Uses binding, so it must run only between onCreateView and onDestroyView. When a calculation
     * is both exchange and voucher, the voucher total label set later overwrites the surcharge
     * label.
     */
    fun initUI() = with(binding) {
        calculation?.let { calculation ->
            if (calculation.isExchange) {
                totalSum.text = getString(R.string.surcharge)
                headerTitle.text = getString(R.string.exchange_surcharge_calculation)
            }

            // Both buttons follow the same flag: shown together when hasAction is true, hidden
            // together otherwise.
            confirmButton.isGone = !hasAction
            cancelButton.isVisible = hasAction

            totalPrice.text = calculation.totalRefundableAmount.getPriceString()

            // Clearing first keeps rows from doubling if initUI runs again on the same view.
            if (pricingLayout.childCount != 0) {
                pricingLayout.removeAllViews()
            }

            // Main rows pass isVoucher false, so a count prefix appears here only for exchanges.
            val layouts = createCalculationsLayout(
                calculations = calculation.calculations,
                isVoucher = false,
                isExchange = calculation.isExchange,
                parent = root
            )

            layouts.forEach {
                pricingLayout.addView(it)
            }

            if (calculation.isVoucher) {
                totalSum.text = getString(R.string.voucher_total_sum)
                voucherContainer.visibility = View.VISIBLE

                if (voucherPricingLayout.childCount != 0) {
                    voucherPricingLayout.removeAllViews()
                }

                // Only items whose type is exactly "default" are listed; if none match, the
                // voucher list stays empty and its visibility is left unchanged.
                val filteredSurcharges = calculation.surcharge.filter { it.type == "default" }
                if (filteredSurcharges.isNotEmpty()) {
                    voucherPricingLayout.isVisible = true
                    val voucherLayouts = createCalculationsLayout(
                        calculations = filteredSurcharges,
                        isVoucher = true,
                        isExchange = calculation.isExchange,
                        parent = root
                    )

                    voucherLayouts.forEach {
                        voucherPricingLayout.addView(it)
                    }
                }

                voucherInfoImage.setOnClickListener {
                    val message = getString(
                        R.string.voucher_info_payment,
                        calculation.refundServiceFee?.getPriceString()
                    )

                    showSnackbar(message)
                }
            }
        }

        dismissImage.setOnClickListener {
            dismiss()
        }

        confirmButton.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }

        cancelButton.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    /**
     * Inflates one row per item without attaching it, leaving the caller to add it; parent
     * supplies the context and layout params. A "minus" item always shows the product, e.g. value
     * 500 and count 2 give "- " plus the price string of 1000, in red. Other items show the count
     * via formatPriceText only for vouchers or exchanges, else just the value.
     */
    fun createCalculationsLayout(
        calculations: List<ApplicationCalculation.Item>,
        isVoucher: Boolean,
        isExchange: Boolean,
        parent: ViewGroup
    ): List<LinearLayout> {
        val calculationViews: MutableList<LinearLayout> = mutableListOf()

        calculations.forEach { calculation ->
            val itemBinding = LayoutApplicationCalculationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            with(itemBinding) {
                title.text = calculation.title
                if (calculation.type == "minus") {
                    price.text = "- ${(calculation.value * calculation.count).getPriceString()}"
                    price.setTextColor(parent.context.getCompatColor(R.color.red))
                } else {
                    if (isVoucher || isExchange) {
                        price.text = formatPriceText(calculation.value, calculation.count)
                    } else {
                        price.text = calculation.value.getPriceString()
                    }
                }
            }

            calculationViews.add(itemBinding.root)
        }

        return calculationViews
    }

    /**
     * Only count 1 shows the bare price; any other count, including 0, gives e.g. "3 × " plus the
     * price string of 200, and the price is not multiplied.
     */
    fun formatPriceText(price: Int, count: Int): String {
        return when (count) {
            1 -> price.getPriceString()
            else -> "$count × ${price.getPriceString()}"
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: FragmentCalculationModalDataBinding
        get() = _binding!!

    companion object {
        fun newInstance(
            calculation: ApplicationCalculation,
            action: Boolean,
        ): CalculationModalDataBottomSheetDialogFragment {
            return CalculationModalDataBottomSheetDialogFragment().apply {
                // These keys must match those read by the lazy properties.
                arguments = bundleOf(
                    "calculation" to calculation,
                    "action" to action,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Open the sheet fully expanded once the dialog is shown
        dialog?.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            // Throws if the dialog has no view with the design_bottom_sheet id.
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        _binding = FragmentCalculationModalDataBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callbacks releases the caller's lambdas once the view is gone.
        onConfirm = null
        onCancel = null
        _binding = null
    }

}
