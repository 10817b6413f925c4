/*
 * Resolves IATA codes against an airport list and flattens a booking's parsed combination info
 * into Segment and SegmentData models. getSegmentsForAncillary is the base traversal: it walks
 * each flight option, one per direction, and each flight within it. getSegmentsForLuggage reduces
 * that output to one segment per direction. getSegmentsFromCombinationInfo repeats the traversal
 * to build richer SegmentData.
 */
package valnevik.com.util

import valnevik.com.avia.model.booking.products.Segment
import valnevik.com.avia.model.booking.response.CombinationDataResponse
import valnevik.com.avia.model.booking.seats.SegmentData

import com.valnevik.database.entities.Airport

object FlightUtils {
    // NQZ is always resolved to a fixed entry instead of being looked up in the list
    @JvmStatic
    fun getAirport(code: String, airports: List<Airport>): Airport? {
        // Any other code returns the first airport with a matching iataCode, or null when none
        // matches.
        return if (code == "NQZ") Airport(1, "Нур-Султан (Астана)", "Нур-Султан (Астана)", "NQZ")
               else airports.find { it.iataCode == code }
    }

    fun getSegmentCities(segment: String, airports: List<Airport>): String {
        // Expects two codes joined by a hyphen, e.g. "ALA-NQZ" becomes the ALA airport's city,
        // then " - ", then Нур-Султан (Астана).
        val iatas = segment.split("-")
        return "${getAirport(iatas[0], airports)?.city} - ${getAirport(iatas[1], airports)?.city}"
    }

    fun getSegmentsForAncillary(
        response: CombinationDataResponse,
        airports: List<Airport>
    ): ArrayList<Segment> {
        val segmentsList = arrayListOf<Segment>()
        // segmentIndex keeps counting across all flight options, so an outbound of two flights and
        // a return of one give 0, 1, 2; unknown airports leave the city empty.
        var segmentIndex = 0
        response.getParsedCombInfo().flight_options.forEach { flightOptions ->
            flightOptions.flights.forEachIndexed { index, flight ->
                val directionId = flightOptions.direction_id.toInt()
                val departureCity = getAirport(flight.depart_airport_code, airports)?.city ?: ""
                val arrivalCity = getAirport(flight.arrival_airport_code, airports)?.city ?: ""
                segmentsList.add(Segment(segmentIndex, directionId, departureCity, arrivalCity))
                segmentIndex++
            }
        }

        return segmentsList
    }

    // Collapses the segments of each direction (0 and 1) into one segment from the first departure to the last arrival
    fun getSegmentsForLuggage(
        response: CombinationDataResponse,
        airports: List<Airport>
    ): List<Segment> {
        // Requires at least one direction-0 segment, since first() throws on an empty list; the
        // return leg is optional. E.g. cities A→B→C then C→A give A–C with segmentIndex 0 and C–A
        // with segmentIndex 2.
        val allSegments = getSegmentsForAncillary(response, airports)
        val arrayTo = arrayListOf<Segment>()
        allSegments.filter { it.index == 0 }.forEach { arrayTo.add(it) }
        val arrayFrom = arrayListOf<Segment>()
        allSegments.filter { it.index == 1 }.forEach { arrayFrom.add(it) }
        val segments = arrayListOf(Segment(arrayTo.first().segmentIndex, arrayTo.first().index, arrayTo.first().departureCity, arrayTo.last().arrivalCity))
        if (arrayFrom.any()) { segments.add(Segment(arrayFrom.first().segmentIndex, arrayFrom.first().index, arrayFrom.first().departureCity, arrayFrom.last().arrivalCity)) }

        return segments
    }

    fun getSegmentsFromCombinationInfo(
        response: CombinationDataResponse,
        airports: List<Airport>,
    ): List<SegmentData> {
        val arrayList = arrayListOf<SegmentData>()
        response
            .getParsedCombInfo()
            .flight_options.forEach {
                // Unlike getSegmentsForAncillary, segmentId restarts at 0 for each flight option,
                // so two outbound flights and one return give "0", "1", "0". Direction and segment
                // id together pick out one flight.
                var segmentId = 0
                it.flights.forEach { flight ->
                    arrayList.add(
                        SegmentData.Builder()
                            .withArrivalCity(
                                getAirport(
                                    flight.arrival_airport_code,
                                    airports
                                )?.city
                            )
                            .withDepartureCity(
                                getAirport(
                                    flight.depart_airport_code,
                                    airports
                                )?.city
                            )
                            .withArrivalIata(flight.arrival_airport_code)
                            .withDepartureIata(flight.depart_airport_code)
                            .withOperatingAirline(flight.airline_operating_code)
                            .withFlightNumber(flight.flight_number)
                            .withDirectionId(it.direction_id)
                            .withSegmentId(segmentId.toString())
                            .build()
                    )
                    segmentId++
                }
            }
        return arrayList
    }
}
