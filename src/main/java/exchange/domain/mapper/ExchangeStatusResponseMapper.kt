/*
 * Converts an exchange status response into the domain ExchangeStatus model through a chain of
 * function-typed values, each of which maps one nested response type and passes its children to
 * the next. exchangeStatusResponseMapper is the entry point and sends each status entry to
 * exchangeStatusMapper. From there an optional action goes to the action mapper, and its data is
 * narrowed to a subtype, then down through items, surcharges, flights, segments, stops, baggage
 * and cities. The mappers keep no shared state, so they can be called independently. Booking,
 * status and icon conversion come from the orders and refund mappers.
 */
package exchange.domain.mapper

import com.soywiz.klock.DateTime
import exchange.data.model.ExchangeStatusResponse
import exchange.domain.model.ExchangeStatus
import extension.parseToDate
import orders.domain.mapper.productResponseMapper
import orders.domain.model.ApplicationStatus
import refund.domain.model.StatusIcon

/**
 * currentStatus comes from the response's own top-level status, not from the last history entry.
 * The statuses list keeps the response order because it is built with map.
 */
val exchangeStatusResponseMapper: (ExchangeStatusResponse) -> ExchangeStatus = {
    ExchangeStatus(
        booking = productResponseMapper(it.booking),
        currentStatus = ApplicationStatus.create(it.status),
        statuses = it.statuses.map(exchangeStatusMapper),
        displayId = it.displayId,
        possibleToCancel = it.possibleToCancel,
        possibleToRequestAgain = it.possibleToRequestAgain
    )
}

/**
 * A null action stays null, because let runs only on a non-null value. Title, caption and created
 * are copied unchanged.
 */
val exchangeStatusMapper: (ExchangeStatusResponse.Status) -> ExchangeStatus.Status = {
    ExchangeStatus.Status(
        status = ApplicationStatus.create(it.status),
        icon = StatusIcon.create(it.icon),
        title = it.title,
        caption = it.caption,
        created = it.created,
        action = it.action?.let(exchangeStatusActionMapper)
    )
}

/**
 * The data field is not nullable here, so let just applies the data mapper to it.
 */
val exchangeStatusActionMapper: (ExchangeStatusResponse.Status.ExchangeAction) -> ExchangeStatus.Action = {
    ExchangeStatus.Action(
        name = it.name,
        button = it.button,
        data = it.data.let(exchangeStatusActionDataMapper)
    )
}

/**
 * Picks the domain subtype by checking the runtime class of the response data. Any other subtype
 * falls to else and becomes the shared Default object, so nothing from that data is kept. For
 * NewBooking, drop(1).dropLast(1) turns "x123y" into "123". An id shorter than two characters
 * becomes an empty string rather than throwing.
 */
val exchangeStatusActionDataMapper: (ExchangeStatusResponse.Status.ExchangeActionData) -> ExchangeStatus.Action.ExchangeActionData = {
    when (it) {
        is ExchangeStatusResponse.Status.ChoicesAction -> ExchangeStatus.Action.ChoicesAction(
            items = it.items.map(exchangeItemDataMapper),
            chosenIdx = it.chosenIdx
        )
        is ExchangeStatusResponse.Status.SurchargeAction -> ExchangeStatus.Action.SurchargeAction(
            items = it.items.map(exchangeSurchargeDataMapper),
            total = it.total,
            surchargeUrl = it.surchargeUrl
        )

        // strip the first and last character of the id
        is ExchangeStatusResponse.Status.NewBooking -> ExchangeStatus.Action.NewBooking((it.id).drop(1).dropLast(1))
        else -> ExchangeStatus.Action.Default
    }
}

/**
 * The surcharge is optional and stays null when absent. When present, it goes through the full
 * surcharge mapper.
 */
val exchangeItemDataMapper: (ExchangeStatusResponse.Status.ExchangeItem) -> ExchangeStatus.Action.ExchangeItem = {
    ExchangeStatus.Action.ExchangeItem(
        flights = it.flights.map(exchangeResponseFlightMapper),
        surcharge = it.surcharge?.let(fullExchangeSurchargeDataMapper),
        idx = it.idx
    )
}

/**
 * The line items use the same mapper as SurchargeAction, so both kinds of surcharge lines get the
 * same shape.
 */
