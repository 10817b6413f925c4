/*
 * Sorts a booking outcome into one case: success data, warning texts, a server error, the full
 * response when booking is refused, or a thrown exception.
 */
package valnevik.com.avia.data

import valnevik.com.avia.model.booking.response.BookingResponse

sealed class BookingStatus {
    data class Success(val data: BookingResponse.Data) : BookingStatus()
    data class Warning(val warnings: List<String>) : BookingStatus()
    data class Error(val error: BookingResponse.Error) : BookingStatus()
    data class UnableToBook(val response: BookingResponse) : BookingStatus()
    data class UnknownError(val throwable: Throwable) : BookingStatus()
}
