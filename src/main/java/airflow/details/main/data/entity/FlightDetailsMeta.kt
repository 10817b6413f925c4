/*
 * Metadata with a required country_code and an optional expires_at that becomes null when the key
 * is absent.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlightDetailsMeta(
    @SerialName("country_code")
    val countryCode: String,
    @SerialName("expires_at")
    val expiresAt: String? = null
)
