/*
 * Shows a bottom sheet where the user ticks ancillaries (baggage, or meals for any other screen
 * type) for one passenger on one flight segment, then hands the ticked list to a callback. Once
 * the view exists, it sets the title and continue button, starts observing the shared view model,
 * and then dispatches a request carrying the passenger index, segment index and screen type. Each
 * SegmentAncillariesLoaded result rebuilds one checkbox row per ancillary. The loaded result, the
 * checkboxes and the continue button all share the selectedAncillaries list.
 */
package valnevik.com.airflow.presentation.ui.fragment

import airflow.details.ancillaries.domain.model.Ancillary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.AncillaryScreenType
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentSegmentAncillariesBinding
import valnevik.com.databinding.LayoutItemBaggageBinding
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SegmentAncillariesBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    private var _binding: FragmentSegmentAncillariesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only in the dialog's show listener, so reading it before the sheet is shown throws.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Seeded from each loaded result, changed by the checkboxes and passed to the callback on
     * continue.
     */
    private val selectedAncillaries = mutableListOf<Ancillary>()
    /**
     * Falls back to 0 when arguments or the key are missing.
     */
    private val passengerIndex: Int by lazy { arguments?.getInt(PASSENGER_INDEX) ?: 0 }
    private val segmentIndex: Int by lazy { arguments?.getInt(SEGMENT_INDEX) ?: 0 }
    private val screenType: AncillaryScreenType by lazy {
        // Has no fallback, so a sheet built without newInstance fails here on first use, in
        // initView.
        arguments?.getParcelable<AncillaryScreenType>(SCREEN_TYPE)!!
    }
    /**
     * Koin's sharedViewModel scopes this to the host activity, so results dispatched elsewhere in
     * the flow also arrive here.
     */
    private val airflowViewModel: AirflowViewModel by sharedViewModel()

    /**
     * Not saved in arguments, so a recreated sheet has it null and continue only dismisses.
     */
    var onAncillariesAdded: ((List<Ancillary>) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Forces the expanded state on show so a long list does not open half collapsed.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val sheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(sheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = FragmentSegmentAncillariesBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        configureObservers()

        airflowViewModel.dispatch(
            AirflowAction.ShowSegmentAncillaries(
                passengerIndex = passengerIndex,
                segmentIndex = segmentIndex,
                ancillaryScreenType = screenType
            )
        )
    }

    private fun initView() {
        binding.titleText.text = getString(
            if (screenType == AncillaryScreenType.BAGGAGE) {
                R.string.additional_luggage_title
            } else {
                R.string.additional_meal_title
            }
        )
        binding.continueButton.setOnClickListener {
            // Hands over the live list itself, not a copy.
            onAncillariesAdded?.invoke(selectedAncillaries)
            dismiss()
        }
    }

    private fun configureObservers() {
        // Bound to the view lifecycle, so delivery stops at onDestroyView along with the binding.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner, object : Observer<AirflowResult> {
            override fun onChanged(result: AirflowResult?) {
                when (result) {
                    is AirflowResult.ProductsStatus.SegmentAncillariesLoaded -> {
                        setupAncillaries(result.ancillaries, result.selectedAncillaries)
                    }
                    else -> {}
                }
            }
        })
    }

    private fun setupAncillaries(
        ancillaries: List<Ancillary>,
        selectedAncillaries: List<Ancillary>
    ) {
        // Clears old rows so a repeated result does not append duplicates.
        if (binding.ancillariesLayout.childCount != 0)
            binding.ancillariesLayout.removeAllViews()

        // Copies first in case the incoming list is the same instance as the field, which clear
        // would otherwise empty.
        val selected = selectedAncillaries.toList()
        this@SegmentAncillariesBottomSheetDialogFragment.selectedAncillaries.clear()
        this@SegmentAncillariesBottomSheetDialogFragment.selectedAncillaries.addAll(
            selected
        )

        // The root serves only as the source of a context.
        createAncillaryViews(binding.root, ancillaries).forEach { view ->
            binding.ancillariesLayout.addView(view)
        }
    }

    private fun createAncillaryViews(
        parent: ViewGroup,
        ancillaries: List<Ancillary>
    ): List<View> {
        return ancillaries.map { ancillary ->
            val layoutInflater = LayoutInflater.from(parent.context)

            LayoutItemBaggageBinding.inflate(layoutInflater).apply {
                // toInt drops any fraction, so a price of 12.99 shows as 12.
                ancillaryCheckBox.text = parent.context.getString(
                    R.string.product_price_fmt,
                    ancillary.title,
                    ancillary.price.amount.toInt()
                )
                // Matching relies on Ancillary equality.
                ancillaryCheckBox.isChecked = selectedAncillaries.contains(ancillary)
                // Attached after isChecked is set, so the initial state does not re-add an already
                // selected item.
                ancillaryCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selectedAncillaries.add(ancillary)
                    } else {
                        selectedAncillaries.remove(ancillary)
                    }
                }
            }.root
        }
    }

    companion object {

        private const val PASSENGER_INDEX = "passengerIndex"
        private const val SEGMENT_INDEX = "segmentIndex"
        private const val SCREEN_TYPE = "ancillary_type"

        fun newInstance(
            passengerIndex: Int,
            segmentIndex: Int,
            ancillaryScreenType: AncillaryScreenType
        ): SegmentAncillariesBottomSheetDialogFragment {
            return SegmentAncillariesBottomSheetDialogFragment().apply {
                // The screen type is stored as a Parcelable, matching the getParcelable read
                // above.
                arguments = bundleOf(
                    PASSENGER_INDEX to passengerIndex,
                    SEGMENT_INDEX to segmentIndex,
                    SCREEN_TYPE to ancillaryScreenType,
                )
            }
        }
    }
}
