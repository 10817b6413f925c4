/*
 * Builds the data-layer search request from the parcelled DTO. Cities, passenger counts and cabin
 * class come from the DTO, but the dates come from the separate arguments, which take the place of
 * the DTO's own dates.
 */
package valnevik.com.airflow.calendar.presentation.model

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesRequest

import com.galnemex.extensionkit.toString

import java.util.Date

/**
 * Both dates are formatted with the pattern yyyy-MM-dd, and a null arrival argument passes through
 * as null.
 */
val mapToRequest: (SearchLowPricesRequestDto, Date, Date?) -> SearchLowPricesRequest =
    { dto, depDate, arrivalDate ->
        SearchLowPricesRequest(
            departureCityIata = dto.departureCityIata,
            arrivalCityIata = dto.arrivalCityIata,
            departureDate = depDate.toString("yyyy-MM-dd"),
            arrivalDate =

            // if there is no arrival date, it is one-way call
            arrivalDate?.toString(
                "yyyy-MM-dd"
            ),
            adultCount = dto.adultCount,
            childCount = dto.childCount,
            youthCount = dto.youthCount,
            infantCount = dto.infantCount,
            cabinClass = dto.cabinClass
        )
    }
