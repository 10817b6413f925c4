/*
 * Turns repository calendar entries into date-keyed maps and returns an Either with the data on
 * Left and the failure on Right.
 */
package valnevik.com.railways.calendar.domain

import valnevik.com.common.usecase.UseCase
import valnevik.com.railways.calendar.data.CalendarPricesDto
import valnevik.com.railways.calendar.data.CalendarPricesParams
import valnevik.com.railways.calendar.data.IRailCalendarRepository
import valnevik.com.util.functional.Either
import com.galnemex.networkkit.data.model.Result

class CalendarPricesUseCase(
    private val repository: IRailCalendarRepository
) : UseCase<CalendarPricesDto, CalendarPricesParams>() {

    override suspend fun run(params: CalendarPricesParams): Either<CalendarPricesDto, Throwable> {
        return when (val result = repository.calendarPrices(params)) {
            is Result.Success -> {
                // mappedPrices skips days with a null price, while freeSeats keeps every day. If a
                // departure date repeats, toMap keeps the last entry: two entries for one date
                // priced 10 and then 12 give 12.
                Either.Left(
                    CalendarPricesDto(
                        mappedPrices = result.data.mapNotNull { day -> day.price?.let { day.departureDate to it } }.toMap(),
                        freeSeats = result.data.map { it.departureDate to it.hasSeats }.toMap()
                    )
                )
            }
            is Result.Error -> Either.Right(result.exception)
        }
    }

}
