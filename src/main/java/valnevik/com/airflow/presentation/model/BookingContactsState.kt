package valnevik.com.airflow.presentation.model

import kotlinx.serialization.Serializable

/**
 * Contacts of the booking: phoneNumber holds the digits after the country code.
 */
@Serializable
data class BookingContactsState(
    val country: String = "Казахстан",
    val phoneCode: Int = 7,
    val phoneNumber: String = "",
    val email: String = "",
) {
    val fullNumber: String
        get() = "$phoneCode$phoneNumber"
}
