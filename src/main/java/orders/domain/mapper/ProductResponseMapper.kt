/*
 * Converts a ProductResponse into the domain Product by chaining function-typed mappers, where
 * each nested response type has its own lambda. The top mapper hands flights, passengers and fare
 * rules to the mappers below it, and those hand segments, cities, stops, baggage and ancillaries
 * further down. Every duration goes through durationMapper, and every city timestamp is
 * reformatted into three display strings. The mappers keep no state, so their only order is the
 * nesting of the calls.
 */
package orders.domain.mapper

import com.soywiz.klock.DateTime
import extension.parseToDate
import orders.data.model.ProductResponse
import orders.domain.model.OrderStatusType
import orders.domain.model.PassengerAncillaryType
import orders.domain.model.Product
import utils.date.configureDuration

val productResponseMapper: (ProductResponse) -> Product = {
    with(it) {
        // The status string goes through OrderStatusType.create, and only the refundable wrapper's
        // value is kept. fareRules stays null when the response has none, while flights,
        // passengers and tickets are always mapped.
        Product(
            id = id,
            passengersCount = passengersCount,
            status = OrderStatusType.create(status),
            providerReference = providerReference,
            cabinClass = cabinClass,
            label = labelResponseMapper(label),
            refundable = refundable.value,
            flights = flights.map(productResponseFlightMapper),
            passengers = passengers.map(productResponsePassengerMapper),
            tickets = tickets.map(orderDetailsTicketMapper),
            hasStatuses = hasStatuses,
            hasPassengersToRefund = hasPassengersToRefund,
            hasPassengersToExchange = hasPassengersToExchange,
            fareRules = fareRules?.map(productResponseFareRulesMapper),
            receiptDownloadUrl = receiptDownloadUrl,
            refundExchangeBlockCaption = refundExchangeBlockCaption,
            wenrix = wenrix
        )
    }
}

val productResponseFareRulesMapper: (ProductResponse.FareRule) -> Product.FareRules = {
    with(it) {
        // The route is departure and arrival joined by " - ". In bigRules each rule is its title,
        // a newline, then its description, and rules are also separated by newlines. bigRules is
        // null when rules is null, but miniRules is always joined.
        Product.FareRules(
            route = "$departure - $arrival",
            bigRules = rules?.joinToString("\n") { rule -> rule.title + "\n" + rule.description },
            miniRules = miniRules.joinToString("\n")
        )
    }
}

val productResponseFlightMapper: (ProductResponse.Flight) -> Product.Flight = {
    with(it) {
        // The duration is widened to Long before durationMapper. layoversCount is carried over as
        // totalTransferCount.
        Product.Flight(
            idx = idx,
            travelDuration = durationMapper(duration.toLong()),
            segments = segments.map(productResponseFlightSegmentMapper),
            origin = productResponseFlightSegmentCityMapper(origin),
            destination = productResponseFlightSegmentCityMapper(destination),
            totalTransferCount = layoversCount,
            reversedIcon = reversedIcon
        )
    }
}

val productResponseFlightSegmentMapper: (ProductResponse.Flight.Segment) -> Product.Flight.Segment =
    {
        with(it) {
            // The connection duration goes to durationMapper without a toLong call, and connection
            // stays null when there is none. stopLocations is null when the stops have no
            // locations. A null equipment code or name becomes an empty string.
            Product.Flight.Segment(
                origin = productResponseFlightSegmentCityMapper(origin),
                destination = productResponseFlightSegmentCityMapper(destination),
                airlineName = airlineName,
                airline = airline,
                marketingAirline = marketingAirline,
                cabinClass = cabin.cabinClass,
                duration = durationMapper(duration.toLong()),
                flightNumber = flightNumber,
                additionalDays = additionalDays,
                stopsCount = stops.count,
                stopLocations = stops.locations?.map(productResponseFlightSegmentStopLocationMapper),
                connection = connection?.let { durationMapper(it.duration) },
                baggage = productResponseFlightSegmentBaggageMapper(baggage),
                handLuggage = productResponseFlightSegmentBaggageMapper(handLuggage),
                equipmentCode = equipment.code.orEmpty(),
                equipmentName = equipment.name.orEmpty(),
            )
        }
    }

val productResponseFlightSegmentStopLocationMapper: (ProductResponse.Flight.Segment.Stops.Location) -> Product.Flight.Segment.StopLocation =
    {
        with(it) {
            // Each stop keeps its airport and city, and its duration is converted the same way as
            // flight and segment durations.
            Product.Flight.Segment.StopLocation(
                airport = airport,
                city = city,
                duration = durationMapper(duration.toLong())
            )
        }
    }

val productResponseFlightSegmentBaggageMapper: (ProductResponse.Flight.Segment.Baggage) -> Product.Flight.Segment.Baggage =
    {
        with(it) {
            // valueString puts the value, a space and the unit together, so a value of 23 with
            // unit kg gives "23 kg".
            Product.Flight.Segment.Baggage(
                unit = unit,
                value = value,
                valueString = "$value $unit"
            )
        }
    }

val productResponseFlightSegmentCityMapper: (ProductResponse.Flight.Segment.City) -> Product.Flight.Segment.City =
    {
        with(it) {
            // The same at string is parsed three times with one input format. Each parse is
            // printed in a different pattern: full date and time for atDate, hours and minutes for
            // time, and day, short month and weekday for date.
            Product.Flight.Segment.City(
                airport = airport,
                airportName = airportName,
                cityName = city,
                atDate = at.parseToDate(
                    format = "yyyy-MM-ddTHH:mm:ss"
                ).toString("dd.MM.yyyy HH:mm:ss"),
                time = at.parseToDate(
                    format = "yyyy-MM-ddTHH:mm:ss"
                ).toString("HH:mm"),
                date = at.parseToDate(
                    format = "yyyy-MM-ddTHH:mm:ss"
                ).toString("d MMM, EEE"),
                terminal = terminal
            )
        }
    }

val productResponsePassengerMapper: (ProductResponse.Passenger) -> Product.Passenger = {
    with(it) {
        // The passenger id comes from idx. Only the document number and the citizenship code are
        // kept from their nested objects.
        Product.Passenger(
            id = idx,
            fullName = fullName,
            documentNumber = document.number,
            passengersIin = passengersIin,
            ancillaries = ancillaries.productResponsePassengerAncillariesMapper(),
            refunded = refunded,
            exchanged = exchanged,
            citizenship = citizenship.code
        )
    }
}

// One ancillary entry per segment the ancillary applies to
val productResponsePassengerAncillariesMapper: List<ProductResponse.Passenger.Ancillary>.() -> List<Product.Passenger.Ancillary> =
    {
        flatMap { ancillary ->
            with(ancillary) {
                // An ancillary whose data has no segments adds nothing. Two ancillaries with two
                // and one segments give three entries. Each entry repeats its ancillary's type,
                // unit and value, and takes its city names from that segment's departure and
                // arrival.
                data.segments.map { segment ->
                    Product.Passenger.Ancillary(
                        type = PassengerAncillaryType.create(type),
                        unit = data.unit,
                        value = data.value,
                        cityFromName = segment.departure.city,
                        cityToName = segment.arrival.city
                    )
                }
            }
        }
    }

/**
 * The raw input value is kept next to the days, hours and minutes that configureDuration
 * returns as a triple.
 */
val durationMapper: (Long) -> Product.Duration = {
    with(it.configureDuration()) {
        // Inside with, first, second and third read the triple, while it still refers to the raw
        // Long passed into the lambda.
        Product.Duration(
            totalDuration = it,
            days = first,
            hours = second,
            minutes = third
        )
    }
}
