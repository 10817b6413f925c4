package valnevik.com.avia.city_search.presentation.model

import airflow.cities.domain.model.City

import valnevik.com.avia.city_search.domain.model.Places

import com.valnevik.database.models.Location

private val cityToLocationMapper: (city: City) -> Location = { city ->
    Location(
        name = city.cityName,
        fullName = city.cityName,
        country = city.country.countryName,
        cityCode = city.iataCode
    )
}

/**
 * The place name fills both name and fullName; a missing country gives a null country.
 */
val placeToLocationMapper: (place: Places.Place) -> Location = { place ->
    Location(
        name = place.name,
        fullName = place.name,
        country = place.country?.name,
        cityCode = place.code
    )
}
