/*
 * Shows a list of fare rule strings in a bottom sheet that opens fully expanded. newInstance
 * stores a FareRulesDto in the fragment arguments, and a lazy property reads it back on first use.
 * onViewCreated then inflates one text row per rule and appends each row to the container. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.DialogFragmentCabinetOrderFareRulesBinding
import valnevik.com.databinding.LayoutFareRuleTextBinding
import valnevik.com.kmm_cabinet.order_details.presentation.model.FareRulesDto
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class OrderFareRulesBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    private var _binding: DialogFragmentCabinetOrderFareRulesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    val binding get() = _binding!!

    /**
     * Assigned only inside the show listener, so reading it before the dialog is shown throws.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Resolved once and cached. It is null when there are no arguments or the key is absent, and
     * then no rules are added.
     */
    val fareRuleList by lazy {
        arguments?.getParcelable<FareRulesDto>(KEY_FARE_RULE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs when the dialog appears and sets the sheet to expanded, so it does not open at its
        // default height.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // The !! throws if the dialog has no design_bottom_sheet view.
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        _binding = DialogFragmentCabinetOrderFareRulesBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the reference so the destroyed view hierarchy is not kept alive; binding must not
        // be used after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fareRuleList?.let {
            val ruleList = it.rulesList
            // binding.root only supplies layout params for inflation. The rows are appended to
            // container in list order, so three rules yield three rows.
            val texts = createFareRules(ruleList, binding.root)
            texts.forEach { text -> binding.container.addView(text) }
        }

        binding.dismissImage.setOnClickListener {
            dismiss()
        }
    }

    fun createFareRules(rules: List<String>, parent: ViewGroup): List<View> {
        // Presized to the rule count. An empty rule list returns an empty list and nothing is
        // added.
        val list = ArrayList<View>(rules.size)

        // Inflating with attachToParent false returns a detached row that the caller adds itself.
        rules.forEach { rule ->
            val itemBinding = LayoutFareRuleTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            itemBinding.fareRule.text = rule
            list.add(itemBinding.root)
        }

        return list
    }

    companion object {

        private const val KEY_FARE_RULE = "fare_rules"

        /**
         * The DTO goes into the arguments Bundle as a Parcelable, and the fragment restores its
         * arguments when it is recreated.
         */
        fun newInstance(fareRules: FareRulesDto): OrderFareRulesBottomSheetDialogFragment {
            return OrderFareRulesBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    KEY_FARE_RULE to fareRules
                )
            }
        }

    }
}
