/*
 * Shows nearby travel dates with their prices in a bottom sheet, lets the user pick a departure
 * date (and a return date for round trips), and passes the choice to onDatesApplied. getInstance
 * puts the direction, dates and either one-way or two-way price data into the arguments.
 * onViewCreated reads them back, fills the date labels and sets up the grid for two-way data or
 * the list for one-way data. Both set-ups write selectedToDate and selectedBackDate.
 * configureDatesLabel displays those dates, and the apply button sends them to the callback before
 * closing the sheet.
 */
package valnevik.com.avia.ui.activity.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.avia.model.search.NearestDate
import valnevik.com.avia.model.search.OneWayNearestDatesData
import valnevik.com.avia.model.search.TwoWayNearestDatesData
import valnevik.com.avia.ui.adapter.search.NearestDatesAdapter
import valnevik.com.avia.ui.adapter.search.OneWayNearestDatesAdapter
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentNearestDatesBottomSheetBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.StringUtil
import valnevik.com.util.hide
import valnevik.com.util.inflateBinding
import valnevik.com.util.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date

class NearestDatesBottomSheetFragment : RoundedBottomSheetDialogFragment() {

	override fun getTheme(): Int {
		return com.valnevik.R.style.PrimarySheetDialogTheme
	}


	private val nearestDatesAdapter by lazy {
		NearestDatesAdapter()
	}

	private val oneWayNearestDatesAdapter: OneWayNearestDatesAdapter by lazy {
		OneWayNearestDatesAdapter(onPriceSelected = this::selectItem)
	}

	private lateinit var binding: FragmentNearestDatesBottomSheetBinding
	/**
	 * Holds the full one-way list, non-Price entries included; it is read only to find which row
	 * starts out selected.
	 */
	private var oneWayPrices: List<NearestDate>? = null

	private var selectedToDate: Date? = null

	private var selectedBackDate: Date? = null

	/**
	 * Called only from the apply button. If it is still null, apply just dismisses the sheet.
	 */
	var onDatesApplied: ((toDate: Date, backDate: Date?) -> Unit)? = null


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Open the sheet fully expanded and skip the collapsed state
		dialog?.setOnShowListener { dialogInterface ->
			val bottomSheetDialog = dialogInterface as BottomSheetDialog
			val bottomSheet =
				bottomSheetDialog.findViewById<View>(com.valnevik.R.id.design_bottom_sheet)!!
			val behavior = BottomSheetBehavior.from(bottomSheet)
			behavior.state = BottomSheetBehavior.STATE_EXPANDED
			behavior.skipCollapsed = true
		}
		binding =
			inflateBinding(com.valnevik.R.layout.fragment_nearest_dates_bottom_sheet)

