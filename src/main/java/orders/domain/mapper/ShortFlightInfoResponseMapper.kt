package orders.domain.mapper

import extension.parseToDate
import orders.data.model.ShortFlightInfoResponse
import orders.domain.model.ShortFlightInfo

/**
 * when at is null, date, time and timeFull are all null. Otherwise at is parsed with the same
 * pattern and formatted three ways.
 */
val shortFlightInfoCityResponseMapper: (ShortFlightInfoResponse.City) -> ShortFlightInfo.City = {
    ShortFlightInfo.City(
        airport     = it.airport,
        date        = it.at?.let { parseToDate(it, "yyyy-MM-ddTHH:mm:ss").toString("dd.MM.yyyy HH:mm:ss") },
        city        = it.city,
        time        = it.at?.let { parseToDate(it, "yyyy-MM-ddTHH:mm:ss").toString("HH:mm") },
        timeFull    = it.at?.let { parseToDate(it, "yyyy-MM-ddTHH:mm:ss").toString("d MMM, EEE") }
    )
}

/**
 * A missing duration becomes 0. isCorrect is false when either end has no time.
 */
val shortFlightInfoResponseMapper: (ShortFlightInfoResponse) -> ShortFlightInfo = {
    ShortFlightInfo(
        destination = it.destination.let(shortFlightInfoCityResponseMapper),
        origin      = it.origin.let(shortFlightInfoCityResponseMapper),
        duration    = (it.duration ?: 0).toLong(),
        stops       = it.stops,
        additional  = it.additionalDays,
        reversed    = it.reversedIcon,
        isCorrect   = it.destination.at != null && it.origin.at != null
    )
}
