/*
 * Booking product serialized as JSON "id" plus an optional "data" map of string keys to
 * InsuranceIin lists, which is null when absent.
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingWithIin(
    @SerialName("id") val productId: String,
    @SerialName("data") val insuranceIin: HashMap<String, List<InsuranceIin>>? = null
) : BookingProducts()
