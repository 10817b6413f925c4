/*
 * Bottom sheet that lists the sort options, lets the user mark one, and passes the marked tag to
 * onSortTagSelected only when apply is pressed. The starting selection comes from the arguments
 * set by newInstance and falls back to CHEAPEST. Each row is tagged with its SortTag so that the
 * previously marked row can be found with findViewWithTag and cleared before the new one is
 * highlighted. currentTag is the only record of which row is marked. Analytics events are reported
 * for option clicks, dismiss and apply.
 */
package valnevik.com.airflow.sort.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isNotEmpty
import valnevik.com.airflow.sort.model.SortTag
import valnevik.com.airflow.sort.util.SortUtils
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentSortBinding
import valnevik.com.databinding.LayoutSortItemBinding
import valnevik.com.util.AnalyticsHelper
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SortBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    private var _binding: FragmentSortBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var currentTag: SortTag = SortTag.CHEAPEST

    private lateinit var behavior: BottomSheetBehavior<View>

    var onSortTagSelected: ((SortTag) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Once the dialog shows, its internal sheet view is looked up and the behavior is set to
        // expanded, so the whole list opens at once.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = FragmentSortBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback drops the reference to the caller's listener together with the
        // views.
        onSortTagSelected = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the stored tag are missing, the selection falls back to CHEAPEST.
        currentTag = arguments?.getParcelable(SELECTED_SORT_TAG) ?: SortTag.CHEAPEST
        setupViews()
    }

    /**
     * Builds one row per tag. Inflating with attachToRoot false leaves adding the rows to the
     * caller. The row that matches currentTag starts highlighted.
     */
    private fun createSortViews(sortTags: List<SortTag>, rootView: ViewGroup) = sortTags.map {
        val itemBinding = LayoutSortItemBinding.inflate(
            LayoutInflater.from(rootView.context),
            rootView,
            false,
        )

        itemBinding.sortItem.text = getString(it.value)

        itemBinding.root.tag = it

        if (it == currentTag) {
            selectTag(itemBinding)
        }
        // Order matters: the old row is cleared while currentTag still names it, and only then
        // does currentTag move to the clicked tag. Clicking the row that is already marked clears
        // it and marks it again.
        itemBinding.root.setOnClickListener { _ ->
            sendAnalytics(it)
            unselectPreviousTag()
            selectTag(itemBinding)
            currentTag = it
        }
        return@map itemBinding.root
    }

    private fun unselectPreviousTag() {
        // Expects the row's root to be a FrameLayout whose child at SELECTED_CHECK_INDEX (1) is
        // the check image hidden here.
        val previousSelectedItem = binding.sortLayout.findViewWithTag<FrameLayout>(currentTag)
        val previousChild = previousSelectedItem.getChildAt(SELECTED_CHECK_INDEX)
        previousSelectedItem.setBackgroundColor(requireContext().getCompatColor(R.color.white))
        previousChild.visibility = View.GONE
    }

    private fun sendAnalytics(sortTag: SortTag) {
        val analyticId = when (sortTag) {
            SortTag.CHEAPEST -> "avia_search_sort_cheapest_selected"
            SortTag.FASTEST -> "avia_search_sort_fastest_selected"
            SortTag.DEPARTURE_EARLIEST -> "avia_search_sort_departure_earlist_selected"
            SortTag.DEPARTURE_LATEST -> "avia_search_sort_departure_latest_selected"
            SortTag.ARRIVAL_EARLIEST -> "avia_search_sort_arrival_earliest_selected"
            SortTag.ARRIVAL_LATEST -> "avia_search_sort_arrival_latest_selected"
        }
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), analyticId)
    }

    private fun selectTag(itemBinding: LayoutSortItemBinding) {
        itemBinding.root.setBackgroundColor(requireContext().getCompatColor(R.color.selected_item_bg))
        itemBinding.checkImage.visibility = View.VISIBLE
    }

    private fun setupViews() {
        binding.apply {
            dismissImage.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_search_sort_window_dismiss")
                dismiss()
            }
            // Clearing first keeps the rows from doubling if setupViews runs again on the same
            // layout.
            if (sortLayout.isNotEmpty()) {
                sortLayout.removeAllViews()
            }
            createSortViews(SortUtils.getSortTags(), binding.root).forEach {
                sortLayout.addView(it)
            }
            // Only apply delivers the choice. Closing with the dismiss image leaves the caller's
            // sort unchanged.
            applyButton.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_search_sort_apply")
                onSortTagSelected?.invoke(currentTag)
                dismiss()
            }
        }
    }

    companion object {
        private const val SELECTED_CHECK_INDEX = 1
        private const val SELECTED_SORT_TAG = "selected_sort_tag"

        fun newInstance(selectedTag: SortTag) =
            SortBottomSheetDialogFragment().apply {
                arguments = bundleOf(SELECTED_SORT_TAG to selectedTag)
            }
    }
}
