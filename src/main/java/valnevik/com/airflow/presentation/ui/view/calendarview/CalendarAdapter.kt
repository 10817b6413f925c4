/*
 * Drives a RecyclerView month calendar from a flat list of WeekItem entries: for each month,
 * starting with the current one, there is a header item followed by one row per ISO week, and each
 * row starts on a Monday. Binding a row walks its seven days and hides the days outside the row's
 * month. Every other day gets one cell state, chosen in a fixed priority: selected dates, past
 * days, days past the booking limit, then ordinary days, whose price labels come from minPrices,
 * hasFreeSeats and the per-month minimums in filteredMinPrices. Tapping a dated cell reaches
 * RowViewHolder.onClick, which reads the Date stored in the cell's tag and passes it to
 * selectDate. selectDate updates departureDate and returnDate, calls onDateSelected and rebinds
 * everything. The appearance fields and price maps are plain mutable state read during binding, so
 * changing them shows only after the next bind.
 */
package valnevik.com.airflow.presentation.ui.view.calendarview

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.util.color
import valnevik.com.util.getDp
import valnevik.com.util.spannable
import com.valnevik.R
import com.galnemex.extensionkit.equalDDMMYYYY
import com.galnemex.extensionkit.getDayOfMonth
import com.galnemex.extensionkit.getMonthOfYear
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.getYearOfDate
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.galnemex.views.WeekItem
import java.util.Date
import org.joda.time.DateTime

/**
 * The context is used both to inflate the row layouts and to load month names and colors, and
 * monthCount sets how many months the initial item list covers.
 */
