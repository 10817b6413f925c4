/*
 * Groups one direction's ancillary segments, outbound or return, for a passenger.
 */
package airflow.details.ancillaries.domain.model

data class AncillaryFlight(
    val segments: List<AncillarySegment>,
)
