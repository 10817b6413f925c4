/*
 * Shows a bottom sheet with one hour-range picker per trip point and hands the chosen ranges back
 * through a callback. The arguments carry the city list and matching "start:end" strings.
 * onViewCreated fills in full-day defaults when no ranges were passed, then setupViews builds one
 * picker row per city. Each row's range bar writes its committed range into the shared
 * chosenDayTimeList at that row's index. The apply button dismisses the sheet and passes that same
 * list to onDayTimeChosen; if no callback is set, apply only dismisses.
 */
package valnevik.com.airflow.filters.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentFiltersTimePickerBinding
import valnevik.com.databinding.LayoutFilterTimePickerBinding
import valnevik.com.util.AnalyticsHelper
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DecimalFormat
import me.drararex.simplerangeview.SimpleRangeView

class FiltersTimePickerBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * City names in trip order; createTimePickerViews treats even indices as departure points and
     * odd indices as arrival points, and falls back to an empty list when the argument is absent.
     */
    val trip by lazy {
        requireArguments().getStringArrayList(ARG_TRIP) ?: listOf()
    }

    // Entries are "start:end" hour ranges, one per trip point
    val chosenDayTimeList by lazy {
        // A list that is present is modified in place: the range listener assigns by index and
        // onViewCreated may addAll into it.
        requireArguments().getStringArrayList(ARG_CHOSEN_DAY_TIME)
            ?: mutableListOf()
    }

    var onDayTimeChosen: ((List<String>) -> Unit)? = null

    private lateinit var behavior: BottomSheetBehavior<View>

    private var _binding: FragmentFiltersTimePickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    fun configureTimeRangeText(
        binding: LayoutFilterTimePickerBinding,
        start: Int,
        end: Int
    ) {
        val decimalFormat = DecimalFormat("00")
        // The full 0..24 span shows the anytime text; otherwise, for example, start 6 and end 18
        // become "06:00" and "18:00" in the result format.
        binding.timeInfo.text =
            if (start == 0 && end == 24) {
                getString(R.string.anytime)
            } else getString(
                R.string.time_picker_result_fmt,
                "${decimalFormat.format(start)}:00",
                "${decimalFormat.format(end)}:00"
            )
    }

    /**
     * Builds one row per trip entry and reads chosenDayTimeList at the same index, so that list
     * needs at least trip.size entries or the lookup throws.
     */
    fun createTimePickerViews(parent: ViewGroup): List<View> {
        return trip.mapIndexed { i, city ->
            val binding = LayoutFilterTimePickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            // Even rows start a leg. Index 0 gets the departure icon and direct label; later even
            // indices get the arrival icon and round-trip label. Odd rows hide the direction
            // block.
            if (i % 2 == 0) {
                binding.locationInfo.text =
                    getString(R.string.time_picker_departure_city_fmt, city)
                binding.directionLayout.isVisible = true
                if (i == 0) {
                    binding.directionImage.setImageResource(R.drawable.ic_departure_icon)
                    binding.directionType.text = getString(R.string.direct)
                } else {
                    binding.directionImage.setImageResource(R.drawable.ic_arrival_icon)
                    binding.directionType.text = getString(R.string.roudtrip)
                }
            } else {
                binding.locationInfo.text =
                    getString(R.string.time_picker_arrival_city_fmt, city)
                binding.directionLayout.isGone = true
            }

            val timeRangeBar = binding.timeRangeBar
            timeRangeBar.apply {
                // Parses an entry such as "6:18" into end 18 and start 6.
                end = chosenDayTimeList[i].split(":").last().toInt()
                start = chosenDayTimeList[i].split(":").first().toInt()
            }

            val decimalFormat = DecimalFormat("00")
            // Sets the initial label from the bar's values, because the listeners below only react
            // to later drags.
            configureTimeRangeText(binding, timeRangeBar.start, timeRangeBar.end)
            timeRangeBar.setOnRangeLabelsListener(object : SimpleRangeView.OnRangeLabelsListener {
                override fun getLabelTextForPosition(
                    rangeView: SimpleRangeView,
                    position: Int,
                    state: SimpleRangeView.State
                ): String {
                    return "${decimalFormat.format(position)}:00"
                }
            })

            // Refreshes the label while dragging, pairing the moving thumb's position with the
            // bar's current other bound.
            timeRangeBar.setOnTrackRangeListener(object : SimpleRangeView.OnTrackRangeListener {
                override fun onEndRangeChanged(rangeView: SimpleRangeView, position: Int) {
                    configureTimeRangeText(binding, timeRangeBar.start, position)
                }

                override fun onStartRangeChanged(rangeView: SimpleRangeView, position: Int) {
                    configureTimeRangeText(binding, position, timeRangeBar.end)
                }
            })

            // Stores the committed range in the row's slot, so the list sent on apply holds the
            // last range for every row.
            timeRangeBar.setOnChangeRangeListener(object : SimpleRangeView.OnChangeRangeListener {
                override fun onRangeChanged(rangeView: SimpleRangeView, start: Int, end: Int) {
                    chosenDayTimeList[i] = "${start}:$end"
                }
            })

            binding.root
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the dialog shows, the material sheet container is looked up and forced fully
        // expanded so that every picker row is visible.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val sheetInternal: View? =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(sheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = FragmentFiltersTimePickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults apply only when no ranges were passed: two full-day entries for a two-city trip
        // and four for any other size. "0:24" renders as anytime.
        if (chosenDayTimeList.isEmpty()) {
            if (trip.size == 2) {
                chosenDayTimeList.addAll(
                    mutableListOf(
                        "0:24",
                        "0:24"
                    )
                )
            } else {
                chosenDayTimeList.addAll(
                    mutableListOf(
                        "0:24",
                        "0:24",
                        "0:24",
                        "0:24"
                    )
                )
            }
        }

        setupViews()
    }

    fun setupViews() {
        with(binding) {
            dismissImage.setOnClickListener { dismiss() }
            applyButton.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(
                    requireContext(),
                    "avia_search_time_apply"
                )
                // The sheet is dismissed first, and the callback then receives the same mutable
                // list instance that the pickers wrote into.
                dismiss()
                onDayTimeChosen?.invoke(chosenDayTimeList)
            }
            // Clears earlier rows so that calling setupViews again does not duplicate them.
            if (timePickerLayout.childCount != 0) binding.timePickerLayout.removeAllViews()
            // root only supplies inflation layout parameters; the rows are attached to
            // timePickerLayout.
            createTimePickerViews(root).forEach { binding.timePickerLayout.addView(it) }
        }
    }

    companion object {
        private const val ARG_TRIP = "trip"
        private const val ARG_CHOSEN_DAY_TIME = "chosen_day_time"

        /**
         * The lists are copied into ArrayLists so they can be stored as string-list bundle
         * arguments.
         */
        fun newInstance(trip: List<String>, dayTimeList: List<String>) =
            FiltersTimePickerBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TRIP to ArrayList(trip),
                    ARG_CHOSEN_DAY_TIME to ArrayList(dayTimeList)
                )
            }
    }
}
