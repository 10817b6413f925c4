/*
 * Turns an exchange data response into ExchangeData. Reasons, time-of-day slots, passengers and
 * flights each go through their own lambda below, and the booking goes through
 * orderDetailsBookingResponseMapper from orders. Flight dates are parsed and rewritten as display
 * strings. Time-of-day bounds are split into integer hours and minutes.
 */
package exchange.domain.mapper

import com.soywiz.klock.DateTime
import exchange.data.model.ExchangeDataResponse
import exchange.domain.model.ExchangeData
import extension.parseToDate
import orders.domain.mapper.orderDetailsBookingResponseMapper
import utils.COLON

val exchangeDataResponseMapper: (ExchangeDataResponse) -> ExchangeData = {
    ExchangeData(
        reasons = it.reasons.map(exchangeDataReasonMapper),
        timesOfDays = it.timesOfDay.map(exchangeDataTimeOfDayMapper),
        passengers = it.passengers.map(exchangeDataPassengerMapper),
        flights = it.flights.map(exchangeDataFlightMapper),
        booking = it.booking.run(orderDetailsBookingResponseMapper)
    )
}

/**
 * Each departure and arrival date is parsed with the pattern yyyy-MM-ddTHH:mm:ss and formatted
 * again as dd.MM.yyyy HH:mm:ss, so the seconds stay in the output. idx becomes index and disabled
 * becomes isDisabled.
 */
val exchangeDataFlightMapper: (ExchangeDataResponse.Flight) -> ExchangeData.Flight = {
    ExchangeData.Flight(
        index = it.idx,
        departureDate = it.departureDate.parseToDate("yyyy-MM-ddTHH:mm:ss").toString("dd.MM.yyyy HH:mm:ss"),
        departureCode = it.departureCode,
        departureCity = it.departureCity,
        arrivalDate = it.arrivalDate.parseToDate("yyyy-MM-ddTHH:mm:ss").toString("dd.MM.yyyy HH:mm:ss"),
        arrivalCode = it.arrivalCode,
        arrivalCity = it.arrivalCity,
        processedPassengers = it.processedPassengers,
        isDisabled = it.disabled,
        caption = it.caption
    )
}

val exchangeDataPassengerMapper: (ExchangeDataResponse.Passenger) -> ExchangeData.Passenger = {
    ExchangeData.Passenger(
        index = it.idx,
        fullName = it.fullName,
        isDisabled = it.disabled,
        caption = it.caption,
        processedFlights = it.processedFlights
    )
}

val exchangeDataTimeOfDayMapper: (ExchangeDataResponse.TimeOfDay) -> ExchangeData.TimeOfDay = {
    ExchangeData.TimeOfDay(
        key = it.key,
        title = it.title,
        start = it.start.run(exchangeDataTimeMapper),
        end = it.end.run(exchangeDataTimeMapper)
    )
}

/**
 * The first piece after splitting on COLON gives the hours and the last piece gives the minutes.
 * Any middle pieces are ignored, a string with no separator gives the same number for both, and
 * toInt throws NumberFormatException on a piece that is not a number.
 */
val exchangeDataTimeMapper: (String) -> ExchangeData.TimeOfDay.Time = {
    val timePart = it.split(COLON)
    ExchangeData.TimeOfDay.Time(
        hours = timePart.first().toInt(),
        minutes = timePart.last().toInt()
    )
}

/**
 * Key and title are passed by position, so their order must match the Reason constructor.
 */
val exchangeDataReasonMapper: (ExchangeDataResponse.Reason) -> ExchangeData.Reason = {
    ExchangeData.Reason(it.key, it.title)
}
