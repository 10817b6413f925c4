package valnevik.com.airflow.presentation.ui.view.calendarview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.valnevik.R

import java.util.Date

/**
 * Вьюха для отображения календаря
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The initial value does not pass through this setter, so the adapter hears of a selection
     * type only on later assignments.
     */
    var selectionType = DateSelectionType.SINGLE_SELECTION
        set(value) {
            field = value
            calendarAdapter.selectionType = value
        }
    var onDateSelected: ((Date) -> Unit)? = null
    /**
     * One scroller is reused; scrollToDate resets its target before each scroll, and SNAP_TO_START
     * puts the target row at the top of the list.
     */
    private val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
    /**
     * These two values are read once in init and handed to the adapter; later assignments do not
     * reach it, so use setOutOfLimitDateColors. They must stay declared above init to be set by
     * then.
     */
    var outOfLimitTextColor = ContextCompat.getColor(context, com.valnevik.R.color.colorInactive)
    var outOfLimitBgColor = 0
    var onOutOfLimitDateSelected: ((Date?) -> Unit)? = null
    /**
     * Assigned in init.
     */
    private lateinit var calendarAdapter: CalendarAdapter

    /**
     * Passed to the adapter as a reference, so onDateSelected may be set or replaced after
     * construction.
     */
    fun onDateSelected(date: Date) {
        onDateSelected?.invoke(date)
    }

    /**
     * Листает календарь на дату
     *
     * @param date дата, к которой нужно прокрутить календарь
     */
    fun scrollToDate(date: Date?) {
        // A null date is ignored and the list keeps its position.
        if (date == null) return
        // The scroll target is the adapter's first position for this date.
        smoothScroller.targetPosition = calendarAdapter.getFirstPosition(date)
        (findViewById<RecyclerView>(R.id.okCVLibMonthList).layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }

    /**
     * Выбирает дату
     *
     * @param date дата, которую нужно выбрать в календаре
     */
    fun selectDate(date: Date?) {
        if (date == null) return
        calendarAdapter.selectDate(date)
    }

    /**
     * Устанавливает лимит бронирования для календаря (устанавливает какая дата будет датой лимита)
     *
     * @param bookingDaysLimit на какое кол-во дней нужно установить лимит [0..n]
     */
    fun setBookingDaysLimit(bookingDaysLimit: Int) {
        // Each setter below redraws every cell with notifyDataSetChanged so the new value shows at
        // once.
        calendarAdapter.bookingDaysLimit = bookingDaysLimit
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает иконку для даты вылета и даты прилета
     *
     * @param bothDatesIcon [Drawable] который будет установлен на даты
     */
    fun setBothDatesIcon(bothDatesIcon: Drawable?) {
        calendarAdapter.bothDatesIcon = bothDatesIcon
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает иконку для даты вылета
     *
     * @param departureDateIcon [Drawable] который будет установлен на даты
     */
    fun setDepartureDateIcon(departureDateIcon: Drawable?) {
        calendarAdapter.departureDateIcon = departureDateIcon
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает информацию о том, есть ли свободные места на отображаемые даты или нет.
     *
     * @param hasFreeSeats мапа, в которой ключи - это даты, а значения - наличие свободных мест для вылета
     */
    fun setHasFreeSeats(hasFreeSeats: Map<String, Boolean>) {
        calendarAdapter.hasFreeSeats = hasFreeSeats
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает нижний текст для календаря (например отображение минималки).
     *
     * @param bottomText ключ-значение, где ключ - дата
     */
    fun setMinPriceCalendar(bottomText: Map<String, Int>) {
        calendarAdapter.setMinPriceCalendar(bottomText)
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает цвет для текста с минимальной ценой
     *
     * @param minPriceTextColor цвет
     */
    fun setMinPriceTextColor(minPriceTextColor: Int) {
        calendarAdapter.minPriceTextColor = minPriceTextColor
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает кол-во отображаемых месяцев
     *
     * @param monthCount кол-во месяцев, которое надо отобразить
     */
    fun setMonthCount(monthCount: Int) {
        calendarAdapter.monthCount = monthCount
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает цвета дат, выходящих за лимиты выбора (календаря)
     *
     * @param outOfLimitTextColor цвет текста для дат
     * @param outOfLimitBgColor   цвет бэкграунда для дат
     */
    fun setOutOfLimitDateColors(outOfLimitTextColor: Int, outOfLimitBgColor: Int) {
        // No notifyDataSetChanged here, so cells already bound keep their old colors until they
        // are rebound.
        calendarAdapter.setOutOfLimitDateColors(outOfLimitTextColor, outOfLimitBgColor)
    }

    /**
     * Устанавливает цвет для фона выделения календаря по диапазону дат
     */
    fun setRangeColor(rangeColor: Int) {
        calendarAdapter.rangeColor = rangeColor
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает иконку для даты прилета
     *
     * @param returnDateIcon [Drawable] который будет установлен на даты
     */
    fun setReturnDateIcon(returnDateIcon: Drawable?) {
        calendarAdapter.returnDateIcon = returnDateIcon
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает цвет текста для выделенной даты/дат
     */
    fun setSelectedTextColor(selectedTextColor: Int) {
        calendarAdapter.selectedTextColor = selectedTextColor
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Устанавливает тип даты, которую нужно выбрать
     *
     * @param selectionDateType тип даты
     */
    fun setSelectionDateType(selectionDateType: SelectionDateType) {
        // No redraw here; the type only changes how the next selection is handled.
        calendarAdapter.selectionDateType = selectionDateType
    }

    init {
        LayoutInflater.from(context).inflate(com.valnevik.R.layout.view_calendar, this)
        run {
            // атрибуты читаются по индексам в R.styleable.CalendarView
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
            val departureDateIcon = typedArray.getDrawable(R.styleable.CalendarView_src_rangeStart)
            val returnDateIcon = typedArray.getDrawable(R.styleable.CalendarView_src_rangeEnd)
            val bothDatesIcon = typedArray.getDrawable(R.styleable.CalendarView_src_rangeBoth)
            // Defaults apply when the attribute is absent: 12 months shown and a 320-day booking
            // limit.
            val monthCount = typedArray.getInt(R.styleable.CalendarView_month_count, 12)
            val bookingDaysLimit = typedArray.getInt(R.styleable.CalendarView_booking_days_limit, 320)
            val rangeColor = typedArray.getColor(R.styleable.CalendarView_range_color,
                    ContextCompat.getColor(context, com.valnevik.R.color.colorRangeDefault))
            val weekendColor = typedArray.getColor(R.styleable.CalendarView_weekend_color,
                    ContextCompat.getColor(context, android.R.color.black))
            val selectedTextColor = typedArray.getColor(R.styleable.CalendarView_selected_text_color,
                    ContextCompat.getColor(context, android.R.color.black))
            val bottomLabelTextColor = typedArray.getColor(R.styleable.CalendarView_bottom_label_selected_color,
                    ContextCompat.getColor(context, com.valnevik.R.color.colorActive))
            val weekDayIsBold = typedArray.getBoolean(R.styleable.CalendarView_week_day_is_bold, true)
            val weekDayIsAllCaps = typedArray.getBoolean(R.styleable.CalendarView_week_day_is_all_caps, true)
            val headerIsAllCaps = typedArray.getBoolean(R.styleable.CalendarView_header_is_all_caps, true)
            val datesAreBold = typedArray.getBoolean(R.styleable.CalendarView_dates_are_bold, true)
            // Null when the attribute is not set.
            val noPriceText = typedArray.getString(R.styleable.CalendarView_no_price_text)
            val tengeSign = typedArray.getBoolean(R.styleable.CalendarView_show_tenge_sign, true)
            val headerYear = typedArray.getBoolean(R.styleable.CalendarView_show_header_year, true)
            val showSelectedText = typedArray.getBoolean(R.styleable.CalendarView_should_show_selected_date, true)
            val shouldSetTodaysText = typedArray.getBoolean(R.styleable.CalendarView_should_show_today_text, true)
            val simpleRangeSelection = typedArray.getBoolean(R.styleable.CalendarView_is_range_selection_simple, true)
            val minPriceTextColor = typedArray.getColor(R.styleable.CalendarView_min_price_text_color,
                    ContextCompat.getColor(context, com.valnevik.R.color.calendar_min_price_color))
            // The adapter gets its month count at construction; the setters after it finish
            // configuring it before it is attached to the list.
            calendarAdapter = CalendarAdapter({ date -> onDateSelected(date) }, context,
                    monthCount).apply {
                this.departureDateIcon = departureDateIcon
                this.returnDateIcon = returnDateIcon
                this.bothDatesIcon = bothDatesIcon
                this.rangeColor = rangeColor
                this.bookingDaysLimit = bookingDaysLimit
                this.selectedTextColor = selectedTextColor
                this.setOutOfLimitDateColors(outOfLimitTextColor, outOfLimitBgColor)
                this.weekendColor = weekendColor
                this.setBottomLabelTextColor(bottomLabelTextColor)
                this.setWeekDayIsBold(weekDayIsBold)
                this.setWeekDayIsAllCaps(weekDayIsAllCaps)
                this.setHeaderIsAllCaps(headerIsAllCaps)
                this.datesAreBold = datesAreBold
                this.setNoPriceText(noPriceText)
                this.setTengeSign(tengeSign)
                this.setHeaderYear(headerYear)
                this.setShowSelectedText(showSelectedText)
                this.setShouldSetTodaysText(shouldSetTodaysText)
                this.setSimpleRangeSelection(simpleRangeSelection)
                this.minPriceTextColor = minPriceTextColor
            }
            // Must come after the last read from the typed array.
            typedArray.recycle()
        }
        // Reads onOutOfLimitDateSelected at call time, so the listener can be set after
        // construction.
        calendarAdapter.onOutOfLimitDateSelected = { date: Date ->
            onOutOfLimitDateSelected?.invoke(date)
        }
        findViewById<RecyclerView>(R.id.okCVLibMonthList).apply {
            adapter = calendarAdapter
            // Adapter changes do not resize the list, so item updates skip a full layout pass.
            setHasFixedSize(true)
        }
    }
}
