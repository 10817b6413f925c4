/*
 * Booking product serialized with only its product id, under JSON key "id".
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingWithId(
    @SerialName("id") val productId: String
) : BookingProducts()
