/*
 * Serializable equipment record whose code and name may each be null.
 */
package airflow.search.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Equipment(
    val code: String?,
    val name: String?,
)
