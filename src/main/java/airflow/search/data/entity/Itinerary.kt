/*
 * Serializable itinerary with a duration and its segments; the refundable flag comes from the
 * is_refundable key and is null when that key is missing.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Itinerary(
    val duration: Int,
    val segments: List<Segment>,

    /**
     * Флаг, указывающий на возможность возврата билета
     */
    @SerialName("is_refundable")
    val isRefundable: Boolean? = null
)