		return binding.root
	}

	@Suppress("DEPRECATION")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A missing argument reads as 0L, so the departure falls back to the epoch and is never
		// null after this line.
		selectedToDate = Date(arguments?.getLong(ARG_DATE_TO) ?: 0L)
		arguments?.apply {
			// A null dateBack given to bundleOf reads back as the -1 default, so both a null and a
			// missing value leave selectedBackDate null.
			getLong(ARG_DATE_BACK, -1).takeIf { it > -1 }?.let {
				selectedBackDate = Date(it)
			}
		}
		selectedToDate?.let {
			configureDatesLabel(it, selectedBackDate)
		}
		binding.setDirection(arguments?.getString(ARG_DIRECTION))
		binding.nearestDatesView.adapter = nearestDatesAdapter

		// Two-way data wins when present. Otherwise one-way data must be in the arguments, or the
		// non-null assertion throws.
		arguments?.getParcelable<TwoWayNearestDatesData>(ARG_TWO_WAY_NEAREST_DATES_DATA)?.let {
			setupTwoWayNearestDates(it)
		} ?: run {
			setupOneWayNearestDates(arguments?.getParcelable(ARG_ONE_WAY_NEAREST_DATES_DATA)!!)
		}


		// When selectedToDate is null, the tap does nothing: no analytics event is sent and the
		// sheet stays open.
		binding.applyButton.setOnClickListener {
			selectedToDate?.let {
				AnalyticsHelper.reportAnalyticsEvent(
                    requireContext(),
					"avia_search_cheaper_dates_apply_pressed"
				)
				onDatesApplied?.invoke(it, selectedBackDate)
				dismiss()
			}
		}
	}

	/**
	 * Invoked by the one-way adapter. A non-Price item keeps the previous departure date, but the
	 * labels are redrawn either way.
	 */
	private fun selectItem(nearestDate: NearestDate) {
		if (nearestDate is NearestDate.Price) {
			selectedToDate = nearestDate.date
		}
		selectedToDate?.let {
			configureDatesLabel(it, selectedBackDate)
		}
	}

	/**
	 * The return label is shown only when there is a return date and hidden otherwise, which keeps
	 * one-way selections to a single line.
	 */
	private fun configureDatesLabel(toDate: Date, backDate: Date?) {
		binding.selectedToDateLabel.apply {
			text = StringUtil().getFormattedDateWithFullMonth(toDate)
		}
		backDate?.let {
			binding.selectedBackDateLabel.apply {
				text = StringUtil().getFormattedDateWithFullMonth(it)
				show()
			}
		} ?: kotlin.run {
			binding.selectedBackDateLabel.hide()
		}
	}

	private fun setupOneWayNearestDates(oneWayNearestDatesData: OneWayNearestDatesData) {
		oneWayPrices = oneWayNearestDatesData.prices
		binding.oneWayNearestDatesView.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = oneWayNearestDatesAdapter.also {
				// The index is taken over the Price-only list, the same list passed to setItems
				// below, so positions match. For example, with [Empty, Price(d1), Price(d2)] and
				// selection d2, the index is 1; with no match it is 0.
				val indexOfSelected =
					oneWayPrices?.filterIsInstance<NearestDate.Price>()?.indexOfFirst {
						it is NearestDate.Price && it.date == selectedToDate
					}?.takeIf { it != -1 } ?: 0
				it.setSelection(indexOfSelected)
			}
			show()
		}
		oneWayNearestDatesAdapter.setItems(oneWayNearestDatesData.prices.filterIsInstance<NearestDate.Price>())
	}

	private fun setupTwoWayNearestDates(twoWayNearestDatesData: TwoWayNearestDatesData) {
		binding.nearestDatesView.show()
		nearestDatesAdapter.setItems(
			rowHeaderItems = twoWayNearestDatesData.rowHeaders,
			columnHeaderItems = twoWayNearestDatesData.columnHeaders,
			cellItems = twoWayNearestDatesData.prices
		)
		// -1 means no match. The row is set when the departure date matches, and the column only
		// when the return date also matches. So a departure match without a return match gives
		// (row, -1). Later matches overwrite earlier ones.
		var selectedRow = -1
		var selectedCol = -1
		twoWayNearestDatesData.prices.forEachIndexed { rowIndex, cols ->
			cols.forEachIndexed { colIndex, nearestDate ->
				if (nearestDate is NearestDate.Price) {
					if (nearestDate.date.time == selectedToDate?.time && selectedToDate != null) {
						selectedRow = rowIndex
						if (nearestDate.dateBack?.time == selectedBackDate?.time && selectedBackDate != null) {
							selectedCol = colIndex
						}
					}
				}
			}
		}
		binding.nearestDatesView.setSelectedPosition(selectedRow, selectedCol)
		// Clicking a Price cell stores both dates and enables apply. Clicking an Empty cell clears
		// both labels and disables apply, but the stored dates keep their previous values. Other
		// cell types are ignored.
		binding.nearestDatesView.onCellClicked = { row, col ->
			(twoWayNearestDatesData.prices[row][col]).let { nearestDate ->
				if (nearestDate is NearestDate.Price) {
					selectedToDate = nearestDate.date
					selectedBackDate = nearestDate.dateBack
					binding.applyButton.isEnabled = true
					configureDatesLabel(nearestDate.date, nearestDate.dateBack)
				} else if (nearestDate is NearestDate.Empty) {
					binding.selectedToDateLabel.text = null
					binding.selectedBackDateLabel.text = null
					binding.applyButton.isEnabled = false
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()

	}


	companion object {

		/**
		 * Pass a null dateBack for one-way trips. If both data objects are given, the two-way data
		 * is used.
		 */
		fun getInstance(
			direction: String,
			dateTo: Long,
			dateBack: Long?,
			oneWayNearestDatesData: OneWayNearestDatesData?,
			twoWayNearestDatesData: TwoWayNearestDatesData?,
		): NearestDatesBottomSheetFragment {
			return NearestDatesBottomSheetFragment().apply {
				arguments = bundleOf(
					ARG_DIRECTION to direction,
					ARG_DATE_TO to dateTo,
					ARG_DATE_BACK to dateBack,
					ARG_ONE_WAY_NEAREST_DATES_DATA to oneWayNearestDatesData,
					ARG_TWO_WAY_NEAREST_DATES_DATA to twoWayNearestDatesData
				)
			}
		}

		private const val ARG_DIRECTION = "direction"
		private const val ARG_DATE_TO = "date_to"
		private const val ARG_DATE_BACK = "date_back"
		private const val ARG_ONE_WAY_NEAREST_DATES_DATA = "one_way_nearest_dates_data"
		private const val ARG_TWO_WAY_NEAREST_DATES_DATA = "two_way_nearest_dates_data"
	}
}
