/*
 * Bundles an optional, reassignable scoring result with passenger and segment lists.
 */
package loan.fastcash.domain.model

data class FastCashInfo(
    var fastCashResult: FastCashResult?,
    val loanPassengerList: ArrayList<LoanPassenger>,
    val loanSegmentList: List<LoanInfo>,
)
