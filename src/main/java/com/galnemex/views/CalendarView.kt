/*
 * A calendar widget that shows a scrolling list of months and hands all drawing and selection
 * logic to a CalendarAdapter. The init block reads the XML attributes once, builds the adapter
 * from them and attaches it to the inflated RecyclerView. Later, public properties and setter
 * methods pass new values to that same adapter, and most of them then call notifyDataSetChanged so
 * every visible month is redrawn. Taps travel the other way, from the adapter back through this
 * view's two nullable callbacks.
 */
package com.galnemex.views

import com.valnevik.R
import valnevik.com.airflow.presentation.ui.view.calendarview.DateSelectionType
import valnevik.com.airflow.presentation.ui.view.calendarview.SelectionDateType
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var onDateSelected: ((Date) -> Unit)? = null
    var onOutOfLimitDateSelected: ((Date) -> Unit)? = null
    /**
     * Assigned inside init, so it is set before any property setter or public method can run on a
     * constructed view.
     */
    private lateinit var calendarAdapter: CalendarAdapter
    /**
     * Read only once, when the adapter is built in init. Assigning this property or
     * outOfLimitBgColor afterwards does not reach the adapter unless setOutOfLimitDateColors is
     * called.
     */
    var outOfLimitTextColor: Int = ContextCompat.getColor(context, R.color.colorInactive)
    var outOfLimitBgColor: Int = 0

    /**
     * The initial value goes straight into the backing field without calling this setter. The
     * adapter therefore keeps its own default until this property is assigned.
     */
    var selectionType: DateSelectionType = DateSelectionType.SINGLE_SELECTION
        set(value) {
            field = value
            calendarAdapter.setSelectionType(value)
        }
    /**
     * As with selectionType, the setter only runs on assignment. This setter and the one for
     * returnDate do not call notifyDataSetChanged here.
     */
    var departureDate: Date? = null
        set(value) {
            field = value
            calendarAdapter.setDepartureDate(value)
        }
    var returnDate: Date? = null
        set(value) {
            field = value
            calendarAdapter.setReturnDate(value)
        }

    init {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
        }

        val view = LayoutInflater.from(context).inflate(R.layout.ok_cv_lib_view_calendar, this)

        // With no attributes the defaults below are used
        context.obtainStyledAttributes(attrs, R.styleable.CalendarView).apply {
            // getDrawable returns null when the attribute is absent, and that null is passed on to
            // the adapter as the icon.
            val startDrawable = getDrawable(R.styleable.CalendarView_src_rangeStart)
            val endDrawable = getDrawable(R.styleable.CalendarView_src_rangeEnd)
            val bothDrawable = getDrawable(R.styleable.CalendarView_src_rangeBoth)

            val monthCount = getInt(R.styleable.CalendarView_month_count, 12)
            val bookingDaysLimit = getInt(R.styleable.CalendarView_booking_days_limit, 320)

            val rangeColor = getColor(
                R.styleable.CalendarView_range_color,
                ContextCompat.getColor(context, R.color.colorRangeDefault)
            )
            val weekendColor = getColor(
                R.styleable.CalendarView_weekend_color,
                ContextCompat.getColor(context, android.R.color.black)
            )
            val selectedTextColor = getColor(
                R.styleable.CalendarView_selected_text_color,
                ContextCompat.getColor(context, android.R.color.black)
            )
            val bottomLabelColor = getColor(
                R.styleable.CalendarView_bottom_label_selected_color,
                ContextCompat.getColor(context, R.color.colorActive)
            )

            val weekDayIsBold = getBoolean(R.styleable.CalendarView_week_day_is_bold, true)
            val weekDayIsAllCaps =
                getBoolean(R.styleable.CalendarView_week_day_is_all_caps, true)
            val headerIsAllCaps = getBoolean(R.styleable.CalendarView_header_is_all_caps, true)
            val datesAreBold = getBoolean(R.styleable.CalendarView_dates_are_bold, true)
            // Null when the attribute is not set, and passed to the adapter as is.
            val noPriceText = getString(R.styleable.CalendarView_no_price_text)
            val showTengeSign = getBoolean(R.styleable.CalendarView_show_tenge_sign, true)
            val showHeaderYear = getBoolean(R.styleable.CalendarView_show_header_year, true)

            val showSelectedText =
                getBoolean(R.styleable.CalendarView_should_show_selected_date, true)
            val shouldSetTodaysText =
                getBoolean(R.styleable.CalendarView_should_show_today_text, true)

            val simpleRangeSelection =
                getBoolean(R.styleable.CalendarView_is_range_selection_simple, true)

            // The lambda calls the member function onDateSelected, which reads the listener
            // property at tap time. A listener assigned after construction is therefore still
            // used.
            calendarAdapter =
                CalendarAdapter(
                    onDateSelected = { date -> onDateSelected(date) },
                    context = context,
                    monthCount = monthCount
                ).apply {
                    setDepartureDateIcon(startDrawable)
                    setReturnDateIcon(endDrawable)
                    setBothDatesIcon(bothDrawable)
                    setRangeColor(rangeColor)
                    setBookingDaysLimit(bookingDaysLimit)
                    setSelectedTextColor(selectedTextColor)
                    // These are the property defaults at this point: the inactive colour for text
                    // and 0 for the background, because no XML attribute covers them.
                    setOutOfLimitDateColors(
                        this@CalendarView.outOfLimitTextColor,
                        this@CalendarView.outOfLimitBgColor
                    )
                    setWeekendColor(weekendColor)
                    setBottomLabelTextColor(bottomLabelColor)
                    setWeekDayIsBold(weekDayIsBold)
                    setWeekDayIsAllCaps(weekDayIsAllCaps)
                    setHeaderIsAllCaps(headerIsAllCaps)
                    setDatesAreBold(datesAreBold)
                    setNoPriceText(noPriceText)
                    setTengeSign(showTengeSign)
                    setHeaderYear(showHeaderYear)
                    setShowSelectedText(showSelectedText)
                    setShouldSetTodaysText(shouldSetTodaysText)
                    setSimpleRangeSelection(simpleRangeSelection)
                }

            // The TypedArray has to be recycled once reading is done. This comes after the last
            // getter, since values cannot be read after recycling.
            recycle()
        }

        // The property is read inside the lambda on each tap, not copied here, so setting or
        // replacing the listener later takes effect. A null listener simply drops the tap.
        with(calendarAdapter) {
            // Forward out-of-limit taps to this view's listener
            onOutOfLimitDateSelected = {
                this@CalendarView.onOutOfLimitDateSelected?.invoke(it)
            }
        }

        view.findViewById<RecyclerView>(R.id.okCVLibMonthList).apply {
            adapter = calendarAdapter
            // This tells the RecyclerView that changes to the adapter's data do not change the
            // list's own size, so it can skip some layout passes.
            setHasFixedSize(true)
        }
    }

    /**
     * This is the single path from an in-range tap to the caller. Nothing happens while no
     * listener is set.
     */
    fun onDateSelected(selectedDate: Date) {
        onDateSelected?.invoke(selectedDate)
    }

    fun setSelectionDateType(selectionDateType: SelectionDateType) {
        with(calendarAdapter) {
            this.setSelectionDateType(selectionDateType)
        }
    }

    /**
     * An expression body whose value is the Unit returned by notifyDataSetChanged. The adapter
     * decides what the map's keys mean.
     */
    fun setHasFreeSeats(hasFreeSeats: Map<String, Boolean>) =
        with(calendarAdapter) {
            setHasFreeSeats(hasFreeSeats)
            notifyDataSetChanged()
        }

    /**
     * A full data-set notification is used because the number of month items changes.
     */
    fun setMonthCount(count: Int) {
        with(calendarAdapter) {
            setMonthCount(count)
            notifyDataSetChanged()
        }
    }

    fun setDepartureDateIcon(icon: Drawable?) {
        with(calendarAdapter) {
            setDepartureDateIcon(icon)
            notifyDataSetChanged()
        }
    }

    fun setReturnDateIcon(icon: Drawable?) {
        with(calendarAdapter) {
            setReturnDateIcon(icon)
            notifyDataSetChanged()
        }
    }

    fun setBothDatesIcon(icon: Drawable?) {
        with(calendarAdapter) {
            setBothDatesIcon(icon)
            notifyDataSetChanged()
        }
    }

    /**
     * Changing the limit changes which days are drawn as out of limit, so every item is rebound.
     */
    fun setBookingDaysLimit(limit: Int) {
        with(calendarAdapter) {
            setBookingDaysLimit(limit)
            notifyDataSetChanged()
        }
    }

    fun setRangeColor(@ColorInt color: Int) {
        with(calendarAdapter) {
            setRangeColor(color)
            notifyDataSetChanged()
        }
    }

    fun setSelectedTextColor(@ColorInt color: Int) {
        with(calendarAdapter) {
            setSelectedTextColor(color)
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike the neighbouring setters, this does not call notifyDataSetChanged. Items already
     * shown keep their colours until they are rebound.
     */
    fun setOutOfLimitDateColors(@ColorInt textColor: Int, @ColorInt bgColor: Int) {
        with(calendarAdapter) {
            setOutOfLimitDateColors(textColor, bgColor)
        }
    }

    /**
     * The map replaces the adapter's price labels, then every item is redrawn to show them.
     */
    fun setMinPriceCalendar(bottomText: Map<String, Int>) {
        with(calendarAdapter) {
            setMinPriceCalendar(bottomText)
            notifyDataSetChanged()
        }
    }

    fun setMinPriceTextColor(@ColorInt color: Int) {
        with(calendarAdapter) {
            setMinPriceTextColor(color)
            notifyDataSetChanged()
        }
    }
}
