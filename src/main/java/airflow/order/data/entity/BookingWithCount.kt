/*
 * Booking product serialized as JSON "id" plus an optional "data" luggage wrap count, which is
 * null when that key is absent.
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingWithCount(
    @SerialName("id") val productId: String,
    @SerialName("data") val luggageWrapCount: LuggageWrapCount? = null
) : BookingProducts()
