/*
 * Deserialized ancillaries reply; a missing items field becomes an empty list, and entries may be
 * null.
 */
package airflow.details.ancillaries.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AncillariesResponse(
    val items: List<AncillaryItem?> = emptyList()
)
