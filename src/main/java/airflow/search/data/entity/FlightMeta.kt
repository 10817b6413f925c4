/*
 * Holds per-result flight metadata decoded from snake_case JSON keys, including an optional list
 * of city mismatch entries.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as false, null or an empty list, while an
 * explicit null mismatch list stays null.
 */
@Serializable
data class FlightMeta(
    @SerialName("is_domestic") val isDomestic: Boolean = false,
    @SerialName("result_id") val resultId: String? = null,
    @SerialName("connect_type") val connectType: String? = null,
    @SerialName("cache") val isFromCache: Boolean = false,
    @SerialName("provider_class") val providerClass: String? = null,
    @SerialName("city_mismatch") val cityMismatchList: List<FlightMetaCityMismatch>? = emptyList()
)
