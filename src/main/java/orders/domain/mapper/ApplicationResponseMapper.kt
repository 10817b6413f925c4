/*
 * Converts an ApplicationResponse into the domain Application. Status and type go through their
 * create factories, and nested data is handled by the mappers below. Passengers are always mapped.
 * Flights are optional: a null flight list stays null rather than becoming empty, while a present
 * list is mapped one flight at a time.
 */
package orders.domain.mapper

import orders.data.model.ApplicationResponse
import orders.domain.model.Application
import orders.domain.model.ApplicationStatus
import statuses.domain.model.StatusListItemType

/**
 * Mapper для перевода из сущности [ApplicationResponse] в сущность [Application].
 */
internal val applicationResponseMapper: (ApplicationResponse) -> Application = { response ->
    Application(
        id = response.id,
        displayId = response.displayId,
        status = ApplicationStatus.create(response.status),
        passengers = response.passengers.map(applicationResponsePassengerMapper),
        flights = response.flights?.map(applicationResponseFlightMapper),
        type = StatusListItemType.create(response.type),
        title = response.title,
        productId = response.productId,
        serviceType = response.serviceType,
    )
}

/**
 * Copies each passenger field unchanged, including idx and the old, new and current full names, so
 * nothing is recomputed here.
 */
internal val applicationResponsePassengerMapper: (ApplicationResponse.Passenger) -> Application.Passenger = { response ->
    Application.Passenger(
        idx = response.idx,
        oldFullName = response.oldFullName,
        newFullName = response.newFullName,
        fullName = response.fullName
    )
}

/**
 * Departure and arrival both pass through the same short-info mapper via let, so both ends of a
 * flight are converted identically.
 */
internal val applicationResponseFlightMapper: (ApplicationResponse.Flight) -> Application.Flight = { response ->
    Application.Flight(
        idx = response.idx,
        departure = response.departure.let(applicationResponseShortFlightInfoMapper),
        arrival = response.arrival.let(applicationResponseShortFlightInfoMapper)
    )
}

/**
 * Renames the response's at field to timeInfo. Airport and city are passed through as they are.
 */
internal val applicationResponseShortFlightInfoMapper: (ApplicationResponse.Flight.ShortFlightInfo) -> Application.Flight.ShortFlightInfo = { response ->
    Application.Flight.ShortFlightInfo(
        timeInfo = response.at,
        airport = response.airport,
        city = response.city,
    )
}
