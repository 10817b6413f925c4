/*
 * Decodes one loan option from JSON, mapping snake_case keys to camelCase; all three values stay
 * Strings.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoanOption(
    val term: String,
    @SerialName("interest_rate")
    val interestRate: String,
    @SerialName("annuity_payment_amount")
    var annuityPaymentAmount: String,
)
