/*
 * Describes a flight agent for kotlinx.serialization; imageUrl maps to the image_url key and may
 * be absent.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlightItemAgent(
    @SerialName("image_url")
    val imageUrl: String? = null,
    val link: String,
    val name: String,
    val type: String
)
