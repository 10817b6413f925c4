/*
 * Declares the contract for booking a flight with request parameters, ancillaries and custom
 * products, which returns a Result.
 */
package valnevik.com.avia.data.repository

import valnevik.com.avia.model.booking.response.BookingResponse

import com.galnemex.networkkit.data.model.Result

interface IBookingRepository {

    suspend fun bookFlight(bookingParams: Map<String, Any>, ancillaries: List<String>, customProducts: List<String>): Result<BookingResponse>
}