val fullExchangeSurchargeDataMapper: (ExchangeStatusResponse.Status.FullExchangeSurcharge) -> ExchangeStatus.Action.FullExchangeSurcharge = {
    ExchangeStatus.Action.FullExchangeSurcharge(
        total = it.total,
        items = it.items.map(exchangeSurchargeDataMapper)
    )
}

/**
 * Copies title, count and amount as they are, with no rounding or totalling.
 */
val exchangeSurchargeDataMapper: (ExchangeStatusResponse.Status.ExchangeSurcharge) -> ExchangeStatus.Action.ExchangeSurcharge = {
    ExchangeStatus.Action.ExchangeSurcharge(title = it.title, count = it.count, amount = it.amount)
}


/**
 * Renames duration to travelDuration and layoversCount to totalTransferCount. Origin and
 * destination go through the city mapper, so their at strings must match that mapper's parse
 * pattern.
 */
val exchangeResponseFlightMapper: (ExchangeStatusResponse.Flight) -> ExchangeStatus.Action.Flight = {
    ExchangeStatus.Action.Flight(
        idx = it.idx,
        travelDuration = it.duration,
        segments = it.segments.map(productResponseFlightSegmentMapper),
        origin = it.origin.let(productResponseFlightSegmentCityMapper),
        destination = it.destination.let(productResponseFlightSegmentCityMapper),
        totalTransferCount = it.layoversCount,
        reversedIcon = it.reversedIcon
    )
}

/**
 * A missing equipment code or name becomes an empty string. Missing stop locations stay null
 * rather than an empty list. connection is null when the segment has no connection.
 */
val productResponseFlightSegmentMapper: (ExchangeStatusResponse.Flight.Segment) -> ExchangeStatus.Action.Flight.Segment =
    {
        ExchangeStatus.Action.Flight.Segment(
            origin = it.origin.let(productResponseFlightSegmentCityMapper),
            destination = it.destination.let(productResponseFlightSegmentCityMapper),
            cabinClass = it.cabin.cabinClass,
            stopsCount = it.stops.count,
            stopLocations = it.stops.locations?.map(productResponseFlightSegmentStopLocationMapper),
            airline = it.airline,
            airlineName = it.airlineName,
            baggage = it.baggage.let(productResponseFlightSegmentBaggageMapper),
            handLuggage = it.handLuggage.let(productResponseFlightSegmentBaggageMapper),
            equipmentCode = it.equipment.code ?: "",
            equipmentName = it.equipment.name ?: "",
            connection = it.connection?.duration?.toDouble(),
            flightNumber = it.flightNumber,
            marketingAirline = it.marketingAirline,
            additionalDays = it.additionalDays,
            duration = it.duration,
        )
    }

/**
 * The arguments are positional, so airport, city and duration must stay in the constructor's
 * parameter order.
 */
val productResponseFlightSegmentStopLocationMapper: (ExchangeStatusResponse.Flight.Segment.Stops.Location) -> ExchangeStatus.Action.Flight.Segment.StopLocation =
    {
        ExchangeStatus.Action.Flight.Segment.StopLocation(it.airport, it.city, it.duration)
    }

/**
 * The third argument is a display label of value then unit separated by a space. For example,
 * value 20 and unit kg give "20 kg".
 */
val productResponseFlightSegmentBaggageMapper: (ExchangeStatusResponse.Flight.Segment.Baggage) -> ExchangeStatus.Action.Flight.Segment.Baggage =
    {
        ExchangeStatus.Action.Flight.Segment.Baggage(it.unit, it.value, "${it.value} ${it.unit}")
    }

/**
 * The same at string is parsed three times with one pattern, so all three display fields describe
 * the same instant. atDate is full date and time, time is HH:mm, and date has an unpadded day with
 * short month and weekday names.
 */
val productResponseFlightSegmentCityMapper: (ExchangeStatusResponse.Flight.Segment.City) -> ExchangeStatus.Action.Flight.Segment.City =
    {
        ExchangeStatus.Action.Flight.Segment.City(
            airport = it.airport,
            airportName = it.airportName,
            cityName = it.city,
            atDate = it.at.parseToDate("yyyy-MM-ddTHH:mm:ss").toString("dd.MM.yyyy HH:mm:ss"),
            time = it.at.parseToDate("yyyy-MM-ddTHH:mm:ss").toString("HH:mm"),
            date = it.at.parseToDate("yyyy-MM-ddTHH:mm:ss").toString("d MMM, EEE"),
            terminal = it.terminal,
        )
    }
