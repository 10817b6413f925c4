/*
 * Parses a refund type string into one of five kinds, with UNKNOWN as the fallback.
 */
package refund.domain.model

enum class RefundType(val value: String) {
    AUTO("AUTO"),
    MANUAL(value = "MANUAL"),
    NON_REFUNDABLE("NON_REFUNDABLE"),
    RULES("RULES"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * The parameter is non-null and matching is case-sensitive, so "auto" yields UNKNOWN.
         */
        fun create(value: String): RefundType = when (value) {
            AUTO.value -> AUTO
            MANUAL.value -> MANUAL
            NON_REFUNDABLE.value -> NON_REFUNDABLE
            RULES.value -> RULES
            else -> UNKNOWN
        }
    }
}
