/*
 * One offered loan segment with price, type, overpayment and default-selection flag.
 */
package loan.fastcash.domain.model

data class LoanInfo(
    val segment: Int,
    val price: Int,
    val loanType: LoanType,
    val isSelectedSegment: Boolean,
    val overpaymentAmount: Int,
)
