/*
 * Loan type telling interest-free installments from interest-bearing loans.
 */
package loan.fastcash.domain.model

enum class LoanType(val value: String) {
    INSTALLMENT("INTEREST_FREE_LOAN"),
    LOAN("INTEREST_LOAN");

    companion object {
        /**
         * Only an exact "INTEREST_FREE_LOAN" gives INSTALLMENT; everything else is LOAN.
         */
        fun create(value: String) = when (value) {
            INSTALLMENT.value -> INSTALLMENT
            else -> LOAN
        }
    }
}
