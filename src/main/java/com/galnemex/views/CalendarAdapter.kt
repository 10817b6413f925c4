/*
 * Builds a scrollable calendar for a RecyclerView from a flat list of items: one month header
 * (type 1) followed by that month's week rows (type 2), covering monthCount months starting from
 * the current month. For a week row, onBindViewHolder calls fillByItems, which picks one state for
 * each of the seven days (outside the month, selected, past, beyond the booking limit, or active)
 * and styles it with the matching setItem* method. A click on a day cell goes through
 * RowViewHolder.onClick to selectDate, which moves departureDate and returnDate according to the
 * selection mode, reports the clicked date and rebinds every row. Prices and seat availability are
 * looked up in maps keyed by the date formatted with dateFormat. Apart from setMonthCount, the
 * setters only store a value and do not redraw anything.
 */
package com.galnemex.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.equalDDMMYYYY
import com.galnemex.extensionkit.getDayOfMonth
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.toString
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import com.valnevik.R
import valnevik.com.airflow.presentation.ui.view.calendarview.DateSelectionType
import valnevik.com.airflow.presentation.ui.view.calendarview.SelectionDateType

class CalendarAdapter(private val onDateSelected: (date: Date) -> Unit,
                      private val context: Context,
                      monthCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Colour ints passed straight to setTextColor or setBackgroundColor; -1 is only the start
     * value until a setter runs, and as an ARGB int it is opaque white.
     */
    private var weekendColor: Int = -1
    private var bottomLabelSelectedColor: Int = -1
    /**
     * A colour resource id rather than a colour int, since it goes through ContextCompat.getColor;
     * while it stays -1 the minimum-price colouring in setItemActive is skipped.
     */
    private var minPriceTextColor: Int = -1
    private var outOfLimitTextColor: Int = -1
    private var outOfLimitBgColor: Int = -1
    private var bothDatesIcon: Drawable? = null
    private var selectedTextColor: Int = -1
    private var rangeColor: Int = -1
    private var departureDateIcon: Drawable? = null
    private var returnDateIcon: Drawable? = null
    /**
     * The current selection. selectDate and the two setters write it; fillByItems reads it to pick
     * selected cells, and setItemActive reads it to shade the days in between.
     */
    private var departureDate: Date? = null
    private var returnDate: Date? = null
    /**
     * Fallback bottom label for a day that has no price; null falls through to an empty label.
     */
    private var defaultNoPriceText: String? = null
    /**
     * When a selection icon is set, decides whether the day number (and, for a same-day selection,
     * the bottom label) stays visible on top of the icon.
     */
    private var shouldShowSelectedText: Boolean = false
    /**
     * Called for days beyond the booking limit instead of selectDate, so clicking such a day never
     * changes the selection. It is read at click time, so assigning it after binding still takes
     * effect.
     */
    var onOutOfLimitDateSelected: ((date: Date) -> Unit)? = null
    /**
     * Smallest non-null price from setMinPriceCalendar; null when the map is empty or holds only
     * nulls.
     */
    private var minPrice: Int? = null


    private var selectionType = DateSelectionType.SINGLE_SELECTION
    private var monthCount: Int = monthCount

    /**
     * Anchored to the moment it is built, so the first month is the current one at construction.
     * Only setMonthCount rebuilds it.
     */
    private var items = generateWeekItems(monthCount)
    /**
     * Number of days from now after which a day counts as out of limit; by default it approximates
     * 30 days per month, so 12 months give 360 days.
     */
    private var bookingDaysLimit: Int = monthCount * 30
    /**
     * Keys must be formatted with the same dateFormat pattern as the lookups (yyyy-MM-dd),
     * otherwise no price is ever found.
     */
    private var minPrices: Map<String, Int?> = mapOf()
    /**
     * A missing key counts as seats available in setItemActive but as no seats in the three
     * selected-day methods.
     */
    private var hasFreeSeats: Map<String, Boolean> = mapOf()

    /**
     * Indexed with month - 1, so the array needs twelve entries in calendar order.
     */
    private val monthNames = context.resources.getStringArray(R.array.months_names)

    private var showTengeSign: Boolean = true
    private var headerIsAllCaps = true
    private var showHeaderYear = true
    private var datesAreBold = true
    private var weekDayAreBold = true
    private var weekDaysAreAllCaps = true
    private var dateFormat = "yyyy-MM-dd"
    private var shouldShowTodaysText = true
    /**
     * When both ends are already chosen, a simple range starts over on the next click; otherwise
     * selectionDateType decides which end the click moves.
     */
    private var isRangeSelectionSimple = true
    private var selectionDateType = SelectionDateType.DEPARTURE_DATE

    /**
     * One week row of seven cells. Cell i is Monday plus i days, and the three parallel lists
     * share that index, so the add order in init must stay Monday to Sunday. The holder itself is
     * the click listener for selectable cells.
     */
    inner class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val mondayContainer: FrameLayout = itemView.findViewById(R.id.mondayContainer)
        private val monday: TextView = itemView.findViewById(R.id.monday)
        private val mondayBottomLabel: TextView = itemView.findViewById(R.id.mondayBottomLabel)
        private val tuesdayContainer: FrameLayout = itemView.findViewById(R.id.tuesdayContainer)
        private val tuesday: TextView = itemView.findViewById(R.id.tuesday)
        private val tuesdayBottomLabel: TextView = itemView.findViewById(R.id.tuesdayBottomLabel)
        private val wednesdayContainer: FrameLayout = itemView.findViewById(R.id.wednesdayContainer)
        private val wednesday: TextView = itemView.findViewById(R.id.wednesday)
        private val wednesdayBottomLabel: TextView = itemView.findViewById(R.id.wednesdayBottomLabel)
        private val thursdayContainer: FrameLayout = itemView.findViewById(R.id.thursdayContainer)
        private val thursday: TextView = itemView.findViewById(R.id.thursday)
        private val thursdayBottomLabel: TextView = itemView.findViewById(R.id.thursdayBottomLabel)
        private val fridayContainer: FrameLayout = itemView.findViewById(R.id.fridayContainer)
        private val friday: TextView = itemView.findViewById(R.id.friday)
        private val fridayBottomLabel: TextView = itemView.findViewById(R.id.fridayBottomLabel)
        private val saturdayContainer: FrameLayout = itemView.findViewById(R.id.saturdayContainer)
        private val saturday: TextView = itemView.findViewById(R.id.saturday)
        private val saturdayBottomLabel: TextView = itemView.findViewById(R.id.saturdayBottomLabel)
        private val sundayContainer: FrameLayout = itemView.findViewById(R.id.sundayContainer)
        private val sunday: TextView = itemView.findViewById(R.id.sunday)
        private val sundayBottomLabel: TextView = itemView.findViewById(R.id.sundayBottomLabel)

        val dayItems: ArrayList<TextView> = arrayListOf()
        val containerItems: ArrayList<FrameLayout> = arrayListOf()
        val bottomItems: ArrayList<TextView> = arrayListOf()

        /**
         * Gives every container this listener at creation; fillByItems clears it again on each
         * bind, and only the setItem* methods for selectable days put it back.
         */
        init {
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
         * The tag is the Date that setItemActive or a selected-day method stored on this cell.
         * Cells without this listener never reach here, so a stale tag on a past or hidden cell is
         * never used.
         */
        override fun onClick(v: View) {
            val date = v.tag as Date?
            if (date != null) {
                selectDate(date)
            }
        }
    }

    /**
     * Month title plus the seven weekday labels, restyled on each bind from the header flags.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val monthName: TextView = itemView.findViewById(R.id.monthName)
        private val monday: TextView = itemView.findViewById(R.id.monday)
        private val tuesday: TextView = itemView.findViewById(R.id.tuesday)
        private val wednesday: TextView = itemView.findViewById(R.id.wednesday)
        private val thursday: TextView = itemView.findViewById(R.id.thursday)
        private val friday: TextView = itemView.findViewById(R.id.friday)
        private val saturday: TextView = itemView.findViewById(R.id.saturday)
        private val sunday: TextView = itemView.findViewById(R.id.sunday)

        val weekDayList: ArrayList<TextView> = arrayListOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the WeekItem's itemType, 1 for a header and 2 for a week row, which
     * onCreateViewHolder and onBindViewHolder switch on.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // month header
            1 -> {
                holder as HeaderViewHolder
                // months are 1-based, so month 1 reads the first array entry.
                var monthName = monthNames[items[position].month - 1]
                val year = items[position].year
                // Four outcomes: all caps with year gives "NAME YEAR" in upper case, all caps
                // without year gives "NAME", and the same two forms keep their original case when
                // headerIsAllCaps is false.
                monthName =
                        if (headerIsAllCaps) {
                            val dateString = "$monthName $year"
                            if (showHeaderYear) dateString.uppercase(Locale.getDefault()) else monthName.uppercase(
                                    Locale.getDefault()
                            )
                        } else {
                            val dateString = "$monthName $year"
                            if (showHeaderYear) dateString else monthName
                        }
                holder.monthName.text = monthName

                // Applied on every bind because holders are recycled and may carry another
                // header's styling; map is used only for its side effect.
                holder.weekDayList.map {
                    if (weekDayAreBold) {
                        it.setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                        it.setTypeface(Typeface.DEFAULT)
                    }
                    it.isAllCaps = weekDaysAreAllCaps
                }
            }
            // week row
            2 -> {
                holder as RowViewHolder


                holder.dayItems.map {
                    if (datesAreBold) {
                        it.setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                        it.setTypeface(Typeface.DEFAULT)
                    }
                }

                // startDate is the Monday that begins this row; a row without it keeps whatever it
                // showed when last bound.
                val date = items[position].startDate
                if (date != null) {
                    fillByItems(holder, date, items[position].year, items[position].month)
                }
            }
        }
    }

    /**
     * Any viewType other than 1 is inflated as a week row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View

        return when (viewType) {
            // month header
            1 -> {
                itemView = LayoutInflater.from(context).inflate(R.layout.ok_cv_lib_view_calendar_header, parent, false)
                HeaderViewHolder(itemView)
            }

            else -> {
                itemView = LayoutInflater.from(context).inflate(R.layout.ok_cv_lib_view_calendar_row, parent, false)
                RowViewHolder(itemView)
            }
        }
    }

    /**
     * Styles the seven cells of one row. date is the row's Monday, and year and month name the
     * month the row belongs to, so the same calendar week can be drawn twice, once under each
     * neighbouring month, with each copy hiding the other month's days.
     */
    private fun fillByItems(holder: RowViewHolder, date: Date, year: Int, month: Int) {
        // Includes the time of day. Past days are still detected by calendar date through
        // datesAreEqual, so today stays selectable even though its midnight is earlier than now.
        val actualDate: DateTime = DateTime.now()

        // Also keeps the current time of day; days are compared to it as instants.
        val lastBookingDate: DateTime = actualDate.plusDays(bookingDaysLimit)

        for (i in 0..6) {
            // Resets background and listener first because a recycled cell may still carry the
            // previous row's state.
            holder.containerItems[i].setBackgroundResource(android.R.color.transparent)
            holder.containerItems[i].setOnClickListener(null)
            val dateTimeItem = DateTime(date).plusDays(i)

            // The day belongs to the previous or next month, so its cell stays blank; for a month
            // that starts on a Wednesday, cells 0 and 1 are hidden.
            if (dateTimeItem.monthOfYear != month || dateTimeItem.year != year) {
                holder.dayItems[i].visibility = View.INVISIBLE
                holder.bottomItems[i].visibility = View.INVISIBLE
                val lastBookingMonth = lastBookingDate.monthOfYear
                // True when the row's month is at or after the last bookable month, including a
                // year wrap: with the last bookable month November and a row in February of the
                // next year, 11 > 2 and the year is one more, so hidden cells past the limit get
                // the shaded background too.
                val isNextDate = (lastBookingMonth <= month && lastBookingDate.year == year)
                                || (lastBookingDate.monthOfYear > month && lastBookingDate.year + 1 == year)
                if (dateTimeItem > lastBookingDate && isNextDate) {
                    holder.containerItems[i].setBackgroundColor(ContextCompat.getColor(context, R.color.colorBgSubscribe))
                }
                continue
            }

            // The checks run in a fixed order and each match ends with continue: same-day
            // selection, then departure, then return, then past, then the limit. A selected day is
            // therefore drawn as selected even if it is past or beyond the limit.
            if (departureDate != null && this.returnDate != null &&
                    datesAreEqual(DateTime(departureDate), DateTime(returnDate)) && datesAreEqual(dateTimeItem, DateTime(departureDate))) {
                setItemIconBoth(holder, i, dateTimeItem.toDate())
                continue
            }

            if (departureDate != null && datesAreEqual(dateTimeItem, DateTime(departureDate))) {
                setItemIconFrom(holder, i, dateTimeItem.toDate())
                continue
            }

            if (returnDate != null && datesAreEqual(dateTimeItem, DateTime(returnDate))) {
                setItemIconTo(holder, i, dateTimeItem.toDate())
                continue
            }

            // Strictly before today's calendar date; the equality check keeps today's cell active.
            if (dateTimeItem < actualDate && !datesAreEqual(dateTimeItem, actualDate)) {
                setItemInactive(holder, i, dateTimeItem.toDate())
                continue
            }

            if (dateTimeItem > lastBookingDate) {
                setItemOutOfLimit(holder, i, dateTimeItem.toDate())
            } else {
                setItemActive(holder, i, dateTimeItem.toDate())
            }
        }
    }

    /**
     * Compares only day, month and year, each read in the DateTime's own zone, so times of day are
     * ignored.
     */
    private fun datesAreEqual(first: DateTime, second: DateTime): Boolean {
        return first.dayOfMonth == second.dayOfMonth &&
                first.monthOfYear == second.monthOfYear &&
                first.year == second.year
    }

    fun setBottomLabelTextColor(color: Int) {
        bottomLabelSelectedColor = color
    }

    /**
     * Draws a selectable, unselected day with its price label.
     */
    private fun setItemActive(holder: RowViewHolder, position: Int, date: Date) {
        val dayItem = holder.dayItems[position]
        val containerItem = holder.containerItems[position]
        val bottomItem = holder.bottomItems[position]
        dayItem.visibility = View.VISIBLE
        dayItem.text = date.getDayOfMonth().toString()
        // Cells 5 and 6 are Saturday and Sunday because the row lists start on Monday.
        if (position == 5 || position == 6) {
            dayItem.setTextColor(weekendColor)
            dayItem.setTextColor(weekendColor)
        } else {
            dayItem.setTextColor(ContextCompat.getColor(dayItem.context, R.color.colorActive))
        }
        // Stored for onClick, which passes it to selectDate.
        containerItem.tag = date
        containerItem.isClickable = true
        containerItem.setOnClickListener(holder)

        val departureDate = this.departureDate
        val returnDate = this.returnDate
        // Only days strictly between the two ends are shaded; the ends themselves are drawn by the
        // selected-day methods.
        if (departureDate != null && returnDate != null && date > departureDate && date < returnDate) {
            containerItem.setBackgroundColor(rangeColor)
        } else {
            containerItem.setBackgroundColor(Color.TRANSPARENT)
        }

        bottomItem.visibility = View.VISIBLE
        // The today label replaces the price only when today has no price entry.
        if (shouldShowTodaysText && date.equalDDMMYYYY(Date()) && minPrices[date.toString(dateFormat)] == null) {
            bottomItem.text = bottomItem.context.getString(R.string.today)
        } else {
            val price = minPrices[date.toString(dateFormat)]
            val hasSeats: Boolean = hasFreeSeats[date.toString(dateFormat)] ?: true

            // getPriceString's result is used only when showTengeSign is true; otherwise the plain
            // number is used, so a price of 15000 shows as "15000". With no price the label falls
            // back to defaultNoPriceText, then to an empty string.
            var text = if(price != null) price.getPriceString() else null
            text = if (showTengeSign) { text } else null
            text = text ?: if(price != null) "$price" else null
            text = text ?: defaultNoPriceText ?: ""

            bottomItem.text = text
            // minPrice == price also holds when both are null, that is when no day has a price and
            // this day has none; such days, and a minimum price of 0, take colorToday instead of
            // the minimum-price colour.
            if (minPrice == price && minPriceTextColor != -1) {
                if (price != null && price != 0) {
                    bottomItem.setTextColor(ContextCompat.getColor(bottomItem.context, minPriceTextColor))
                } else {
                    bottomItem.setTextColor(ContextCompat.getColor(bottomItem.context, R.color.colorToday))
                }
            } else if (hasSeats) {
                bottomItem.setTextColor(ContextCompat.getColor(bottomItem.context, R.color.colorActive))
            } else {
                bottomItem.setTextColor(ContextCompat.getColor(bottomItem.context, R.color.colorNotSeats))
                // Wraps a non-empty price in the no_seats format string; an empty label stays
                // empty.
                if (bottomItem.text != "") {
                    bottomItem.text = bottomItem.context.getString(R.string.no_seats, bottomItem.text.toString())
                }
            }
        }
    }

    /**
     * Past day: greyed out, not clickable, and without a bottom label.
     */
    private fun setItemInactive(holder: RowViewHolder, position: Int, date: Date) {
        val dayItem = holder.dayItems[position]
        val containerItem = holder.containerItems[position]
        val bottomItem = holder.bottomItems[position]

        dayItem.visibility = View.VISIBLE
        dayItem.text = date.getDayOfMonth().toString()
        dayItem.setTextColor(ContextCompat.getColor(dayItem.context, R.color.colorInactive))
        dayItem.setBackgroundResource(0)
        containerItem.setBackgroundColor(Color.TRANSPARENT)
        containerItem.setOnClickListener(null)
        bottomItem.visibility = View.INVISIBLE
    }

    /**
     * Day past the booking limit: shown in the out-of-limit colours, with a click going only to
     * onOutOfLimitDateSelected and never to selectDate.
     */
    private fun setItemOutOfLimit(holder: RowViewHolder, position: Int, date: Date) {
        val dayItem = holder.dayItems[position]
        val containerItem = holder.containerItems[position]
        val bottomItem = holder.bottomItems[position]

        dayItem.visibility = View.VISIBLE
        dayItem.text = date.getDayOfMonth().toString()
        dayItem.setTextColor(outOfLimitTextColor)
        dayItem.setBackgroundResource(0)
        containerItem.setBackgroundColor(outOfLimitBgColor)
        containerItem.setOnClickListener { onOutOfLimitDateSelected?.invoke(date) }
        containerItem.isClickable = true
        bottomItem.visibility = View.INVISIBLE
    }

    /**
     * Draws the departure day. The label depends on price and seats: a price with seats shows the
     * price, no price and no seats shows defaultNoPriceText, and the remaining cases (a price
     * without seats, or seats without a price) go through the no_seats format.
     */
    private fun setItemIconFrom(holder: RowViewHolder, position: Int, date: Date) {
        val dayItem = holder.dayItems[position]
        val containerItem = holder.containerItems[position]
        val bottomItem = holder.bottomItems[position]

        bottomItem.visibility = View.VISIBLE
        containerItem.tag = date
        containerItem.isClickable = true
        containerItem.setOnClickListener(holder)
        var text = minPrices[date.toString(dateFormat)]?.let { price -> price.getPriceString() }
        text = if (showTengeSign) { text } else null
        text = text ?: minPrices[date.toString(dateFormat)]?.toString()
        if (text == null) {
            text = ""
        }
        val hasSeats = hasFreeSeats[date.toString(dateFormat)] ?: false
        bottomItem.visibility = View.VISIBLE
        bottomItem.text = when {
            hasSeats && text != "" -> text
            !hasSeats && text == "" -> defaultNoPriceText ?: ""
            else -> bottomItem.context.getString(R.string.no_seats, text)
        }
        // Default label colour; the icon branches below may replace it with
        // bottomLabelSelectedColor.
        bottomItem.setTextColor(ContextCompat.getColor(bottomItem.context, R.color.colorCalendarSelectedMinPriceText))

        // With an icon, the drawable replaces the cell background and shouldShowSelectedText
        // decides whether the day number is drawn; without one, the cell falls back to rangeColor
        // and always shows the number.
        if (departureDateIcon != null) {
            containerItem.background = departureDateIcon
            if (shouldShowSelectedText) {
                configureSelectedTextLabel(dayItem, date)
                bottomItem.setTextColor(bottomLabelSelectedColor)
            } else {
                dayItem.visibility = View.INVISIBLE
            }
        } else {
            containerItem.setBackgroundColor(rangeColor)
            configureSelectedTextLabel(dayItem, date)
            bottomItem.setTextColor(bottomLabelSelectedColor)
        }
    }

    /**
     * Draws the return day with the same label rules as setItemIconFrom, using returnDateIcon.
     * When the icon is set and the day number is shown, the bottom label keeps
     * colorCalendarSelectedMinPriceText.
     */
    private fun setItemIconTo(holder: RowViewHolder, position: Int, date: Date) {
        val dayItem = holder.dayItems[position]
        val containerItem = holder.containerItems[position]
        val bottomItem = holder.bottomItems[position]

        bottomItem.visibility = View.VISIBLE
        containerItem.tag = date
        containerItem.isClickable = true
        containerItem.setOnClickListener(holder)

        var text = minPrices[date.toString(dateFormat)]?.let { price -> price.getPriceString() }
        text = if (showTengeSign) { text } else null
        text = text ?: minPrices[date.toString(dateFormat)]?.toString()
        if (text == null) {
            text = ""
        }
        val hasSeats = hasFreeSeats[date.toString(dateFormat)] ?: false
        bottomItem.visibility = View.VISIBLE
        bottomItem.text = when {
            hasSeats && text != "" -> text
            !hasSeats && text == "" -> defaultNoPriceText ?: ""
            else -> bottomItem.context.getString(R.string.no_seats, text)
        }

        bottomItem.setTextColor(ContextCompat.getColor(bottomItem.context, R.color.colorCalendarSelectedMinPriceText))

        if (returnDateIcon != null) {
            containerItem.background = returnDateIcon
            if (shouldShowSelectedText) {
                configureSelectedTextLabel(dayItem, date)
            } else {
                dayItem.visibility = View.INVISIBLE
            }
        } else {
            containerItem.setBackgroundColor(rangeColor)
            configureSelectedTextLabel(dayItem, date)
            bottomItem.setTextColor(bottomLabelSelectedColor)
        }
    }

    /**
     * In single mode every click becomes the departure date. In range mode: with nothing chosen
     * the click becomes the departure; with only a departure, a click on or before it restarts,
     * while a later click sets the return; with only a return, the click replaces it. With both
     * chosen, a simple range restarts; otherwise DEPARTURE_DATE moves the departure (collapsing
     * both ends onto a click on or after the return), and ARRIVAL_DATE moves the return
     * (collapsing onto a click on or before the departure).
     */
    private fun selectDate(date: Date) {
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
                    if (isRangeSelectionSimple) {
                        this.departureDate = date
                        this.returnDate = null
                    } else {
                        when (selectionDateType) {
                            SelectionDateType.DEPARTURE_DATE -> {
                                if (date >= returnDate!!) {
                                    this.departureDate = date
                                    this.returnDate = date
                                } else {
                                    this.departureDate = date
                                }
                            }
                            SelectionDateType.ARRIVAL_DATE -> {
                                if (date <= departureDate!!) {
                                    this.departureDate = date
                                    this.returnDate = date
                                } else {
                                    this.returnDate = date
                                }
                            }
                            else -> {}
                        }
                    }
                } else if (departureDate != null) {
                    if (date <= departureDate!!) {
                        departureDate = date
                        returnDate = null
                    } else {
                        returnDate = date
                    }
                } else {
                    returnDate = date
                }
            }
        }
        // The callback gets the clicked date rather than the resulting range.
        onDateSelected.invoke(date)
        // A full rebind is needed because the shaded range can span many rows and months.
        this.notifyDataSetChanged()
    }

    /**
     * For each month from the current one, adds a header and then one row per ISO week that
     * touches the month, each row carrying that month and the week's Monday. Weeks are counted
     * with Joda's weekOfWeekyear and weekyear, which differ from the calendar year around New
     * Year, hence the separate branches.
     */
    private fun generateWeekItems(monthCount: Int): ArrayList<WeekItem>{
        val weekItems = arrayListOf<WeekItem>()
        val dateTime = DateTime.now()
        var monthItem: Int
        var yearItem: Int

        for(i in 0 until monthCount) {
            val nextDate = dateTime.plusMonths(i)
            monthItem = nextDate.monthOfYear
            yearItem = nextDate.year

            // type 1 is the month header, type 2 a week row
            weekItems.add(WeekItem(1, monthItem, yearItem))

            // Midnight on the 1st; maxStartDate is the last day of the same month.
            val startDate = DateTime(yearItem, monthItem, 1, 0, 0)
            val maxStartDate = startDate.dayOfMonth().withMaximumValue()

            val start = startDate.weekOfWeekyear
            val end = maxStartDate.weekOfWeekyear

            // Both ends of the month lie in the same week-based year, so week numbers simply count
            // up from start to end.
            if(startDate.weekyear == maxStartDate.weekyear) {
                var week = start
                while(week <= end) {
                    // Built from the current instant, so this Monday keeps today's time of day;
                    // selection and today are matched by calendar day, while the past and limit
                    // checks compare instants.
                    val monday = DateTime().withYear(yearItem).withMonthOfYear(monthItem).withWeekOfWeekyear(week).withDayOfWeek(1)
                    weekItems.add(WeekItem(2, monthItem, yearItem, monday.toDate()))
                    week++
                }
            } else {
                // Different weekyears. The first row is the week that contains the 1st, whichever
                // weekyear it belongs to.
                val monday = startDate.withWeekOfWeekyear(start).withDayOfWeek(1)
                weekItems.add(WeekItem(2, monthItem, yearItem, monday.toDate()))

                val plusWeeks = startDate.plusWeeks(1).weekOfWeekyear
                // plusWeeks > end happens when the month ends in week 1 of the next weekyear, as
                // December can: a start in week 48 gives rows for 48, 49 and so on, stepping
                // startDate by k weeks until the week number reaches end; week 1 is built in
                // yearItem + 1.
                if (plusWeeks > end) {
                    var nextPlusWeeks = plusWeeks
                    var k = 1
                    while (nextPlusWeeks != end) {
                        val dateTimePlusWeeks = startDate.plusWeeks(k)
                        nextPlusWeeks = dateTimePlusWeeks.weekOfWeekyear
                        val weekStart = if(nextPlusWeeks == 1) DateTime().withYear(yearItem + 1).withMonthOfYear(1).withWeekyear(yearItem + 1).withWeekOfWeekyear(nextPlusWeeks).withDayOfWeek(1)
                        else DateTime().withYear(yearItem).withMonthOfYear(monthItem).withWeekyear(yearItem).withWeekOfWeekyear(nextPlusWeeks).withDayOfWeek(1)
                        weekItems.add(WeekItem(2, monthItem, yearItem, weekStart.toDate()))
                        k++
                    }
                } else {
                    // Otherwise the month started in the last week of the previous weekyear, as
                    // January can: after the row for week 52 or 53, rows run from week 1 up to end
                    // within this year.
                    var nextPlusWeeks = plusWeeks
                    while (nextPlusWeeks <= end) {
                        val weekStart = DateTime().withYear(yearItem).withMonthOfYear(monthItem).withWeekyear(yearItem).withWeekOfWeekyear(nextPlusWeeks).withDayOfWeek(1)
                        weekItems.add(WeekItem(2, monthItem, yearItem, weekStart.toDate()))
                        nextPlusWeeks++
                    }
                }
            }
        }
        return weekItems
    }

    fun setShowSelectedText(show: Boolean) {
        shouldShowSelectedText = show
    }

    fun setOutOfLimitDateColors(textColor: Int, backgroundColor: Int) {
        outOfLimitTextColor = textColor
        outOfLimitBgColor = backgroundColor
    }

    /**
     * Stores the prices and caches their minimum: values 300, null and 120 give 120; an empty map
     * or only nulls give null.
     */
    fun setMinPriceCalendar(minPrices: Map<String, Int?>) {
        this.minPrices = minPrices
        minPrice = minPrices.filterValues { it != null }.minByOrNull{ it.value!! }?.value
    }

    /**
     * Shows the day number in selectedTextColor; the selected-day methods use it when the number
     * stays visible.
     */
    private fun configureSelectedTextLabel(textView: TextView, date: Date) {
        textView.visibility = View.VISIBLE
        textView.text = date.getDayOfMonth().toString()
        textView.setTextColor(selectedTextColor)
    }

    fun setHeaderYear(show: Boolean) {
        showHeaderYear = show
    }

    fun setWeekDayIsBold(isBold: Boolean) {
        weekDayAreBold = isBold
    }

    fun setWeekDayIsAllCaps(isAllCaps: Boolean) {
        weekDaysAreAllCaps = isAllCaps
    }

    /**
     * Controls only the today label in setItemActive, which appears when today has no price.
     */
    fun setShouldSetTodaysText(should: Boolean) {
        shouldShowTodaysText = should
    }

    fun setNoPriceText(text: String?) {
        defaultNoPriceText = text
    }

    /**
     * Used by selectDate only when both range ends are already chosen.
     */
    fun setSimpleRangeSelection(isSimple: Boolean) {
        isRangeSelectionSimple = isSimple
    }

    fun setTengeSign(showTengeSign: Boolean) {
        this.showTengeSign = showTengeSign
    }

    /**
     * Draws a day that is both departure and return. The label falls back to defaultNoPriceText
     * before the seat check, so even the fallback text can be wrapped in no_seats.
     */
    private fun setItemIconBoth(holder: RowViewHolder, position: Int, date: Date) {
        val dayItem = holder.dayItems[position]
        val containerItem = holder.containerItems[position]
        val bottomItem = holder.bottomItems[position]

        containerItem.tag = date
        containerItem.isClickable = true
        containerItem.setOnClickListener(holder)

        var text = minPrices[date.toString(dateFormat)]?.let { price -> price.getPriceString() }
        text = if (showTengeSign) { text } else null
        text = text ?: minPrices[date.toString(dateFormat)]?.toString()
        text = text ?: defaultNoPriceText ?: ""

        // With an icon, shouldShowSelectedText decides whether both the day number and the bottom
        // label are shown over it.
        if (bothDatesIcon != null) {
            containerItem.background = bothDatesIcon
            if (shouldShowSelectedText) {
                configureSelectedTextLabel(dayItem, date)
                bottomItem.setTextColor(bottomLabelSelectedColor)
            } else {
                dayItem.visibility = View.INVISIBLE
            }

            if (shouldShowSelectedText) {
                bottomItem.visibility = View.VISIBLE

                val hasSeats = hasFreeSeats[date.toString(dateFormat)] ?: false
                bottomItem.text = if (hasSeats) text else bottomItem.context.getString(R.string.no_seats, text)
                bottomItem.setTextColor(ContextCompat.getColor(bottomItem.context, R.color.colorCalendarSelectedMinPriceText))
            } else {
                bottomItem.visibility = View.INVISIBLE
            }
        } else {
            // Without an icon, the cell uses rangeColor and shows the label without any seat
            // check; bringToFront draws it above the other child views of the cell.
            containerItem.setBackgroundColor(rangeColor)
            configureSelectedTextLabel(dayItem, date)
            bottomItem.text = text
            bottomItem.visibility = View.VISIBLE
            bottomItem.bringToFront()
            bottomItem.setTextColor(bottomLabelSelectedColor)
        }
    }

    fun setBothDatesIcon(drawable: Drawable?) {
        bothDatesIcon = drawable
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
    }

    fun setRangeColor(color: Int) {
        rangeColor = color
    }

    fun setDepartureDateIcon(drawable: Drawable?) {
        departureDateIcon = drawable
    }

    fun setReturnDateIcon(drawable: Drawable?) {
        returnDateIcon = drawable
    }

    /**
     * Nothing checks that the departure comes before the return, and nothing is redrawn until the
     * next bind.
     */
    fun setDepartureDate(date: Date?) {
        departureDate = date
    }

    fun setReturnDate(date: Date?) {
        returnDate = date
    }

    /**
     * Rebuilds the rows from the current month and redraws, which also moves the first month
     * forward if the date has changed since construction.
     */
    fun setMonthCount(monthCount: Int) {
        this.monthCount = monthCount
        items = generateWeekItems(monthCount)
        notifyDataSetChanged()
    }

    /**
     * Changes only which days count as out of limit; the number of months shown stays the same.
     */
    fun setBookingDaysLimit(bookingDaysLimit: Int) {
        this.bookingDaysLimit = bookingDaysLimit
    }

    fun setSelectionType(selectionType: DateSelectionType) {
        this.selectionType = selectionType
    }

    fun setSelectionDateType(selectionDateType: SelectionDateType) {
        this.selectionDateType = selectionDateType
    }

    /**
     * Keys must use the same dateFormat pattern as the price map.
     */
    fun setHasFreeSeats(freeSeats: Map<String, Boolean>) {
        hasFreeSeats = freeSeats
    }

    fun setHeaderIsAllCaps(headerIsAllCaps: Boolean) {
        this.headerIsAllCaps = headerIsAllCaps
    }

    fun setDatesAreBold(datesAreBold: Boolean) {
        this.datesAreBold = datesAreBold
    }

    /**
     * Expects a colour resource id, because setItemActive resolves it with ContextCompat.getColor.
     */
    fun setMinPriceTextColor(minPriceTextColor: Int) {
        this.minPriceTextColor = minPriceTextColor
    }

    fun setWeekendColor(weekendColor: Int) {
        this.weekendColor = weekendColor
    }
}
