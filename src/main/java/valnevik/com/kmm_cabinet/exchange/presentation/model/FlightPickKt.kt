/*
 * Maps a domain exchange item to a FlightPick. Each flight is converted with flightItemMapper, and
 * only the surcharge total is kept, which stays null when there is no surcharge.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import exchange.domain.model.ExchangeStatus

val flightPickMapper: (ExchangeStatus.Action.ExchangeItem) -> FlightPick = {
    FlightPick(
        it.idx,
        it.flights.map(flightItemMapper),
        it.surcharge?.total
    )
}

val flightItemMapper: (ExchangeStatus.Action.Flight) -> FlightPick.FlightItem = { flight ->
    flight.let {
        // The route joins the origin and destination city names with a spaced em dash, as in "A —
        // B". Dates and times are copied as they are.
        FlightPick.FlightItem(
            route = "${it.origin.cityName} \u2014 ${it.destination.cityName}",
            departureDate = it.origin.atDate,
            arrivalDate = it.destination.atDate,
            departureTime = it.origin.time,
            arrivalTime = it.destination.time,
            reversedIcon = flight.reversedIcon
        )
    }
}
