/*
 * Decodes a passenger's visa requirement: its type, whether it is required, and a Schema giving a
 * CommonSchema for each visa field.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassengerVisa(
	val type: String,
	val required: Boolean,
	val schema: Schema
) {

	@Serializable
	data class Schema(
		@SerialName("issue_city")
		val issueCity: CommonSchema,
		@SerialName("birth_country")
		val birthCountry: CommonSchema,
		@SerialName("issue_country")
		val issueCountry: CommonSchema,
		val number: CommonSchema,
		@SerialName("issued_at")
		val issuedAt: CommonSchema
	)
}
