package orders.domain.mapper

import extension.parseToDate
import orders.data.model.ShortFlightInfoResponse
import orders.domain.model.ShortFlightInfo

/**
 * when at is null, atDate, time and date are all null. Otherwise at is parsed with the same
 * pattern and formatted three ways.
 */
val shortFlightInfoCityResponseMapper: (ShortFlightInfoResponse.City) -> ShortFlightInfo.City = {
    ShortFlightInfo.City(
        airport     = it.airport,
        atDate      = it.at?.let { it.parseToDate("yyyy-MM-ddTHH:mm:ss").toString("dd.MM.yyyy HH:mm:ss") },
        city        = it.city,
        time        = it.at?.let { it.parseToDate("yyyy-MM-ddTHH:mm:ss").toString("HH:mm") },
        date        = it.at?.let { it.parseToDate("yyyy-MM-ddTHH:mm:ss").toString("d MMM, EEE") }
    )
}

/**
 * A missing duration becomes 0. isArrDepTimeVisible is false when either end has no time.
 */
val shortFlightInfoResponseMapper: (ShortFlightInfoResponse) -> ShortFlightInfo = {
    ShortFlightInfo(
        destination = it.destination.let(shortFlightInfoCityResponseMapper),
        origin      = it.origin.let(shortFlightInfoCityResponseMapper),
        duration    = (it.duration ?: 0).toLong(),
        stops       = it.stops,
        additionalDays = it.additionalDays,
        reversedIcon = it.reversedIcon,
        isArrDepTimeVisible = it.destination.at != null && it.origin.at != null
    )
}
