/*
 * Books a flight through AviaApi and hands the outcome back as a Result for the view model to
 * branch on.
 */
package valnevik.com.avia.data.repository

import valnevik.com.avia.model.booking.response.BookingResponse
import valnevik.com.networking.api.AviaApi

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class BookingRepository(private val service: AviaApi): BaseRepository(), IBookingRepository {

    override suspend fun bookFlight(requestParams: Map<String, Any>, ancillaries: List<String>, customProducts: List<String>): Result<BookingResponse> {
        // await() suspends here until the call completes, and safeApiCall turns that into the
        // Result this method returns.
        return safeApiCall {
            service.bookFlight(requestParams, ancillaries, customProducts).await()
        }
    }
}
