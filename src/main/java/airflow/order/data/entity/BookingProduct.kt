/*
 * Holds one booked product of an order, mapping snake_case JSON keys through SerialName; provider
 * references may be absent and default to null, and the data object becomes productData.
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingProduct(
    val id: String,
    val order: String,
    val type: String,
    val status: String,
    @SerialName("provider_reference")
    val providerReference: String? = null,
    @SerialName("provider_reference_id")
    val providerReferenceId: String? = null,
    val total: String,
    @SerialName("total_currency")
    val totalCurrency: String,
    @SerialName("data")
    val productData: ProductData,
)
