/*
 * Serializable BookingProducts subtype pairing a product id with an Amount that is null when
 * "data" is absent.
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingWithAmount(
    @SerialName("id") val productId: String,
    @SerialName("data") val amount: Amount? = null,
) : BookingProducts()
