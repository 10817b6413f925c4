/*
 * Holds a phone number and email; @Serializable gives it a kotlinx.serialization serializer.
 */
package valnevik.com.airflow.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactsData(
    val phoneNumber: String,
    val email: String
)
