/*
 * Serializable city pass entry pairing a count with a card type read from JSON "card_type".
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityPassCard(
    val count: Int,
    @SerialName("card_type") val cardType: String
)
