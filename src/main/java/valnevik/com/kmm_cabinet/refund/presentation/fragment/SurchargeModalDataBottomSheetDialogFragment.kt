/*
 * Shows a bottom sheet with a surcharge breakdown taken from an ApplicationCalculation passed
 * through the arguments bundle. When the dialog is shown, the sheet is forced to the expanded
 * state. onViewCreated then fills the total from the item typed bold and adds one inflated row to
 * pricingLayout for each remaining item. The close image only dismisses, while the confirm button
 * calls onConfirm and then dismisses; onConfirm is cleared in onDestroyView, so it must be set
 * again for each new view.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentSurchargeModalDataBinding
import valnevik.com.databinding.LayoutApplicationCalculationItemBinding
import valnevik.com.kmm_cabinet.refund.presentation.model.ApplicationCalculation
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galnemex.extensionkit.getPriceString

class SurchargeModalDataBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Null when the arguments are absent or hold no calculation; in that case initUI fills neither
     * the total nor the rows but still wires both buttons.
     */
    private val calculation: ApplicationCalculation? by lazy {
        arguments?.getParcelable(KEY_CALCULATION)
    }

    private var _binding: FragmentSurchargeModalDataBinding? = null
    private val binding: FragmentSurchargeModalDataBinding
        get() = _binding!!

    /**
     * Assigned only in the show listener, so it stays uninitialized until the dialog is shown.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = FragmentSurchargeModalDataBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onConfirm = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        binding.apply {
            calculation?.also { calculation ->
                val finalSum = calculation.surcharge.find { it.type == TYPE_BOLD }
                totalPrice.text = finalSum?.value?.getPriceString()
                // Clears any children pricingLayout already has, so the computed rows are the only
                // ones it holds.
                if (pricingLayout.childCount != 0)
                    pricingLayout.removeAllViews()
                // Every item except the bold ones becomes a row, so the total appears only in
                // totalPrice.
                val calculations = calculation.surcharge.filter { it.type != TYPE_BOLD }
                createCalculationsLayout(calculations, root).forEach(pricingLayout::addView)
            }
            dismissImage.setOnClickListener {
                dismiss()
            }
            confirmButton.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
        }
    }

    private fun createCalculationsLayout(
        items: List<ApplicationCalculation.Item>,
        parent: ViewGroup
    ): List<LinearLayout> {
        // Rows are inflated with the root's context and layout params but are not attached; the
        // caller adds them to pricingLayout.
        return items.map { item ->
            LayoutApplicationCalculationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    this.title.text = item.title
                    this.price.text = formatPriceText(item.value, item.count)
                    // Every row price uses the red colour resource, whatever its value.
                    this.price.setTextColor(root.context.getCompatColor(R.color.red))
                }.root
        }
    }

    /**
     * For example, count 1 with value 500 gives just the formatted 500, while count 3 gives "3 × "
     * followed by the formatted 500; count 0 also takes the multiplied form.
     */
    private fun formatPriceText(value: Int, count: Int) =
        if (count == 1) value.getPriceString() else "$count × ${value.getPriceString()}"

    companion object {
        private const val KEY_CALCULATION = "calculation"
        /**
         * Item type that marks the total rather than a breakdown row.
         */
        private const val TYPE_BOLD = "bold"

        fun newInstance(calculation: ApplicationCalculation): SurchargeModalDataBottomSheetDialogFragment {
            return SurchargeModalDataBottomSheetDialogFragment().apply {
                arguments = bundleOf(KEY_CALCULATION to calculation)
            }
        }
    }
}
