/*
 * Identifies refund form sections by a lowercase string key, with UNKNOWN for any key not listed.
 */
package refund.domain.model

enum class SectionKey(val value: String) {
    TYPE("type"),
    COMPULSORY_REASON("compulsory_reason"),
    COMPULSORY_REASON_OTHER("compulsory_reason_other"),
    TICKETS("tickets"),
    FLIGHTS("flights"),
    LANG("lang"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact, so "Tickets" or "ticket" returns UNKNOWN. The literal "unknown" also
         * reaches UNKNOWN, through the else branch.
         */
        fun create(value: String) = when (value) {
            TYPE.value -> TYPE
            COMPULSORY_REASON.value -> COMPULSORY_REASON
            COMPULSORY_REASON_OTHER.value -> COMPULSORY_REASON_OTHER
            TICKETS.value -> TICKETS
            FLIGHTS.value -> FLIGHTS
            LANG.value -> LANG
            else -> UNKNOWN
        }
    }
}
