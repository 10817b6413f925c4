/*
 * Runs a train search, and when the first reply has no status yet, repeats the same search on that
 * reply's polling schedule until one comes back with a non-empty status. getData wraps results as
 * Either.Left and getException wraps errors as Either.Right. A repository error stops at once, and
 * running out of intervals yields a SocketTimeoutException.
 */
package valnevik.com.railways.ui.activity.search.domain

import valnevik.com.railways.ui.activity.search.data.ITrainsRepository
import valnevik.com.railways.ui.activity.search.data.NewSearchResponse
import valnevik.com.railways.ui.activity.search.data.TrainSearchParams
import valnevik.com.util.functional.Either

import com.galnemex.networkkit.data.model.Result

import java.net.SocketTimeoutException

import kotlinx.coroutines.delay

class GetTrains(val repository: ITrainsRepository) : GetTrainsUseCase {

    override suspend fun run(params: TrainSearchParams): Either<NewSearchResponse, out Exception> {
        return when (val result = repository.newSearch(params)) {
            is Result.Success -> {
                with(result.data) {
                    // A null or empty status means results are not ready, so the first reply's
                    // polling intervals drive the retries; any other status returns this reply as
                    // it is.
                    if (status == null || status!!.isEmpty()) {
                        searchWithPooling(params, this)
                    } else {
                        getData(this)
                    }
                }
            }

            is Result.Error -> { getException(result.exception) }
        }
    }

    fun getData(response: NewSearchResponse): Either.Left<NewSearchResponse> {
        return Either.Left(response)
    }

    fun getException(e: Exception): Either.Right<Exception> {
        return Either.Right(e)
    }

    // Repeats the search after each polling interval until the response carries a status
    suspend fun searchWithPooling(params: TrainSearchParams, response: NewSearchResponse): Either<NewSearchResponse, Exception> {
        response.polling.intervals.forEach {
            delay(it)
            val result = repository.newSearch(params)
            when (result) {
                is Result.Success -> {
                    with(result.data) {
                        if (!status.isNullOrEmpty()) {
                            return getData(this)
                        }
                    }
                }
                is Result.Error -> {
                    return getException(result.exception)
                }
            }
        }
        // An empty interval list lands here with no further search.
        return getException(SocketTimeoutException())
    }

}
