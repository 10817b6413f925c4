/*
 * States the calendar screen renders: show the spinner, hide the spinner, or display price data.
 */
package valnevik.com.railways.calendar

import valnevik.com.railways.calendar.data.CalendarPricesDto

sealed class RailCalendarUI {
    object Loading : RailCalendarUI()

    object HideLoading : RailCalendarUI()

    data class Success(
        val data: CalendarPricesDto
    ) : RailCalendarUI()
}
