/*
 * kotlinx.serialization validation rules for a passenger document; the not-expired check holds its
 * to_date value as an unparsed string.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassengerDocumentValidators(
    @SerialName("document_not_expired") val documentNotExpired: DocumentNotExpired
) {
    @Serializable
    data class DocumentNotExpired(
        @SerialName("to_date") val toDate: String
    )
}
