/*
 * Serializable BookingProducts subtype that ties a seat type and number to a passenger and segment
 * by index.
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingSeat(
    val type: String,
    val number: String,
    @SerialName("passenger_idx") val passengerIndex: Int,
    @SerialName("segment_idx") val segmentIndex: Int,
) : BookingProducts()
