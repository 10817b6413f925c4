/*
 * Maps a status item's type string to an enum case, falling back to UNKNOWN when nothing matches.
 */
package statuses.domain.model

enum class StatusListItemType(
    val value: String
) {
    REFUND("refund"),
    EXCHANGE("exchange"),
    SERVICE("service"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Refund" yields UNKNOWN.
         */
        fun create(value: String) = when (value) {
            REFUND.value -> REFUND
            EXCHANGE.value -> EXCHANGE
            SERVICE.value -> SERVICE
            else -> UNKNOWN
        }
    }
}
