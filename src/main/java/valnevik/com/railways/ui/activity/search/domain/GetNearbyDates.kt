/*
 * Fetches nearby dates for a string query in two phases: getNearbyDatesPolling supplies a polling
 * schedule, then loadNearbyDate waits out each interval in turn and calls loadNewNearbyDates until
 * a reply has isSuccess set. Success travels as Either.Left and failures as Either.Right. A
 * repository error ends polling at once, and a schedule that runs out yields a
 * SocketTimeoutException.
 */
package valnevik.com.railways.ui.activity.search.domain

import valnevik.com.railways.model.platform.Pooling
import valnevik.com.railways.ui.activity.search.data.ITrainsRepository
import valnevik.com.railways.ui.activity.search.data.NearbyDateResponse
import valnevik.com.util.functional.Either

import com.galnemex.networkkit.data.model.Result

import java.net.SocketTimeoutException

import kotlinx.coroutines.delay

class GetNearbyDates(val repository: ITrainsRepository) : GetNearbyDatesUseCase {

    override suspend fun run(params: String): Either<NearbyDateResponse, out Exception> {
        return when (val result = repository.getNearbyDatesPolling(params)) {
            is Result.Success -> { loadNearbyDate(params, result.data.polling) }
            is Result.Error -> { Either.Right(result.exception) }
        }
    }

    // Retries after each polling interval until the response reports success
    suspend fun loadNearbyDate(params: String, pooling: Pooling): Either<NearbyDateResponse, Exception> {
        pooling.intervals.forEach {
            delay(it)
            val result = repository.loadNewNearbyDates(params)
            when (result) {
                is Result.Success -> {
                    if (result.data.isSuccess) {
                        return Either.Left(result.data)
                    }
                }
                is Result.Error -> { return Either.Right(result.exception) }
            }
        }
        // Reached when the interval list is empty or every reply had isSuccess false; for example,
        // intervals of 1000 and 2000 allow two reloads before ending here.
        return Either.Right(SocketTimeoutException())
    }
}
