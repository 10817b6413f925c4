package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A passenger of the booking, under the keys of the offer's passenger schema
 */
@Serializable
data class BookingPassenger(
    val gender: String,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    // Дата рождения, yyyy-MM-dd
    @SerialName("dob")
    val dateOfBirth: String,
    val citizenship: String,
    val document: BookingPassengerDocument,
    val iin: String? = null,
)

@Serializable
data class BookingPassengerDocument(
    val number: String,
    // Срок действия документа, yyyy-MM-dd
    @SerialName("expires_at")
    val expDate: String? = null,
)
