/*
 * Pairs one flight segment with its ancillaries, selection state and list of chosen ids.
 */
package airflow.details.ancillaries.domain.model

data class AncillarySegment(
    val segment: CompleteSegment,
    val ancillaries: List<Ancillary>,
    var ancillaryState: AncillaryState = AncillaryState.Unselected,
    val selectedAncillaryIds: ArrayList<String> = arrayListOf()
)
