/*
 * Enumerates label kinds with lower-case wire strings and maps incoming strings back to constants,
 * falling back to UNKNOWN for anything unrecognised.
 */
package orders.domain.model

/**
 * Unlike the constant names, the values are lower-case, and matching in create is case-sensitive.
 */
enum class LabelType(val value: String) {
    BOOKED("booked"),
    CANCELLED("cancelled"),
    PARTIALLY_CANCELLED("partially_cancelled"),
    PARTIALLY_CHANGED("partially_changed"),
    CHANGED("changed"),
    COMPLETED("completed"),
    EXCHANGED("exchanged"),
    PARTIALLY_EXCHANGED("partially_exchanged"),
    PARTIALLY_REFUNDED("partially_refunded"),
    REFUNDED("refunded"),
    PROCESSING("processing"),
    UPCOMING("upcoming"),
    UNKNOWN("unknown"),
        ;

    companion object {
        /**
         * Uses exact equality against each value, so "refunded" gives REFUNDED while "REFUNDED" or
         * "" give UNKNOWN; "unknown" also gives UNKNOWN, through the else branch.
         */
        fun create(value: String): LabelType {
            return when (value) {
                BOOKED.value -> BOOKED
                CANCELLED.value -> CANCELLED
                PARTIALLY_CANCELLED.value -> PARTIALLY_CANCELLED
                PARTIALLY_CHANGED.value -> PARTIALLY_CHANGED
                CHANGED.value -> CHANGED
                COMPLETED.value -> COMPLETED
                EXCHANGED.value -> EXCHANGED
                PARTIALLY_EXCHANGED.value -> PARTIALLY_EXCHANGED
                PARTIALLY_REFUNDED.value -> PARTIALLY_REFUNDED
                REFUNDED.value -> REFUNDED
                PROCESSING.value -> PROCESSING
                // A constant added above without a matching branch here will never be produced by
                // create.
                UPCOMING.value -> UPCOMING
                else -> UNKNOWN
            }
        }
    }
}
