/*
 * Closed set of connection notices: three variants carry city, duration or guarantor details and
 * the rest are data-free singletons, so a when over it can be exhaustive.
 */
package airflow.search.domain.model

sealed class ConnectionDisclaimer {

    data class WaitingTime(
        val cityName: String,
        val duration: Flight.Duration,
        val cityCode: String?,
    ) : ConnectionDisclaimer()

    /**
     * Both fields are nullable, so an instance may name no location.
     */
    data class LuggageTransfer(
        val cityName: String?,
        val cityCode: String?,
    ) : ConnectionDisclaimer()

    data class PersonTransfer(val guarantor: Guarantor?) : ConnectionDisclaimer()

    object LuggageReCheck : ConnectionDisclaimer()
    object DifferentAirports : ConnectionDisclaimer()
    object DifferentTerminals : ConnectionDisclaimer()
    object NextDayDeparture : ConnectionDisclaimer()
    object ShortConnection : ConnectionDisclaimer()
}
