/*
 * One loan schedule option that kotlinx.serialization reads from and writes to JSON.
 */
package loan.fastcash.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property segment maps to the JSON key term, and overpayment_amount stays a String while
 * amount is an Int.
 */
@Serializable
data class LoanSchedule(
    @SerialName("term")
    val segment: Int,
    val amount: Int,
    val type: String,
    val default: Boolean,
    @SerialName("overpayment_amount")
    val overpaymentAmount: String,
)
