/*
 * Maps order status strings to enum constants, with UNKNOWN taking any string that matches no
 * other constant.
 */
package orders.domain.model

/**
 * Each constant's value equals its name except UNKNOWN, whose value is lower-case.
 */
enum class OrderStatusType(val value: String) {
    UNKNOWN("unknown"),
    PROCESS_IN_PROGRESS("PROCESS_IN_PROGRESS"),
    PROCESS_MANUALLY("PROCESS_MANUALLY"),
    PROCESS_ERROR("PROCESS_ERROR"),
    PROCESS_OK("PROCESS_OK"),
    NEW("NEW"),
    CANCEL_IN_PROGRESS("CANCEL_IN_PROGRESS"),
    CANCEL_OK("CANCEL_OK"),
    CANCEL_ERROR("CANCEL_ERROR"),
    PROCESS_PENDING("PROCESS_PENDING"),
    REFUND_IN_PROGRESS("REFUND_IN_PROGRESS"),
    REFUND_OK("REFUND_OK"),
    REFUND_PARTLY("REFUND_PARTLY"),
    REFUND_ERROR("REFUND_ERROR"),
    EXCHANGE_IN_PROGRESS("EXCHANGE_IN_PROGRESS"),
    EXCHANGE_OK("EXCHANGE_OK"),
    EXCHANGE_PARTLY("EXCHANGE_PARTLY"),
    EXCHANGE_ERROR("EXCHANGE_ERROR");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "REFUND_OK" gives REFUND_OK but "refund_ok"
         * falls to else and gives UNKNOWN; "unknown" also reaches UNKNOWN only through else.
         */
        fun create(value: String): OrderStatusType = when (value) {
            PROCESS_IN_PROGRESS.value -> PROCESS_IN_PROGRESS
            PROCESS_MANUALLY.value -> PROCESS_MANUALLY
            PROCESS_ERROR.value -> PROCESS_ERROR
            PROCESS_OK.value -> PROCESS_OK
            NEW.value -> NEW
            CANCEL_IN_PROGRESS.value -> CANCEL_IN_PROGRESS
            CANCEL_OK.value -> CANCEL_OK
            CANCEL_ERROR.value -> CANCEL_ERROR
            PROCESS_PENDING.value -> PROCESS_PENDING
            REFUND_IN_PROGRESS.value -> REFUND_IN_PROGRESS
            REFUND_OK.value -> REFUND_OK
            REFUND_PARTLY.value -> REFUND_PARTLY
            REFUND_ERROR.value -> REFUND_ERROR
            EXCHANGE_IN_PROGRESS.value -> EXCHANGE_IN_PROGRESS
            EXCHANGE_OK.value -> EXCHANGE_OK
            EXCHANGE_PARTLY.value -> EXCHANGE_PARTLY
            // A constant added to the enum without its own branch here would still parse as
            // UNKNOWN.
            EXCHANGE_ERROR.value -> EXCHANGE_ERROR
            else -> UNKNOWN
        }
    }
}
