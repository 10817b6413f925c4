/*
 * Loan outcomes: loaded fast-cash info, a changed term, approval with a URL, rejection with a
 * reason and IINs, or a failure.
 */
package valnevik.com.kmm_payment.presentation.result

import loan.fastcash.domain.model.FastCashInfo
import loan.fastcash.domain.model.LoanInfo

sealed class LoanState {
    data class FastCashInfoLoaded(val fastCashInfo: FastCashInfo) : LoanState()
    data class LoanTermChanged(val loanInfo: LoanInfo) : LoanState()
    data class Approved(val fastCashInfo: FastCashInfo? = null, val loanInfo: LoanInfo, val url: String) : LoanState()
    data class Rejected(
        val fastCashInfo: FastCashInfo? = null,
        val loanInfo: LoanInfo, val reason: String?, val iins: List<String>
    ) : LoanState()

    /**
     * Error wraps an ErrorMessage, FastcashError holds only raw text, and ServerError and Timeout
     * carry no data.
     */
    data class Error(val message: ErrorMessage? = null) : LoanState()
    data class FastcashError(val message: String? = null) : LoanState()
    object ServerError : LoanState()
    object Timeout : LoanState()
}
