/*
 * Describes one loan payment option read from JSON by Gson, with amounts and rate kept as strings;
 * Serializable, so it can be passed whole.
 */
package valnevik.com.avia.model.search.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoanOption(
    @SerializedName("term")
    val term: String,
    @SerializedName("interest_rate")
    val interestRate: String,
    @SerializedName("annuity_payment_amount")
    val annuityPaymentAmount: String,
    @SerializedName("totalPaymentAmount")
    val totalPaymentAmount: String,
    @SerializedName("default")
    val isDefault: Boolean
) : Serializable