class CalendarAdapter(
        val onDateSelected: (date: Date) -> Unit,
        val context: Context,
        monthCount: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Out-of-limit cells call this instead of selectDate, so tapping them leaves departureDate and
     * returnDate unchanged; when it is null the tap does nothing.
     */
    var onOutOfLimitDateSelected: ((date: Date) -> Unit)? = null

    /* Appearance */
    var rangeColor = -1
    var selectedTextColor = -1
    /**
     * Of these -1 defaults, only minPriceTextColor is checked against -1, in setItemActive; the
     * others are passed straight to setTextColor or setBackgroundColor.
     */
    var minPriceTextColor = -1
    var outOfLimitTextColor = -1
    var outOfLimitBgColor = -1

    var weekendColor = -1

    var bottomLabelSelectedColor = -1

    var departureDate: Date? = null
    var returnDate: Date? = null

    /**
     * SINGLE_SELECTION keeps only departureDate, while RANGE_SELECTION fills both dates by the
     * rules in selectDate.
     */
    var selectionType = DateSelectionType.SINGLE_SELECTION
    /**
     * Assigning a new value rebuilds every header and week row from the current month and redraws
     * the whole list.
     */
    var monthCount = monthCount
        set(value) {
            field = value
            items = generateWeekItems(value)
            notifyDataSetChanged()
        }
    /**
     * This is computed once from the constructor argument, so 12 months gives 360 days; assigning
     * monthCount later does not change it.
     */
    var bookingDaysLimit: Int = monthCount * 30

    var items: ArrayList<WeekItem>
    val monthNames: Array<String>
    /**
     * Keys are dates formatted with dateFormat, and every lookup formats the cell date the same
     * way, so the two must stay in step.
     */
    var minPrices = mapOf<String, Int>()
    var dateFormat = "yyyy-MM-dd"
    /**
     * Maps the value returned by getMonthOfYear() to the lowest price in that month;
     * setMinPriceCalendar fills it and setItemActive reads it.
     */
    var filteredMinPrices = hashMapOf<Int, Int?>()

    /**
     * When a date has no key here, the date and range-end cells treat it as having no free seats,
     * while setItemActive treats it as free.
     */
    var hasFreeSeats = mapOf<String, Boolean>()

    var defaultNoPriceText: String? = null

    var datesAreBold = true

    // Если true, то на границе ячейка с прайсом будет выведена "тенге"
    // иначе будет выведена просто цена
    var showTengeSign = true

    var bothDatesIcon: Drawable? = null
    var departureDateIcon: Drawable? = null
    var returnDateIcon: Drawable? = null

    var shouldShowTodaysText = true

    var isRangeSelectionSimple = true

    var shouldShowSelectedText = false

    /**
     * Used only when RANGE_SELECTION is active, both dates are set and isRangeSelectionSimple is
     * false; it decides which end of the range a tap moves.
     */
    var selectionDateType = SelectionDateType.DEPARTURE_DATE

    init {
        // items must be assigned here, before any binding, because it is a non-null var with no
        // initializer.
        items = generateWeekItems(monthCount)

        // The array is indexed by month - 1, so it must hold twelve names starting with January.
        monthNames = context.resources.getStringArray(R.array.months_names)
    }

    fun setTengeSign(showTengeSign: Boolean){
        this.showTengeSign = showTengeSign
    }

    fun setSimpleRangeSelection(isRangeSelectionSimple: Boolean) {
        this.isRangeSelectionSimple = isRangeSelectionSimple
    }

    fun setShouldSetTodaysText(shouldShowTodaysText: Boolean) {
        this.shouldShowTodaysText = shouldShowTodaysText
    }

    fun setShowSelectedText(shouldShowSelectedText: Boolean) {
        this.shouldShowSelectedText = shouldShowSelectedText
    }

    /**
     * A null value shows as an empty label in most cell states; setItemInactive assigns it to the
     * label as is.
     */
    fun setNoPriceText(defaultNoPriceText: String?) {
        this.defaultNoPriceText = defaultNoPriceText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is a month header, and every other value (2 for week rows) gets the
        // seven-day row layout.
        return when (viewType) {
            1 -> {
                val headerView = LayoutInflater.from(context).inflate(R.layout.view_calendar_header, parent, false)
                HeaderViewHolder(headerView)
            }
            else -> {
                val rowView = LayoutInflater.from(context).inflate(R.layout.view_calendar_row, parent, false)
                RowViewHolder(rowView)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        when (vh.getItemViewType()) {
            1 -> {
                val holder = vh as HeaderViewHolder
                // WeekItem months come from Joda's monthOfYear, which runs 1 to 12, hence the
                // shift to a zero-based array index.
                val monthName = monthNames[items[position].month - 1]

                val year = items[position].year
                val fullMonthName = "$monthName $year"

                // The text is "month year", and the year part is passed to color() with the light
                // gray color so it stands out from the month name.
                holder.monthName.setText(spannable(fullMonthName) {
                    val year = year.toString()
                    color(context.getCompatColor(R.color.color_gray_light), year).unaryPlus()
                })
            }
            2 -> {
                val holder = vh as RowViewHolder
                holder.configureBackground(position)

                for (textView in holder.dayItems) {
                    // The typeface is reapplied on every bind because row holders are recycled and
                    // may carry an earlier setting.
                    if (datesAreBold) {
                        textView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        textView.typeface = Typeface.DEFAULT
                    }
                }
                // Header items have no startDate; generateWeekItems gives one to every row, and
                // this guard keeps any undated row from being filled.
                if (items[position].startDate != null) {
                    fillByItems(holder, items[position].startDate!!, items[position].year, items[position].month)
                }
            }
        }
    }

    /**
     * For each month it adds a header (type 1), then one row (type 2) whose startDate is the
     * Monday (withDayOfWeek(1)) of each ISO week that touches the month. Weeks are counted by
     * weekOfWeekyear, so a month whose first and last days fall in different week-years needs the
     * special branch below.
     */
    fun generateWeekItems(monthCount: Int): ArrayList<WeekItem> {
        val weeksToReturn = arrayListOf<WeekItem>()
        val now = DateTime.now()

        for (i in 0..monthCount - 1) {
            val currentMonth = now.plusMonths(i)
            val month = currentMonth.monthOfYear
            val year = currentMonth.year
            weeksToReturn.add(WeekItem(1, month, year))
            // These are midnight of the 1st and of the last day of the month; their ISO week
            // numbers bound the rows that are added.
            val firstDayInMonth = DateTime(year, month, 1, 0, 0)
            val lastDayInMonth = firstDayInMonth.dayOfMonth().withMaximumValue()

            val firstWeek = firstDayInMonth.weekOfWeekyear
            var weekNumber = firstWeek
            val lastWeek = lastDayInMonth.weekOfWeekyear
            // Within one week-year the weeks simply run from firstWeek to lastWeek, for example
            // weeks 14 to 18 give five rows.
            if (firstDayInMonth.weekyear == lastDayInMonth.weekyear) {
                if (weekNumber > lastWeek) {
                    // continue; when we don't have weeks to process
                } else {
                    while (true) {
                        // This starts from the current time, so the row's startDate carries
                        // today's clock time rather than midnight.
                        val day = DateTime().withYear(year).withMonthOfYear(month).withWeekOfWeekyear(weekNumber).withDayOfWeek(1)
                        weeksToReturn.add(WeekItem(2, month, year, day.toDate()))

                        if (weekNumber == lastWeek) break
                        weekNumber++
                    }
                }
            } else {
                // The first and last days sit in different week-years. A January whose 1st is a
                // Friday starts in week 53 of the previous week-year, so this row is that week's
                // Monday, the last days of December, and the loop at 214 then adds weeks 1 to
                // lastWeek.
                val firstDay = firstDayInMonth.withWeekOfWeekyear(weekNumber).withDayOfWeek(1)
                weeksToReturn.add(WeekItem(2, month, year, firstDay.toDate()))

                weekNumber = firstDayInMonth.plusWeeks(1).weekOfWeekyear
                // Here the month ends in week 1 of the next week-year. For a December that starts
                // on a Sunday in week 48 and ends on a Tuesday in week 1, rows for weeks 49 to 52
                // are added, then week 1, whose Monday falls on the 30th.
                if (weekNumber > lastWeek) {
                    // the month ends in the first week of the next week-year
                    var tries = 1
                    while (weekNumber != lastWeek) {
                        weekNumber = firstDayInMonth.plusWeeks(tries++).weekOfWeekyear
                        val nextMonthDay =
                                if (weekNumber == 1) DateTime().withYear(year + 1).withMonthOfYear(1).withWeekyear(year + 1).withWeekOfWeekyear(weekNumber).withDayOfWeek(1)
                                else DateTime().withYear(year).withMonthOfYear(month).withWeekyear(year).withWeekOfWeekyear(weekNumber).withDayOfWeek(1)
                        weeksToReturn.add(WeekItem(2, month, year, nextMonthDay.toDate()))
                    }

                } else if (weekNumber > lastWeek) {
                    // continue; when we don't have weeks to process
                } else {
                    while (true) {
                        val nextDay = DateTime().withYear(year).withMonthOfYear(month).withWeekyear(year).withWeekOfWeekyear(weekNumber).withDayOfWeek(1)
                        weeksToReturn.add(WeekItem(2, month, year, nextDay.toDate()))

                        if (weekNumber == lastWeek) break
                        weekNumber++
                    }
                }
            }
        }
        return weeksToReturn
    }

    fun fillByItems(holder: CalendarAdapter.RowViewHolder, date: Date, year: Int, month: Int) {
        // today carries the current clock time, so the comparisons below against it work on full
        // instants, not on calendar days alone.
        val today         = DateTime.now()
        val limitFirstDay = today.plusDays(bookingDaysLimit)
        // Offsets 0 to 6 from the row's Monday line up with the holder lists, which run from
        // Monday to Sunday.
        for (i in 0 .. 6) {
            // The background and click listener are cleared first because recycled holders keep
            // the previous state. Each branch below sets its own listener, and hidden cells stay
            // unclickable.
            holder.containerItems[i].setBackgroundResource(android.R.color.transparent)
            holder.containerItems[i].setOnClickListener(null)

            val timeToSet = DateTime(date).plusDays(i)

            if (timeToSet.monthOfYear == month && timeToSet.year == year) {
                when {
                    // The order of these branches is the priority: a selected date draws as
                    // selected even when it is in the past or beyond the limit, and the same-day
                    // range comes before the separate departure and return checks.
                    departureDate != null && returnDate != null && datesAreEqual(DateTime(departureDate), DateTime(returnDate)) && datesAreEqual(timeToSet, DateTime(departureDate)) -> {
                        setItemIconBoth(holder, i, timeToSet.toDate())
                    }

                    departureDate != null && datesAreEqual(timeToSet, DateTime(departureDate)) -> {
                        setItemIconFrom(holder, i, timeToSet.toDate())
                    }

                    returnDate != null && datesAreEqual(timeToSet, DateTime(returnDate)) -> {
                        setItemIconTo(holder, i, timeToSet.toDate())
                    }

                    // The datesAreEqual guard keeps today active even when timeToSet's clock time
                    // is earlier than the current moment.
                    timeToSet < today && !datesAreEqual(timeToSet, today) -> {
                        setItemInactive(holder, i, timeToSet.toDate())
                    }

                    // This is strictly later than the same instant as limitFirstDay; the clock
                    // times of the two values decide the boundary day.
                    timeToSet > today.plusDays(bookingDaysLimit) -> {
                        setItemOutOfLimit(holder, i, timeToSet.toDate())
                    }

                    else -> {
                        setItemActive(holder, i, timeToSet.toDate())
                    }
                }
            } else {
                // This day belongs to a neighbouring month, so only the empty container stays
                // visible.
                holder.dayItems[i].visibility = View.INVISIBLE
                holder.bottomItems[i].visibility = View.INVISIBLE

                // The padding cell is tinted only when the row's month is at or after the limit
                // month. For example, with the limit in November, a December row of the same year
                // matches the first clause, and a February row of the next year matches the
                // second.
                val subscribeFlag = (limitFirstDay.monthOfYear <= month && limitFirstDay.year == year) ||
                                    (limitFirstDay.monthOfYear > month && (limitFirstDay.year + 1) == year)
                if (timeToSet > limitFirstDay && subscribeFlag) {
                    holder.containerItems[i].setBackgroundColor(context.getCompatColor(R.color.colorBgSubscribe))
                }
            }
        }
    }

    /**
     * Out-of-limit cells show the day number in the out-of-limit colors, hide the price label, and
     * route taps to onOutOfLimitDateSelected instead of to the selection logic.
     */
    fun setItemOutOfLimit(holder: CalendarAdapter.RowViewHolder, position: Int, date: Date) {
        with(holder) {
            val textViewLabel: TextView = dayItems[position]
            val containerView: FrameLayout = containerItems[position]
            val bottomLabel: TextView = bottomItems[position]

            textViewLabel.visibility = View.VISIBLE
            textViewLabel.text = date.getDayOfMonth().toString()
            textViewLabel.setTextColor(outOfLimitTextColor)
            textViewLabel.setBackgroundResource(0)
            containerView.setBackgroundColor(outOfLimitBgColor)
            containerView.setOnClickListener {
                onOutOfLimitDateSelected?.invoke(date)
            }
            containerView.isClickable = true
            bottomLabel.visibility = View.INVISIBLE
        }
    }

    fun setItemIconTo(holder: CalendarAdapter.RowViewHolder, position: Int, date: Date) {
        with(holder) {
            val textViewLabel: TextView = dayItems[position]
            val container: FrameLayout = containerItems[position]
            val priceLabel: TextView = bottomItems[position]

            priceLabel.visibility = View.VISIBLE

            // The Date in the tag is what RowViewHolder.onClick reads back and passes to
            // selectDate.
            container.tag = date

            container.isClickable = true
            container.setOnClickListener(holder)

            // With showTengeSign the label comes from getPriceString; without it, or when that
            // returns null, the bare number is used. If the date has no price the label becomes
            // "".
            var labelText = minPrices[date.toString(dateFormat)]?.let {
                val priceString = it.getPriceString()

                if (showTengeSign) {
                    priceString
                } else {
                    null
                }
            } ?: minPrices[date.toString(dateFormat)]?.toString()

            if (labelText == null) {
                labelText = ""
            }

            var isSeatFree = hasFreeSeats[date.toString(dateFormat)] ?: false
            // defaultNoPriceText replaces the label only when the date has no price and also no
            // free seats (a missing key counts as none).
            if (!isSeatFree || labelText == "") {
                if (!isSeatFree && labelText == "") {
                    labelText = defaultNoPriceText ?: ""
                }
            }
            priceLabel.visibility = View.VISIBLE
            priceLabel.text = labelText
            priceLabel.setTextColor(priceLabel.context.getCompatColor(R.color.colorCalendarSelectedMinPriceText))

            // With an icon, the icon replaces the background and the day number is hidden unless
            // shouldShowSelectedText is set. Without one, the cell falls back to rangeColor with
            // the selected text color.
            returnDateIcon?.let {
                container.background = it
                if (!shouldShowSelectedText) {
                    textViewLabel.visibility = View.INVISIBLE
                } else {
                    configureSelectedTextLabel(textViewLabel, date)
                    priceLabel.setTextColor(bottomLabelSelectedColor)
                }
            } ?: run {
                container.setBackgroundColor(rangeColor)
                configureSelectedTextLabel(textViewLabel, date)
                priceLabel.setTextColor(bottomLabelSelectedColor)
            }
        }
    }

    /**
     * This works like setItemIconTo but for the departure end, and its default price color is
     * light gray rather than the selected min-price color.
     */
    fun setItemIconFrom(holder: CalendarAdapter.RowViewHolder, position: Int, date: Date) {
        with(holder) {
            val textViewLabel: TextView = dayItems[position]
            val container: FrameLayout = containerItems[position]
            val priceLabel: TextView = bottomItems[position]

            priceLabel.visibility = View.VISIBLE

            container.tag = date

            container.isClickable = true
            container.setOnClickListener(holder)

            var labelText = minPrices[date.toString(dateFormat)]?.let {
                val priceString = it.getPriceString()

                if (showTengeSign) {
                    priceString
                } else {
                    null
                }
            } ?: minPrices[date.toString(dateFormat)]?.toString()

            if (labelText == null) {
                labelText = ""
            }

            val isSeatFree = hasFreeSeats[date.toString(dateFormat)] ?: false
            if (!isSeatFree || labelText == "") {
                if (!isSeatFree && labelText == "") {
                    labelText = defaultNoPriceText ?: ""
                }
            }
            priceLabel.visibility = View.VISIBLE
            priceLabel.text = labelText
            priceLabel.setTextColor(priceLabel.context.getCompatColor(R.color.color_gray_light))

            departureDateIcon?.let {
                container.background = it
                if (!shouldShowSelectedText) {
                    textViewLabel.visibility = View.INVISIBLE
                } else {
                    configureSelectedTextLabel(textViewLabel, date)
                    priceLabel.setTextColor(bottomLabelSelectedColor)
                }
            } ?: run {
                container.setBackgroundColor(rangeColor)
                configureSelectedTextLabel(textViewLabel, date)
                priceLabel.setTextColor(bottomLabelSelectedColor)
            }
        }
    }

    /**
     * Used when departure and return fall on the same day. The label is the tenge-formatted price,
     * else the bare price, else defaultNoPriceText. With bothDatesIcon, the day number and price
     * are both hidden unless shouldShowSelectedText is set.
     */
    fun setItemIconBoth(holder: CalendarAdapter.RowViewHolder, position: Int, date: Date) {
        with(holder) {
            val textViewLabel: TextView = dayItems[position]
            val container: FrameLayout = containerItems[position]
            val priceLabel: TextView = bottomItems[position]

            container.tag = date

            container.isClickable = true
            container.setOnClickListener(holder)

            var labelText: String? = minPrices[date.toString(dateFormat)]?.let {
                if (showTengeSign) {
                    it.getPriceString()
                } else {
                    null
                }
            }
            if (labelText == null && minPrices[date.toString(dateFormat)]?.toString() != null) {
                labelText = minPrices[date.toString(dateFormat)]?.toString()
            }
            if (labelText == null) {
                labelText = defaultNoPriceText ?: ""
            }

            if (bothDatesIcon != null) {
                container.background = bothDatesIcon

                if (!shouldShowSelectedText) {
                    textViewLabel.visibility = View.INVISIBLE
                } else {
                    configureSelectedTextLabel(textViewLabel, date)
                    priceLabel.setTextColor(bottomLabelSelectedColor)
                }

                if (!shouldShowSelectedText) {
                    priceLabel.visibility = View.INVISIBLE
                } else {
                    priceLabel.visibility = View.VISIBLE

                    priceLabel.text = labelText

                    priceLabel.setTextColor(priceLabel.context.getCompatColor(R.color.colorWhite))
                }

            } else {
                container.setBackgroundColor(rangeColor)
                configureSelectedTextLabel(textViewLabel, date)
                priceLabel.visibility = View.VISIBLE
                priceLabel.text = labelText
                // This raises the price label above its siblings in the container so the range
                // background does not cover it.
                priceLabel.bringToFront()
                priceLabel.setTextColor(bottomLabelSelectedColor)

            }

        }
    }

    fun setItemActive(holder: CalendarAdapter.RowViewHolder, position: Int, date: Date) {
        with(holder) {
            val textViewLabel: TextView = dayItems[position]
            val container: FrameLayout = containerItems[position]
            val priceLabel: TextView = bottomItems[position]

            textViewLabel.visibility = View.VISIBLE
            textViewLabel.text = date.getDayOfMonth().toString()
            // Every active day number takes weekendColor, whatever the day of the week.
            textViewLabel.setTextColor(weekendColor)

            container.tag = date

            container.isClickable = true
            container.setOnClickListener(holder)

            // Only days strictly between departure and return get rangeColor, because the two ends
            // are drawn by the icon methods.
            if (departureDate == null || returnDate == null || date <= departureDate || date >= returnDate) {
                container.setBackgroundColor(0)
            } else {
                container.setBackgroundColor(rangeColor)
            }

            priceLabel.visibility = View.VISIBLE

            // "Today" replaces the label only when today has no price, so a priced today shows its
            // price instead.
            if (shouldShowTodaysText && date.equalDDMMYYYY(Date()) &&
                minPrices[date.toString(dateFormat)] == null) {
                priceLabel.text = priceLabel.context.getString(R.string.today)
            } else {
                val price = minPrices[date.toString(dateFormat)]
                val isSeatFree = hasFreeSeats[date.toString(dateFormat)] ?: true
                val minPriceInMonth = filteredMinPrices[date.getMonthOfYear()]
                // The elvis operator binds to the inner if. With showTengeSign the label is
                // getPriceString, or the bare number if that returns null; without it the label is
                // always the bare number. With no price, defaultNoPriceText is used.
                val labelText = price?.let {
                    val priceString = it.getPriceString()
                    if (priceString != null && !showTengeSign) {
                        null
                    } else {
                        priceString
                    } ?: price.toString()
                } ?:  // if price == null
                        defaultNoPriceText

                priceLabel.text = labelText ?: ""

                when {
                    // if cell contains minPrice
                    minPriceInMonth == price && minPriceTextColor != -1 -> {
                        if (price != null && price == 0 || price == null) {
                            priceLabel.setTextColor(priceLabel.context.getCompatColor(R.color.gray))
                        } else {
                            priceLabel.setTextColor(minPriceTextColor)
                        }
                    }

                    // When no hasFreeSeats entry exists the day counts as free here, so only an
                    // explicit false reaches the no-seats branch.
                    isSeatFree -> {
                        if (price == null) {
                            priceLabel.setTextColor(priceLabel.context.getCompatColor(R.color.gray))
                        } else {
                            priceLabel.setTextColor(priceLabel.context.getCompatColor(R.color.color_gray_light))
                        }
                    }
                    else -> {
                        priceLabel.setTextColor(priceLabel.context.getCompatColor(R.color.colorNotSeats))
                        // Days with no seats show the bare number even when a formatted price
                        // string was set above.
                        if (priceLabel.text != "" && price != null) {
                            priceLabel.text = price.toString()
                        }
                    }

                }
            }
        }
    }

    /**
     * Past days show a gray day number and defaultNoPriceText, and get no click listener, so they
     * cannot be selected.
     */
    fun setItemInactive(holder: CalendarAdapter.RowViewHolder, position: Int, date: Date) {
        with(holder) {
            val textViewLabel: TextView = dayItems[position]
            val container: FrameLayout = containerItems[position]
            val priceLabel: TextView = bottomItems[position]

            textViewLabel.visibility = View.VISIBLE
            textViewLabel.text = date.getDayOfMonth().toString()
            textViewLabel.setTextColor(textViewLabel.context.getCompatColor(R.color.color_gray_light))
            textViewLabel.setBackgroundResource(0)
            container.setBackgroundColor(0)

            container.setOnClickListener(null)
            priceLabel.visibility = View.VISIBLE
            priceLabel.text = defaultNoPriceText
            priceLabel.setTextColor(priceLabel.context.getCompatColor(R.color.gray))
        }
    }

    fun configureSelectedTextLabel(textViewLabel: TextView, date: Date) {
        textViewLabel.visibility = View.VISIBLE
        textViewLabel.text = date.getDayOfMonth().toString()
        textViewLabel.setTextColor(selectedTextColor)
    }

    /**
     * Compares only the calendar fields of each DateTime, so the clock time does not matter; each
     * value is read in its own time zone.
     */
    fun datesAreEqual(first: DateTime, second: DateTime): Boolean {
        return first.dayOfMonth == second.dayOfMonth &&
                first.monthOfYear == second.monthOfYear &&
                first.year == second.year
    }

    /**
     * Replaces minPrices and, for each month, stores the lowest price. For example, two entries in
     * one month priced 5000 and 4200 store 4200. filteredMinPrices is not cleared, so months
     * missing from the new map keep their earlier values. Every key must parse with dateFormat.
     */
    fun setMinPriceCalendar(minPrices: Map<String, Int>) {
        this.minPrices = minPrices
        minPrices
                .entries
                .groupBy {
                    it.key.toDate(dateFormat).getMonthOfYear()
                            .toInt()
                }
                .forEach { (month, valuesInMonth) ->
                    filteredMinPrices.put(month, valuesInMonth.minByOrNull { (_, value) -> value }?.value)
                }
    }

    /**
     * For a range with only departure set on the 10th, tapping the 15th sets return to the 15th,
     * while tapping the 8th sets both dates to the 8th, making a one-day range. onDateSelected
     * runs after the dates are updated, then every row is rebound.
     */
    fun selectDate(date: Date) {
        when (selectionType) {
            DateSelectionType.SINGLE_SELECTION -> {
                departureDate = date
                returnDate = null
            }
            DateSelectionType.RANGE_SELECTION -> {
                if (departureDate == null && returnDate == null) {
                    departureDate = date
                    returnDate = null
                } else if (departureDate != null && returnDate != null) {
                    // The simple mode starts a new range from the tapped date. The other mode
                    // moves the end picked by selectionDateType, and collapses the range to one
                    // day when the tap would cross the opposite end.
                    if (isRangeSelectionSimple) {
                        departureDate = date
                        returnDate = null
                    } else {
                        when (selectionDateType) {
                            SelectionDateType.DEPARTURE_DATE -> {
                                if (date >= returnDate!!) {
                                    departureDate = date
                                    returnDate = date
                                } else {
                                    departureDate = date
                                }
                            }
                            SelectionDateType.ARRIVAL_DATE   -> {
                                if (date <= departureDate!!) {
                                    departureDate = date
                                    returnDate    = date
                                } else {
                                    returnDate    = date
                                }
                            }
                        }

                    }

                } else if (departureDate != null) {
                    if (date <= departureDate!!) {
                        departureDate = date
                        returnDate = date
                    } else {
                        returnDate = date
                    }
                } else {
                    // This branch is reached only when returnDate is set and departureDate is
                    // null.
                    returnDate = date
                }
            }
        }
        onDateSelected(date)
        notifyDataSetChanged()
    }

    fun setBottomLabelTextColor(color: Int) {
        bottomLabelSelectedColor = color
    }

    fun setOutOfLimitDateColors(textColor: Int, bgColor: Int) {
        outOfLimitTextColor = textColor
        outOfLimitBgColor = bgColor
    }

    /**
     * Headers come first in each month's block, so this finds the header's index, or -1 if the
     * month is not listed. It adds one to getMonthOfYear() before comparing with the item months,
     * which run 1 to 12.
     */
    fun getFirstPosition(date: Date): Int {
        return items.indexOfFirst { it.month == date.getMonthOfYear() + 1 && it.year == date.getYearOfDate() }
    }

    // the row right before each month header is the last week of the previous month
    fun getIndicesOfLastWeeks(): List<Int> {
        // Headers are the only items without a startDate, so each header's index minus one is the
        // previous month's last row. The first header gives -1, which is dropped, and the final
        // month's last row has no header after it, so it is not in the list.
        return items
                .mapIndexed { index,     item ->
                    index to item
                }
                .filter {     (_,     item) -> item.startDate == null }
                .map {     (index, _) -> index.dec() }
                .filter {     idx -> idx >= 0 }
    }

    fun setWeekDayIsBold(isBold: Boolean) {
        // nothing here
    }

    fun setWeekDayIsAllCaps(isAllCaps: Boolean) {
        // nothing here
    }

    fun setHeaderIsAllCaps(isAllCaps: Boolean) {
        // nothing here
    }

    fun setHeaderYear(showYear: Boolean) {
        // nothing here
    }

    /**
     * Headers hold only the month-and-year text view.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val monthName = itemView.findViewById(R.id.monthName) as TextView
    }

    /**
     * Binds one seven-day row. The three parallel lists are filled in Monday-to-Sunday order, and
     * fillByItems and the setItem methods index them by day offset, so the order must match the
     * Monday startDate.
     */
    inner class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val mondayContainer = itemView.findViewById(R.id.mondayContainer) as FrameLayout
        val monday = itemView.findViewById(R.id.monday) as TextView
        val mondayBottomLabel = itemView.findViewById(R.id.mondayBottomLabel) as TextView

        val tuesdayContainer = itemView.findViewById(R.id.tuesdayContainer) as FrameLayout
        val tuesday = itemView.findViewById(R.id.tuesday) as TextView
        val tuesdayBottomLabel = itemView.findViewById(R.id.tuesdayBottomLabel) as TextView

        val wednesdayContainer = itemView.findViewById(R.id.wednesdayContainer) as FrameLayout
        val wednesday = itemView.findViewById(R.id.wednesday) as TextView
        val wednesdayBottomLabel = itemView.findViewById(R.id.wednesdayBottomLabel) as TextView

        val thursdayContainer = itemView.findViewById(R.id.thursdayContainer) as FrameLayout
        val thursday = itemView.findViewById(R.id.thursday) as TextView
        val thursdayBottomLabel = itemView.findViewById(R.id.thursdayBottomLabel) as TextView

        val fridayContainer = itemView.findViewById(R.id.fridayContainer) as FrameLayout
        val friday = itemView.findViewById(R.id.friday) as TextView
        val fridayBottomLabel = itemView.findViewById(R.id.fridayBottomLabel) as TextView

        val saturdayContainer = itemView.findViewById(R.id.saturdayContainer) as FrameLayout
        val saturday = itemView.findViewById(R.id.saturday) as TextView
        val saturdayBottomLabel = itemView.findViewById(R.id.saturdayBottomLabel) as TextView

        val sundayContainer = itemView.findViewById(R.id.sundayContainer) as FrameLayout
        val sunday = itemView.findViewById(R.id.sunday) as TextView
        val sundayBottomLabel = itemView.findViewById(R.id.sundayBottomLabel) as TextView

        val weekContainer    = itemView.findViewById(R.id.weekContainer) as LinearLayout

        var dayItems         = ArrayList<TextView>()
        var containerItems   = ArrayList<FrameLayout>()
        var bottomItems      = ArrayList<TextView>()

        init {
            // Every container gets this holder as a listener here, but fillByItems clears it on
            // each bind and sets it again only for dated cell states.
            mondayContainer.setOnClickListener(this)
            dayItems.add(monday)
            containerItems.add(mondayContainer)
            bottomItems.add(mondayBottomLabel)

            tuesdayContainer.setOnClickListener(this)
            dayItems.add(tuesday)
            containerItems.add(tuesdayContainer)
            bottomItems.add(tuesdayBottomLabel)

            wednesdayContainer.setOnClickListener(this)
            dayItems.add(wednesday)
            containerItems.add(wednesdayContainer)
            bottomItems.add(wednesdayBottomLabel)

            thursdayContainer.setOnClickListener(this)
            dayItems.add(thursday)
            containerItems.add(thursdayContainer)
            bottomItems.add(thursdayBottomLabel)

            fridayContainer.setOnClickListener(this)
            dayItems.add(friday)
            containerItems.add(fridayContainer)
            bottomItems.add(fridayBottomLabel)

            saturdayContainer.setOnClickListener(this)
            dayItems.add(saturday)
            containerItems.add(saturdayContainer)
            bottomItems.add(saturdayBottomLabel)

            sundayContainer.setOnClickListener(this)
            dayItems.add(sunday)
            containerItems.add(sundayContainer)
            bottomItems.add(sundayBottomLabel)
        }

        /**
         * getIndicesOfLastWeeks scans all items on every bind. The last row of a month gets 20dp
         * of bottom padding and its own background drawable, and other rows reset both because
         * holders are recycled.
         */
        fun configureBackground(position: Int) {
            val lastIndices: List<Int> = getIndicesOfLastWeeks()
            if (lastIndices.contains(position)) {
                weekContainer.setPadding(0, 0, 0, 20.getDp())
                weekContainer.setBackgroundResource(R.drawable.calendar_last_row_background)
            } else {
                weekContainer.setPadding(0, 0, 0, 0)
                weekContainer.setBackgroundResource(R.drawable.calendar_row_background)
            }

        }

        override fun onClick(v: View) {
            // Only cells given a Date tag by the icon methods or setItemActive respond. The tag is
            // cast to Date, so nothing else may be stored in it.
            v.tag?.let {
                val date = it as Date
                selectDate(date)
            }
        }

    }

}
