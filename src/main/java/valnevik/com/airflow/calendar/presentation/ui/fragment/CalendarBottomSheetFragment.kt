/*
 * A bottom-sheet date picker lets the user choose a departure date and, optionally, an arrival
 * date, then passes the pair to onDatesSelected when apply is pressed. newInstance stores the
 * starting request, the side to edit first and the display flags as arguments, which are read
 * lazily, so they must be set before the view is created. Each calendar tap updates the local
 * departure and arrival fields and sends the pair to LowPricesViewModel through
 * configureSelection. The selection observer redraws the labels and button text, optionally
 * requests low prices and rebinds apply. setDates switches the active side and picks single or
 * range selection.
 */
package valnevik.com.airflow.calendar.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import valnevik.com.airflow.calendar.presentation.model.SearchLowPricesRequestDto
import valnevik.com.airflow.calendar.presentation.model.mapToRequest
import valnevik.com.airflow.calendar.presentation.viewmodel.LowPricesViewModel
import valnevik.com.airflow.presentation.ui.view.calendarview.DateSelectionType
import valnevik.com.airflow.presentation.ui.view.calendarview.SelectionDateType
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.BottomSheetFragmentCalendarBinding
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galnemex.extensionkit.getDayOfMonth
import com.galnemex.extensionkit.getMonthOfYear
import com.galnemex.extensionkit.toString
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date

class CalendarBottomSheetFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Receives the departure date and the nullable arrival date from the most recent selection
     * result when apply is tapped; if unset, apply only dismisses the sheet.
     */
    var onDatesSelected: ((Date, Date?) -> Unit)? = null

    private val searchLowPricesRequestDto: SearchLowPricesRequestDto by lazy {
        // The argument must be present, because a null result fails this non-null cast.
        requireArguments().getParcelable(KEY_LOW_PRICES_DATA) as SearchLowPricesRequestDto
    }

    private val lowPricesViewModel by lazy { getViewModel<LowPricesViewModel>() }
    private val showLowPrices by lazy { requireArguments().getBoolean(KEY_SHOW_LOW_PRICES) }
    private val shouldShowArrivalDate by lazy { requireArguments().getBoolean(KEY_SHOULD_SHOW_ARRIVAL_DATE) }
    private val isFromExchange by lazy { requireArguments().getBoolean(KEY_IS_FROM_EXCHANGE) }

    /**
     * Holds a placeholder until initUI copies the request's dates. A null arrivalDate means a
     * one-way choice and makes setDates use single selection on the departure side.
     */
    private var departureDate: Date = Date()
    private var arrivalDate: Date? = null
    /**
     * The side that the next range tap edits; it is also passed to the calendar view.
     */
    private var selectionDateType: SelectionDateType = SelectionDateType.DEPARTURE_DATE

    private var _binding: BottomSheetFragmentCalendarBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to departure when the argument is missing or is not a SelectionDateType.
        selectionDateType =
            requireArguments().getSerializable(KEY_DATE_TYPE) as? SelectionDateType ?: SelectionDateType.DEPARTURE_DATE
        initUI()
        configureObservers()

        // Sends the starting pair after initUI has loaded the request's dates and after the
        // observers are registered. Before initUI runs, the fields would still hold today's date
        // and null.
        lowPricesViewModel.configureSelection(departureDate to arrivalDate)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Open the sheet fully expanded, without a collapsed state
        with(dialog) {
            // Configures nothing if the dialog is null. skipCollapsed makes a downward drag
            // dismiss the sheet instead of stopping at a collapsed height.
            this?.setOnShowListener { dialogInterface ->
                val bottomSheet: View? =
                    (dialogInterface as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet as View)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        _binding = BottomSheetFragmentCalendarBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        this._binding = null
    }

    /**
     * In single mode, every tap replaces the departure date and clears the arrival date, so the
     * pair sent is (date, null).
     */
    private val onSingleDateSelected = { date: Date ->
        departureDate = date
        arrivalDate = null
        lowPricesViewModel.configureSelection(departureDate to arrivalDate)
    }

    /**
     * Range mode keeps departure no later than arrival. For example, with departure on the 10th
     * and arrival on the 15th: editing departure and tapping the 20th sets both to the 20th, while
     * tapping the 12th moves only departure. Editing arrival and tapping the 5th sets both to the
     * 5th, while tapping the 18th moves only arrival.
     */
    private val onRangeDateSelected = { date: Date ->
        when (selectionDateType) {
            SelectionDateType.DEPARTURE_DATE -> {
                if (date >= arrivalDate) {
                    departureDate = date
                    arrivalDate = date
                } else {
                    departureDate = date
                }
            }
            SelectionDateType.ARRIVAL_DATE -> {
                if (date <= departureDate) {
                    departureDate = date
                    arrivalDate = date
                } else {
                    arrivalDate = date
                }
            }
        }
        lowPricesViewModel.configureSelection(departureDate to arrivalDate)
    }

    /**
     * Must run before setDates and the observers, because it loads the dates that they read.
     */
    private fun initUI() {
        departureDate = searchLowPricesRequestDto.departureDate
        arrivalDate = searchLowPricesRequestDto.arrivalDate
        if (isFromExchange) {
            binding.calendarTitle.text = getString(R.string.calendar_title_for_exchanges)
        }
        binding.dismissImage.setOnClickListener { this.dismiss() }
        // Marks departure first; setDates below may also mark arrival.
        binding.calendarView.selectDate(departureDate)
        binding.calendarView.scrollToDate(departureDate)
        binding.routeChooserLayout.setVisibility(if (shouldShowArrivalDate) View.VISIBLE else View.GONE)
        // Shows the clear-arrival control only when an arrival date exists to clear.
        binding.dismissArrivalDate.setVisibility(if (arrivalDate == null) View.GONE else View.VISIBLE)
        // isSelected is true here so that, when the sheet opens on the departure side with an
        // arrival date set, the arrival date is also marked.
        setDates(selectionDateType, true)
        // Passes isSelected false, so returning to departure does not re-mark the arrival date.
        binding.departureLayout.setOnClickListener { setDates(SelectionDateType.DEPARTURE_DATE, false) }
    }

    /**
     * Sets the active side and restyles both route labels: the active side gets black_38 text and
     * its highlighted background, and the other side gets light gray.
     */
    private fun setDates(selectionDateType: SelectionDateType, isSelected: Boolean = false) {
        this.selectionDateType = selectionDateType
        when (selectionDateType) {
            SelectionDateType.DEPARTURE_DATE -> {
                binding.departureDateView.setTextColor(requireContext().getCompatColor(R.color.black_38))
                binding.departureLayout.setBackgroundResource(R.drawable.calendar_departure_background)
                binding.arrivalLayout.setBackgroundResource(R.drawable.calendar_router_default_background)
                binding.arrivalDateView.setHintTextColor(requireContext().getCompatColor(R.color.color_gray_light))
                binding.arrivalDateView.setTextColor(requireContext().getCompatColor(R.color.color_gray_light))

                binding.calendarView.apply {
                    // With no arrival date, the departure side stays in single selection, so a tap
                    // starts a new one-way choice.
                    if (arrivalDate != null) {
                        selectionType = DateSelectionType.RANGE_SELECTION
                        setSelectionDateType(this@CalendarBottomSheetFragment.selectionDateType)
                        if (isSelected) { selectDate(arrivalDate) }
                        onDateSelected = onRangeDateSelected
                    } else {
                        selectionType = DateSelectionType.SINGLE_SELECTION
                        onDateSelected = onSingleDateSelected
                    }
                }
            }
            SelectionDateType.ARRIVAL_DATE -> {
                binding.departureDateView.setTextColor(requireContext().getCompatColor(R.color.color_gray_light))
                binding.departureLayout.setBackgroundResource(R.drawable.calendar_router_default_background)
                binding.arrivalLayout.setBackgroundResource(R.drawable.calendar_arrival_background)
                binding.arrivalDateView.setHintTextColor(requireContext().getCompatColor(R.color.black_38))
                binding.arrivalDateView.setTextColor(requireContext().getCompatColor(R.color.black_38))

                binding.calendarView.apply {
                    // The arrival side always switches to range mode, even when no arrival date
                    // exists yet, so the next tap goes through onRangeDateSelected.
                    selectionType = DateSelectionType.RANGE_SELECTION
                    setSelectionDateType(this@CalendarBottomSheetFragment.selectionDateType)
                    selectDate(arrivalDate)
                    onDateSelected = onRangeDateSelected
                }
            }
        }
    }

    private fun configureObservers() {
        // Both observers are bound to the view lifecycle and stop when the view is destroyed.
        lowPricesViewModel.getSelectionResult().observe(viewLifecycleOwner) { selectedSearchResult ->
            val departureDate = selectedSearchResult.first
            val arrivalDate = selectedSearchResult.second
            configureButtonText(departureDate, arrivalDate)
            // Prices are fetched again on every selection change, but only when the sheet was
            // opened with showLowPrices.
            if (showLowPrices) {
                lowPricesViewModel.getLowPrices(
                    mapToRequest(searchLowPricesRequestDto, departureDate, arrivalDate)
                )
            }
            binding.departureDateView.text = formatRouteText(departureDate)
            configureArrivalBehaviour()
            // The listener is replaced on each emission, so apply reports the latest emitted pair
            // rather than the fragment's fields; before the first emission, the button has no
            // listener.
            binding.applyButton.setOnClickListener {
                onDatesSelected?.invoke(selectedSearchResult.first, selectedSearchResult.second)
                this.dismiss()
            }
        }

        // Each price map is passed to the calendar to show the minimum prices per day.
        lowPricesViewModel.getLowPrices().observe(viewLifecycleOwner) { lowPricesMap ->
            binding.calendarView.setMinPriceCalendar(lowPricesMap)
        }
    }

    /**
     * Uses three formats. With no arrival date, it shows the day and full month name. With the
     * same month, it shows the departure day, a dash, then the arrival day and month. Otherwise,
     * it shows each day with the first three letters of its month. Only the month number is
     * compared, so dates in the same month of different years take the short form.
     */
    private fun configureButtonText(departureDate: Date, arrivalDate: Date?) {
        binding.applyButton.text = if (arrivalDate == null) {
            getString(R.string.choose_date_fmt, departureDate.toString("d MMMM"))
        } else {
            val departureMonth = departureDate.getMonthOfYear()
            val arrivalMonth = arrivalDate.getMonthOfYear()
            if (departureMonth == arrivalMonth) {
                getString(
                    R.string.choose_date_fmt,
                    "${departureDate.getDayOfMonth()} — ${arrivalDate.toString("d MMMM")}"
                )
            } else {
                val departureDateFormatted = "${departureDate.getDayOfMonth()} ${
                    departureDate.toString("MMMM").take(3)
                }"
                val arrivalDateFormatted = "${arrivalDate.getDayOfMonth()} ${
                    arrivalDate.toString("MMMM").take(3)
                }"
                getString(R.string.choose_date_fmt, "$departureDateFormatted — $arrivalDateFormatted")
            }
        }
    }

    private fun configureArrivalBehaviour() {
        // Reads the fragment's arrivalDate field. When it is null, the text is cleared and the
        // view's hint is shown.
        binding.arrivalDateView.text = arrivalDate?.let { formatRouteText(it) }
        binding.dismissArrivalDate.visibility = if (arrivalDate == null) View.GONE else View.VISIBLE
        binding.dismissArrivalDate.setOnClickListener {
            configureArrivalDismissBehaviour()
        }
        // setDates is called with isSelected false, but its arrival branch marks arrivalDate
        // anyway.
        binding.arrivalLayout.setOnClickListener { setDates(SelectionDateType.ARRIVAL_DATE) }
    }

    /**
     * Clearing returns to a one-way choice: the field is nulled, the label is reset, the departure
     * side is reactivated in single mode, and the calendar re-marks and scrolls to departure.
     */
    private fun configureArrivalDismissBehaviour() {
        arrivalDate = null
        binding.arrivalDateView.text = getString(R.string.arrival)
        setDates(SelectionDateType.DEPARTURE_DATE)
        binding.calendarView.selectDate(departureDate)
        binding.calendarView.scrollToDate(departureDate)
    }

    /**
     * Builds the day number, the first three letters of the month name, and the capitalized short
     * weekday name from the "EE" pattern.
     */
    private fun formatRouteText(date: Date): String =
        "${date.getDayOfMonth()} ${date.toString("MMMM").take(3)}, ${
            date.toString("EE").capitalize()
        }"

    companion object {
        /**
         * By default, low prices are shown, the departure side starts active, the arrival row is
         * visible, and the standard title is kept.
         */
        fun newInstance(
            searchLowPricesRequestDto: SearchLowPricesRequestDto,
            showLowPrices: Boolean = true,
            selectionDateType: SelectionDateType = SelectionDateType.DEPARTURE_DATE,
            shouldShowArrivalDate: Boolean = true,
            isFromExchange: Boolean = false,
        ) = CalendarBottomSheetFragment().apply {
            // Each key must match the key that the lazy properties and onViewCreated read back.
            // The enum is read with getSerializable, and the request is read with getParcelable.
            arguments = bundleOf(
                KEY_LOW_PRICES_DATA to searchLowPricesRequestDto,
                KEY_SHOW_LOW_PRICES to showLowPrices,
                KEY_DATE_TYPE to selectionDateType,
                KEY_SHOULD_SHOW_ARRIVAL_DATE to shouldShowArrivalDate,
                KEY_IS_FROM_EXCHANGE to isFromExchange,
            )
        }

        private const val KEY_LOW_PRICES_DATA = "low_prices_dto"
        private const val KEY_SHOW_LOW_PRICES = "show_low_prices"
        private const val KEY_DATE_TYPE = "selected_date_type"
        private const val KEY_SHOULD_SHOW_ARRIVAL_DATE = "should_show_arrival_date"
        private const val KEY_IS_FROM_EXCHANGE = "is_from_exchange"
    }
}
