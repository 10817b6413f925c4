/*
 * Shows a bottom sheet where the user picks an ancillary of one type, baggage or meal, for a given
 * passenger and segment, or picks a refusal row instead. Once the view exists, it registers an
 * observer on the shared view model and dispatches a request for that segment's ancillaries. Each
 * SegmentAncillariesLoaded result rebuilds the rows and pre-checks the items already chosen.
 * Tapping a row checks it and unchecks all others, and the radio listeners keep
 * selectedAncillaries in step with the checked rows. The action button hands the list to
 * onAncillariesAdded and dismisses.
 */
package valnevik.com.airflow.presentation.ui.fragment

import airflow.details.ancillaries.domain.model.Ancillary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.os.bundleOf
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.AncillaryScreenType
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentRevenueAncillarySelectionBinding
import valnevik.com.databinding.LayoutAncillaryItemBinding
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galnemex.extensionkit.getPriceString
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class RevenueAncillariesSelectionBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Called only from the action button with the live selectedAncillaries list; if it is null,
     * the selection is dropped.
     */
    var onAncillariesAdded: ((selected: List<Ancillary>) -> Unit)? = null
    private val airflowViewModel: AirflowViewModel by sharedViewModel()
    private var _binding: FragmentRevenueAncillarySelectionBinding? = null
    private val binding
        get() = _binding!!
    private lateinit var behavior: BottomSheetBehavior<View>
    private val passengerIndex by lazy { arguments?.getInt(PASSENGER_INDEX) ?: 0 }
    private val segmentIndex by lazy { arguments?.getInt(SEGMENT_INDEX) ?: 0 }
    /**
     * The non-null assertion throws on first access if the fragment was created without
     * newInstance, because then no type argument is set.
     */
    private val screenType by lazy { arguments?.getParcelable<AncillaryScreenType>(ANCILLARY_TYPE)!! }
    private val route by lazy { arguments?.getString(ROUTE) }
    /**
     * Replaced on every load and changed only by the ancillary rows' radio listeners.
     */
    private val selectedAncillaries = mutableListOf<Ancillary>()

    companion object {
        const val PASSENGER_INDEX = "passengerIndex"
        const val SEGMENT_INDEX = "segmentIndex"
        const val ANCILLARY_TYPE = "ancillary_type"
        const val ROUTE = "route"
        fun newInstance(
            passengerIndex: Int,
            segmentIndex: Int,
            type: AncillaryScreenType,
            route: String
        ) = RevenueAncillariesSelectionBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                PASSENGER_INDEX to passengerIndex,
                SEGMENT_INDEX to segmentIndex,
                ANCILLARY_TYPE to type,
                ROUTE to route
            )
        }
    }

    /**
     * The refusal row has no checked listener, so choosing it only unchecks the other rows, and
     * their listeners empty selectedAncillaries.
     */
    private fun createRefusalView(group: ViewGroup): LinearLayout =
        LayoutAncillaryItemBinding.inflate(LayoutInflater.from(group.context), group, false).run {
            ancillaryTitle.text = if (screenType == AncillaryScreenType.BAGGAGE)
                group.context.getString(R.string.revenue_baggage_refusal)
            else
                group.context.getString(R.string.revenue_meal_refusal)
            ancillaryPrice.visibility = View.GONE
            // Taps go to the row's click listener instead, which keeps a single row checked.
            radioButton.isClickable = false
            root.setOnClickListener {
                radioButton.isChecked = true
                // The refusal option is always the last child of the layout
                unselectAll(binding.ancillariesLayout.childCount - 1)
            }
            root
        }

    private fun createAncillaryViews(group: ViewGroup, ancillaries: List<Ancillary>) =
        ancillaries.mapIndexed { index, ancillary ->
            LayoutAncillaryItemBinding.inflate(LayoutInflater.from(group.context), group, false).run {
                ancillaryTitle.text = ancillary.title
                ancillaryPrice.text = ancillary.price.amount.getPriceString()
                // The check state is set before the listener is attached, so a pre-selected item
                // is not added to the list a second time.
                radioButton.isChecked = selectedAncillaries.contains(ancillary)
                radioButton.isClickable = false
                radioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) selectedAncillaries.add(ancillary)
                    else selectedAncillaries.remove(ancillary)
                }
                root.setOnClickListener {
                    radioButton.isChecked = true
                    // The index equals the child position because ancillary rows are added in list
                    // order before the refusal row: three ancillaries sit at children 0 to 2, and
                    // the refusal row sits at 3.
                    unselectAll(index)
                }
                root
            }
        }

    /**
     * Finds each row's radio button by id and unchecks every row except selectedIndex, which fires
     * the unchecked rows' listeners.
     */
    private fun unselectAll(selectedIndex: Int) {
        for (i in 0 until binding.ancillariesLayout.childCount) {
            val radioButton =
                binding.ancillariesLayout.getChildAt(i).findViewById<RadioButton>(R.id.radio_button)
            if (i != selectedIndex) {
                radioButton.isChecked = false
            }
        }
    }

    private fun initView() = binding.run {
        // A route argument takes precedence over the type-based default title.
        if (route != null) flightRoute.text = route else
            flightRoute.text =
                if (screenType == AncillaryScreenType.BAGGAGE) getString(R.string.additional_luggage_title)
                else getString(R.string.additional_meal_title)

        dismissImage.setOnClickListener {
            dismiss()
        }
        actionButton.setOnClickListener {
            onAncillariesAdded?.invoke(selectedAncillaries)
            dismiss()
        }
    }

    private fun configureObservers() {
        // Results of other types are ignored, and observing via viewLifecycleOwner stops updates
        // once the view is destroyed.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner) { result ->
            if (result is AirflowResult.ProductsStatus.SegmentAncillariesLoaded)
                setupAncillaries(result.ancillaries, result.selectedAncillaries)
        }
    }

    private fun setupAncillaries(
        ancillaries: List<Ancillary>,
        selected: List<Ancillary>
    ) = binding.run {
        // A later result must not add its rows on top of the rows from an earlier result.
        if (ancillariesLayout.childCount != 0) ancillariesLayout.removeAllViews()

        // The list is reset to the view model's selection, so rows built next are checked from it.
        selectedAncillaries.clear()
        selectedAncillaries.addAll(selected)

        // Rows are inflated with root only for layout params and are attached to ancillariesLayout
        // explicitly.
        createAncillaryViews(root, ancillaries).forEach { ancillariesLayout.addView(it) }
        ancillariesLayout.addView(createRefusalView(root))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the dialog is shown, the sheet opens fully expanded instead of at its peek height.
        dialog?.setOnShowListener {
            behavior =
                BottomSheetBehavior.from((it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!)
            behavior.run {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        _binding = FragmentRevenueAncillarySelectionBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes any later use of binding throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        configureObservers()
        // Dispatched after the observer is registered, so the loaded result reaches
        // setupAncillaries.
        airflowViewModel.dispatch(
            AirflowAction.ShowSegmentAncillaries(
                passengerIndex,
                segmentIndex,
                screenType
            )
        )
    }
}
