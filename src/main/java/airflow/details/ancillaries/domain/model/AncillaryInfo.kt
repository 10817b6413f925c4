/*
 * Arranges ancillaries per passenger by flight direction and route. For each passenger index, init
 * filters the ancillaries, groups them by their list of segment indexes, and looks those indexes
 * up in outbound and return segment maps to build city-pair route keys. Each key becomes an
 * AncillarySegment, sorted by segment index, and these form one or two AncillaryFlight entries per
 * passenger. ancillaryType reads the type from the first segment built.
 */
package airflow.details.ancillaries.domain.model

import airflow.details.ancillaries.extensions.configureSegment
import airflow.details.ancillaries.extensions.getPassengersCount
import airflow.details.ancillaries.extensions.groupByIndex
import airflow.search.domain.model.Flight
import extension.transformIndexed

data class AncillaryInfo(
    val passengers: List<AncillaryPax>
) {
    /**
     * Throws if there are no passengers, if the first passenger has no flights, or if the first
     * segment holds no ancillaries; returns null only when the first flight has no segments.
     */
    fun ancillaryType() =
        passengers.first().flights.first().segments.firstOrNull()?.ancillaries?.first()?.type

    companion object {
        fun init(
            ancillaries: List<Ancillary>,
            flights: List<Flight>,
            ancillaryType: AncillaryType
        ): AncillaryInfo {
            // Both maps are keyed by the segment indexes that ancillaries carry; the return map is
            // filled from the last flight only when there are two or more flights, so for one-way
            // trips its lookups all return null.
            val segmentsMap = flights.first().segments.groupByIndex()
            val roundTripSegmentsMap =
                if (flights.size > 1) flights.last().segments.groupByIndex(1) else hashMapOf()

            val passengers = transformIndexed(ancillaries.getPassengersCount()) { passengerIndex ->
                    val outboundPaxMap = hashMapOf<String, List<Ancillary>>()
                    val roundTripPaxMap = hashMapOf<String, List<Ancillary>>()

                    ancillaries
                        .filter { paxAncillaryPredicate(it, passengerIndex, ancillaryType) }
                        .groupBy(Ancillary::segments)
                        .onEach { (segmentIndexes, paxAncillaries) ->
                            val outboundAncillarySegments = mutableListOf<Flight.Segment>()
                            val roundTripAncillarySegments = mutableListOf<Flight.Segment>()

                            // An index may match an outbound segment, a return segment or neither;
                            // unmatched indexes are dropped.
                            segmentIndexes.forEach {
                                segmentsMap[it]?.let(outboundAncillarySegments::add)
                                roundTripSegmentsMap[it]?.let(roundTripAncillarySegments::add)
                            }

                            // The key joins each matched segment's cities with "|", e.g. segments
                            // A→B and B→C give "A)(B|B)(C", which configureSegment later receives;
                            // a later group with the same key replaces the earlier one in the map.
                            if (outboundAncillarySegments.isNotEmpty()) {
                                outboundPaxMap.put(
                                    outboundAncillarySegments.joinToString("|") {
                                        "${it.departureLocation.cityName})(${it.arrivalLocation.cityName}"
                                    }, paxAncillaries
                                )
                            }

                            if (roundTripAncillarySegments.isNotEmpty()) {
                                roundTripPaxMap.put(
                                    roundTripAncillarySegments.joinToString("|") {
                                        "${it.departureLocation.cityName})(${it.arrivalLocation.cityName}"
                                    }, paxAncillaries
                                )
                            }
                        }

                    // HashMap order is not defined, so entries are sorted by the first segment
                    // index of their first ancillary; that lookup cannot fail here, because
                    // groupBy never yields an empty group and a group is only added when one of
                    // its indexes matched.
                    val orderedOutboundAncillarySegments = outboundPaxMap.map {
                        AncillarySegment(it.key.configureSegment(), it.value)
                    }.sortedBy { it.ancillaries.first().segments.first() }

                    val orderedRoundTripAncillarySegments = roundTripPaxMap.map {
                        AncillarySegment(it.key.configureSegment(), it.value)
                    }.sortedBy { it.ancillaries.first().segments.first() }

                    // The outbound flight is always added, even when it has no segments, so each
                    // passenger gets one or two flights and ancillaryType can take the first one.
                    val paxFlights = mutableListOf<AncillaryFlight>().also {
                        it.add(AncillaryFlight(orderedOutboundAncillarySegments))
                        if (orderedRoundTripAncillarySegments.isNotEmpty()) {
                            it.add(AncillaryFlight(orderedRoundTripAncillarySegments))
                        }
                    }

                    AncillaryPax(passengerIndex, paxFlights)
                }

            return AncillaryInfo(passengers)
        }
    }
}
