/*
 * Loan status values matched from server strings.
 */
package loan.fastcash.domain.model

enum class LoanStatus(val value: String) {
    NEW("NEW"),
    APPROVED("APPROVED"),
    REJECTED("REJECTED");

    companion object {
        /**
         * Any unmatched string, even lowercase "approved", falls back to NEW.
         */
        fun create(value: String) = when (value) {
            APPROVED.value -> APPROVED
            REJECTED.value -> REJECTED
            else -> NEW
        }
    }
}
