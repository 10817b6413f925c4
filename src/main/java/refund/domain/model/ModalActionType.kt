/*
 * Maps a raw string to a modal action kind, falling back to UNKNOWN.
 */
package refund.domain.model

enum class ModalActionType(val value: String) {
    UNKNOWN("unknown"),
    CALCULATION("calculations"),
    SURCHARGE("surcharge");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "unknown" or the singular "calculation"
         * all give UNKNOWN.
         */
        fun create(value: String?): ModalActionType = when (value) {
            CALCULATION.value -> CALCULATION
            SURCHARGE.value -> SURCHARGE
            else -> UNKNOWN
        }
    }
}
