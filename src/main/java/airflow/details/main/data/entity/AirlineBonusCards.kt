/*
 * Serializable holder of a type, a required flag and named CommonSchema entries.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AirlineBonusCards(
    val type: String,
    val required: Boolean,
    val schema: HashMap<String, CommonSchema>
)
