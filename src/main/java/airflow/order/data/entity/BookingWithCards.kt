/*
 * Serializable BookingProducts subtype mapping string keys to CityPassCard lists under "data",
 * null when that field is absent.
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingWithCards(
    @SerialName("id") val productId: String,
    @SerialName("data") val cards: HashMap<String, List<CityPassCard>>? = null,
) : BookingProducts()
