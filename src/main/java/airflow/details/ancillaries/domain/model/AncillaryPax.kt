/*
 * Pairs a passenger index with the ancillary flights built for that passenger.
 */
package airflow.details.ancillaries.domain.model

data class AncillaryPax(
    val index: Int,
    val flights: List<AncillaryFlight>
)
