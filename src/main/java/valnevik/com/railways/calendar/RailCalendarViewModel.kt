/*
 * Fetches calendar prices for a station pair and exposes progress and the result as RailCalendarUI
 * states through LiveData.
 */
package valnevik.com.railways.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import valnevik.com.railways.calendar.data.CalendarPricesParams
import valnevik.com.railways.calendar.domain.CalendarPricesUseCase
import com.galnemex.networkkit.lifecycle.SuspendableViewModel
import kotlinx.coroutines.launch

class RailCalendarViewModel(
    private val getCalendarPrices: CalendarPricesUseCase
) : SuspendableViewModel() {

    private val _calendarState = MutableLiveData<RailCalendarUI>()
    val calendarState: LiveData<RailCalendarUI> = _calendarState

    fun getPrices(departureStationCode: String, arrivalStationCode: String) {
        // Loading is posted before the coroutine starts, so the spinner appears at once.
        _calendarState.value = RailCalendarUI.Loading

        launch {
            getCalendarPrices.invoke(
                params = CalendarPricesParams(
                    departureStationCode,
                    arrivalStationCode
                )
            ) { result ->
                result.fold(
                    { calendar ->
                        _calendarState.value = RailCalendarUI.Success(
                            data = calendar
                        )
                    },
                    { }
                )
                // HideLoading follows either outcome, and comes after Success when there is one.
                _calendarState.value = RailCalendarUI.HideLoading
            }
        }
    }
}
