package airflow.low_prices.search_calendar.data.entity

import airflow.search.domain.model.TravelData

class SearchLowPricesRequest(
    val departureCityIata: String?,
    val arrivalCityIata: String?,
    val departureDate: String,
    val arrivalDate: String?,
    val adultCount: Int,
    val childCount: Int,
    val youthCount: Int,
    val infantCount: Int,
    val cabinClass: TravelData.CabinClass
) {

    /**
     * True when the departure or the arrival code differs, so changing just one city
     * returns true. Two nulls count as equal.
     */
    fun isDifferentCities(searchLowPricesRequest: SearchLowPricesRequest): Boolean {
        return departureCityIata != searchLowPricesRequest.departureCityIata ||
                arrivalCityIata != searchLowPricesRequest.arrivalCityIata
    }

    val isValid: Boolean
        get() = departureCityIata != null && arrivalCityIata != null
}
