/*
 * Turns an ancillary type string into an enum where only the exact baggage value matches and
 * anything else becomes UNKNOWN.
 */
package orders.domain.model

enum class PassengerAncillaryType(val value: String) {
    BAGGAGE("airflow.ancillary.baggage"),
    UNKNOWN("unknown");

    companion object {
        fun create(value: String): PassengerAncillaryType = when (value) {
            BAGGAGE.value -> BAGGAGE
            else -> UNKNOWN
        }
    }
}
