/*
 * One search leg: departure date as text under the key dep_at, plus origin and destination lists
 * that default to empty.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchParamsFlight(
    @SerialName("dep_at") val departureDate: String,
    val dest: List<String?> = listOf(),
    val orig: List<String?> = listOf(),
)
