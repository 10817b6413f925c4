/*
 * Wraps one count integer so kotlinx.serialization encodes it as an object.
 */
package airflow.order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class LuggageWrapCount(
    val count: Int,
)
