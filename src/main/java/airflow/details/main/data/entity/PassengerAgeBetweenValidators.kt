/*
 * Serializable passenger age rule nested under the JSON key "age_between".
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassengerAgeBetweenValidators(
    @SerialName("age_between") val ageBetween: AgeBetween
) {
    /**
     * An absent max decodes as null, while min and to_date must be present.
     */
    @Serializable
    data class AgeBetween(
        val min: Int,
        val max: Int? = null,
        @SerialName("to_date") val toDate: String,
    )
}
