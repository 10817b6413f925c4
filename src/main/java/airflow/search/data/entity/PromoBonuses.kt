/*
 * Holds a promo bonus level and value as text.
 */
package airflow.search.data.entity

import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding.
 */
@Serializable
data class PromoBonuses(
    val level: String,
    val value: String
)
