/*
 * kotlinx.serialization model of one passenger document: its type, whether it is required, the
 * schemas for its number and expiry fields, and its validators.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassengerDocument(
    val type: String,
    val required: Boolean,
    val schema: Schema,
    val validators: PassengerDocumentValidators
) {
    @Serializable
    data class Schema(
        val number: CommonSchema,
        @SerialName("expires_at") val expiresAt: CommonSchema
    )
}
