/*
 * Scoring outcome for one person; url and rejectReason may be null.
 */
package loan.fastcash.domain.model

data class FastCashResult(
    val orderId: String,
    val personId: String,
    val loanStatus: LoanStatus,
    val phoneNumber: String,
    val segment: Int,
    val loanType: LoanType,
    val url: String?,
    val rejectReason: String?,
)
