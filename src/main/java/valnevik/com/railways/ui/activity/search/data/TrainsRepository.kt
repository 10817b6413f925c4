/*
 * Each method forwards its arguments to one PlatformService call wrapped in BaseRepository's
 * safeApiCall, so the outcome returns as a Result. All methods are suspend functions and share no
 * state beyond the injected service. Only newSearch reshapes its input before calling the service.
 */
package valnevik.com.railways.ui.activity.search.data

import valnevik.com.railways.connection.PlatformService
import valnevik.com.railways.model.platform.NeighboringDateDto
import valnevik.com.railways.model.platform.SaveResponse

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

/**
 * Представляет собой репозиторий для взаимодействия  с поездами
 *
 * @property apiService Описание сервиса для доступа к  платформе
 * @see BaseRepository
 */
class TrainsRepository(private val apiService: PlatformService) : BaseRepository(), ITrainsRepository {

    /**
     * There are two nearby-date loaders. This one returns NearbyDateResponse from
     * getNewNearbyDates; the next returns the platform's NeighboringDateDto from getNearbyDates.
     */
    override suspend fun loadNewNearbyDates(id: String): Result<NearbyDateResponse> = safeApiCall {
        apiService.getNewNearbyDates(id)
    }

    override suspend fun loadPlatformNearbyDates(id: String): Result<NeighboringDateDto> = safeApiCall {
        apiService.getNearbyDates(id)
    }

    /**
     * Makes a single request per call, so any repeated polling is up to the caller.
     */
    override suspend fun getNearbyDatesPolling(id: String): Result<NearbyPollingResponse> = safeApiCall {
        apiService.getNearbyDatesPolling(id)
    }

    /**
     * Result<Unit> carries no payload, so only the outcome of the call matters.
     */
    override suspend fun saveNearbyTrainsSearch(id: String): Result<Unit> = safeApiCall {
        apiService.saveNearbyTrainSearch(id)
    }

    override suspend fun newSearch(params: TrainSearchParams): Result<NewSearchResponse> = safeApiCall {
        // Copies the departure and arrival station codes and the departure date from params into
        // the request body.
        val request = NewSearchRequest(
            stationFrom = params.departureStationCode,
            stationTo = params.arrivalStationCode,
            departureDate = params.departureDate
        )
        apiService.searchTrains(request)
    }

    /**
     * The direction and departure date are passed to the service unchanged, as strings.
     */
    override suspend fun saveTrainsSearches(direction: String, departureDate: String): Result<SaveResponse> = safeApiCall {
        apiService.saveTrainSearch(direction, departureDate)
    }

    override suspend fun saveDirections(stationFrom: String, stationTo: String): Result<SaveResponse> = safeApiCall {
        apiService.saveDirections(stationFrom, stationTo)
    }
}
