/*
 * Describes a passenger form's JSON definition, decoded with kotlinx.serialization, whose nested
 * Schema holds one sub-schema per passenger field.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if the JSON lacks any of these keys.
 */
@Serializable
data class PassengerSchema(
    val type: String,
    val required: Boolean,
    val schema: Schema,
    val validators: PassengerAgeBetweenValidators,
) {
    /**
     * Snake_case JSON keys map through SerialName; the other keys must match the property names
     * exactly.
     */
    @Serializable
    data class Schema(
        val gender: CommonSchema,
        @SerialName("first_name")
        val firstName: CommonSchema,
        @SerialName("last_name")
        val lastName: CommonSchema,
        val dob: CommonSchema,
        val citizenship: CommonSchema,
        val document: PassengerDocument,
        val iin: CommonSchema,
        val visa: PassengerVisa,
        @SerialName("destination_address")
        val destinationAddress: PassengerDestinationAddress,
        @SerialName("airline_bonus_cards")
        val airlineBonusCards: AirlineBonusCards,
    )
}
