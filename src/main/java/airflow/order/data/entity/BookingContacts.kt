/*
 * Serializable contact details for a booking: a phone string and an email string.
 */
package airflow.order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class BookingContacts(
    val phone: String,
    val email: String
)
