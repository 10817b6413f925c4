/*
 * Builds the presentation TicketFlight from a domain exchange flight by copying its fields, with
 * private lambda mappers for the segments, their endpoint cities and their baggage. Durations for
 * the flight and for each segment are split into days, hours and minutes with
 * getTripleDaysHoursMinutes. The route label joins the origin and destination city names with an
 * em dash.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import valnevik.com.kmm_payment.utils.getTripleDaysHoursMinutes

import exchange.domain.model.ExchangeStatus

/**
 * Public entry point for the mappers below. Segments keep their source order, and a flight with no
 * segments maps to an empty list.
 */
val ticketFlightMapper =
    { flight: ExchangeStatus.Action.Flight ->
        TicketFlight(
            index = flight.idx,
            duration =
                run {
                    // The Triple is destructured by position, so days, hours and minutes must stay
                    // in this order to fill Duration.
                    val (days, hours, minutes) = flight.travelDuration.toLong().getTripleDaysHoursMinutes()

                    TicketFlight.Duration(days, hours, minutes)
                },
            flightRoute = "${flight.origin.cityName} \u2014 ${flight.destination.cityName}",
            reversedIcon = flight.reversedIcon,
            segments = flight.segments.map { segmentMapper(it) },
        )
    }

/**
 * Each lambda reads segmentMapper, cityMapper and baggageMapper only when it runs, so declaring
 * them below the code that uses them causes no initialization problem.
 */
private val segmentMapper =
    { segment: ExchangeStatus.Action.Flight.Segment ->
        TicketFlight.Segment(
            duration =
                run {
                    val (days, hours, minutes) = segment.duration.toLong().getTripleDaysHoursMinutes()

                    TicketFlight.Duration(days, hours, minutes)
                },
            airline = segment.airline,
            flightNumber = segment.flightNumber,
            origin = cityMapper(segment.origin),
            destination = cityMapper(segment.destination),
            handLuggage = baggageMapper(segment.handLuggage),
            luggage = baggageMapper(segment.baggage),
            connection = segment.connection,
        )
    }

/**
 * A field-by-field copy, so the domain type stays out of the presentation layer; the date is the
 * full "dd.MM.yyyy HH:mm:ss" form, which the ticket details sheet formats itself.
 */
private val cityMapper =
    { city: ExchangeStatus.Action.Flight.Segment.City ->
        TicketFlight.Segment.City(
            cityCode = city.airport,
            cityName = city.cityName,
            time = city.time,
            date = city.atDate,
            airportName = city.airportName,
            terminal = city.terminal,
        )
    }

/**
 * Used for both hand luggage and checked luggage. The domain field baggage fills the field named
 * luggage.
 */
private val baggageMapper =
    { baggage: ExchangeStatus.Action.Flight.Segment.Baggage ->
        TicketFlight.Segment.Baggage(
            unit = baggage.unit,
            value = baggage.value,
            valueString = baggage.valueString,
        )
    }
