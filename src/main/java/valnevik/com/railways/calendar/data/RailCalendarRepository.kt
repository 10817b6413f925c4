/*
 * Loads calendar prices for a station pair through three PlatformService calls, each wrapped in
 * safeApiCall. The direction is saved first because its returned id keys both the train-search
 * save and the price request.
 */
package valnevik.com.railways.calendar.data

import valnevik.com.railways.connection.PlatformService
import valnevik.com.railways.model.platform.NeighboringDate
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class RailCalendarRepository(
    private val service: PlatformService
) : BaseRepository(), IRailCalendarRepository {

    // Prices are requested for a saved direction; if saving the direction fails, an empty list is returned.
    override suspend fun calendarPrices(params: CalendarPricesParams): Result<List<NeighboringDate>> =
        safeApiCall {
            val saveStation = saveDirections(
                params.departureStationCode,
                params.arrivalStationCode
            )
            // On any non-success outcome the lambda returns an empty list and makes no further
            // calls.
            if (saveStation !is Result.Success) return@safeApiCall arrayListOf()

            val directionId = saveStation.data.id.toString()
            // This call's Result is discarded, so the price request runs whatever this call
            // returns.
            saveDirectionTrainSearch(directionId)
            // A null neighboringDates becomes an empty list, so the caller gets an empty calendar
            // instead of null.
            service.getCalendarPrices(directionId).neighboringDates ?: arrayListOf()
        }

    suspend fun saveDirectionTrainSearch(directionId: String) =
        safeApiCall { service.saveDirectionTrainSearch(directionId) }

    suspend fun saveDirections(
        stationFrom: String,
        stationTo: String
    ) = safeApiCall { service.saveDirectionsCalendar(stationFrom, stationTo) }

}
