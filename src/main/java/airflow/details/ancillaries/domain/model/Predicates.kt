/*
 * Predicate matching an ancillary to a passenger index and to the key of a type.
 */
package airflow.details.ancillaries.domain.model

typealias anPredicate = (Ancillary, Int, AncillaryType) -> Boolean

val paxAncillaryPredicate: anPredicate = { ancillary, index, type ->
    ancillary.passengerIndex == index && ancillary.type == type.key
}
