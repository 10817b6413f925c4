/*
 * Exception carrying the backend ErrorResponse; OrderService raises it for double-booking errors.
 */
package airflow.order.data.exception

import exceptions.ErrorResponse
import kotlinx.serialization.Serializable

@Serializable
data class DoubleBookingException(val response: ErrorResponse) : Exception()
