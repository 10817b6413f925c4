/*
 * Serializable destination-address field made of a type string, a required flag and a schema
 * holding one CommonSchema for each of five address parts.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassengerDestinationAddress(
    val type: String,
    val required: Boolean,
    val schema: Schema
) {
    /**
     * All five parts must be present in JSON, and the snake_case keys map through SerialName.
     */
    @Serializable
    data class Schema(
        val city: CommonSchema,
        val country: CommonSchema,
        @SerialName("street_address") val streetAddress: CommonSchema,
        @SerialName("postal_code") val postalCode: CommonSchema,
        val state: CommonSchema,
    )
}
