/*
 * Fare family data: its choices plus a current id, serialized under key current_id.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FareFamily(
    @SerialName("current_id")
    val currentId: Int,
    val choices: List<Choice>
)
