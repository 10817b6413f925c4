/*
 * Enumerates application states, each carrying its exact wire string, and turns incoming strings
 * back into constants. Any string that no branch matches becomes the UNKNOWN fallback, so parsing
 * never throws.
 */
package orders.domain.model

/**
 * The value of each constant equals its own name, so comparisons are upper-case and
 * case-sensitive.
 */
enum class ApplicationStatus(val value: String) {
    NEW("NEW"),
    PENDING_CALCULATION("PENDING_CALCULATION"),
    CALCULATED("CALCULATED"),
    IMPOSSIBLE("IMPOSSIBLE"),
    APPROVED("APPROVED"),
    PENDING_PAYMENT("PENDING_PAYMENT"),
    PAID_WAIT("PAID_WAIT"),
    PAID("PAID"),
    CANCELLED("CANCELLED"),
    EXPIRED("EXPIRED"),
    PAYMENT_CANCELLED("PAYMENT_CANCELLED"),
    PAYMENT_EXPIRED("PAYMENT_EXPIRED"),
    PENDING_COMMIT("PENDING_COMMIT"),
    COMMITTED("COMMITTED"),
    COMMITTED_VOUCHER("COMMITTED_VOUCHER"),
    PENDING_REFUND("PENDING_REFUND"),
    REFUNDED("REFUNDED"),
    PENDING_CHOICES("PENDING_CHOICES"),
    PENDING_PICK("PENDING_PICK"),
    PICKED("PICKED"),
    /**
     * UNKNOWN is the fallback result of create; its value "UNKNOWN" reaches it through the else
     * branch, not a dedicated one.
     */
    UNKNOWN("UNKNOWN"),
    ;

    companion object {
        /**
         * Compares the input against each constant's value in turn using exact string equality,
         * for example "PAID" gives PAID while "paid", " PAID" or "" give UNKNOWN.
         */
        fun create(value: String): ApplicationStatus {
            return when (value) {
                NEW.value -> NEW
                PENDING_CALCULATION.value -> PENDING_CALCULATION
                CALCULATED.value -> CALCULATED
                IMPOSSIBLE.value -> IMPOSSIBLE
                APPROVED.value -> APPROVED
                PENDING_PAYMENT.value -> PENDING_PAYMENT
                PAID_WAIT.value -> PAID_WAIT
                PAID.value -> PAID
                CANCELLED.value -> CANCELLED
                EXPIRED.value -> EXPIRED
                PAYMENT_CANCELLED.value -> PAYMENT_CANCELLED
                PAYMENT_EXPIRED.value -> PAYMENT_EXPIRED
                PENDING_COMMIT.value -> PENDING_COMMIT
                COMMITTED.value -> COMMITTED
                COMMITTED_VOUCHER.value -> COMMITTED_VOUCHER
                PENDING_REFUND.value -> PENDING_REFUND
                REFUNDED.value -> REFUNDED
                PENDING_CHOICES.value -> PENDING_CHOICES
                PENDING_PICK.value -> PENDING_PICK
                // A new constant also needs a branch here; otherwise create maps its string to
                // UNKNOWN.
                PICKED.value -> PICKED
                else -> UNKNOWN
            }
        }
    }
}
