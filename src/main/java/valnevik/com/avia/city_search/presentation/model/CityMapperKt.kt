package valnevik.com.avia.city_search.presentation.model

import airflow.cities.domain.model.City

import valnevik.com.avia.city_search.domain.model.Places

import com.valnevik.database.models.Location

private val cityToLocationMapper: (city: City) -> Location = { city ->
    Location(
        name = city.cityName,
        alternateName = city.cityName,
        country = city.country.countryName,
        code = city.iataCode
    )
}

/**
 * The place name fills both name and alternateName; a missing country gives a null country.
 */
val placeToLocationMapper: (place: Places.Place) -> Location = { place ->
    Location(
        name = place.name,
        alternateName = place.name,
        country = place.country?.name,
        code = place.code
    )
}
