/*
 * Serializable record of three required strings: name, type and state.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class FareFamilyDescription(
    val name: String,
    val type: String,
    val state: String
)
