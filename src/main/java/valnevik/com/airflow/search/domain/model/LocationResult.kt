/*
 * Kotlinx-serializable model of saved routes, each pairing a departure and an arrival city; every
 * city nests a country and an optional airport, and each level carries a required code and name
 * plus optional localized names.
 */
package valnevik.com.airflow.search.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationResult(
    val savedCities: List<Route>
) {
    @Serializable
    data class Route(
        val departureLocation: City,
        val arrivalLocation: City
    )

    @Serializable
    data class City(
        val code: String,
        val cityName: String,
        val cityNameEng: String? = null,
        val cityNameRus: String? = null,
        val cityNameKaz: String? = null,
        val country: Country,
        val airport: Airport? = null
    )

    @Serializable
    data class Airport(
        val code: String,
        val airportName: String,
        val airportNameEng: String? = null,
        val airportNameRus: String? = null,
        val airportNameKaz: String? = null
    )

    @Serializable
    data class Country(
        val code: String,
        val countryName: String,
        val countryNameEng: String? = null,
        val countryNameRus: String? = null,
        val countryNameKaz: String? = null
    )
}
