/*
 * Holds bonus rules decoded by kotlinx.serialization as usage and accrual lists; an absent list
 * key decodes to an empty list, and amounts stay strings.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BonusesRules(
    @SerialName("usage")
    val usageList: List<Usage> = listOf(),
    @SerialName("accrual")
    val accrualList: List<Accrual> = listOf()
) {
    /**
     * No field here has a default, so a usage entry that lacks any key fails decoding.
     */
    @Serializable
    data class Usage(
        @SerialName("min_amount")
        val minAmount: String,
        @SerialName("max_amount")
        val maxAmount: String,
        @SerialName("amount_type")
        val amountType: String,
        val title: String
    )

    @Serializable
    data class Accrual(
        val amount: String,
        @SerialName("amount_type")
        val amountType: String,
        val title: String
    )
}
