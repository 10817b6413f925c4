/*
 * Converts a CitiesResponse into domain Cities by chaining function values: the page mapper keeps
 * currentPage and runs each result through the city mapper, which calls the country and airport
 * mappers. Being vals, they can be passed straight to map.
 */
package airflow.cities.domain.model

import airflow.cities.data.entity.CitiesResponse

val citiesResponseToCitiesMapper: (CitiesResponse) -> Cities = { citiesResponse: CitiesResponse ->
    Cities(
        currentPage = citiesResponse.currentPage,
        cityList = citiesResponse.results.map(citiesToCitiesMapper)
    )
}

/**
 * A null airports list in the response becomes an empty list, so City.airports is never null; the
 * country is mapped unconditionally.
 */
val citiesToCitiesMapper: (CitiesResponse.Result) -> City = { result: CitiesResponse.Result ->
    City(
        iataCode = result.iataCode,
        cityName = result.name,
        cityNameEng = result.nameEn,
        cityNameRus = result.nameRu,
        cityNameKaz = result.nameKk,
        country = countryMapper(result.country),
        airports = result.airports?.map(airportMapper) ?: emptyList()
    )
}

val countryMapper: (CitiesResponse.Result.Country) -> City.Country = { result: CitiesResponse.Result.Country ->
    City.Country(
        isoCode = result.isoCode,
        countryName = result.name,
        countryNameEng = result.nameEn,
        countryNameRus = result.nameRu,
        countryNameKaz = result.nameKk,
        phoneCode = result.phoneCode,
        flagImage = result.flagImage,
        flagImagePNG = result.flagImagePNG
    )
}

/**
 * Each response name field is copied field for field, for example nameKk into airportNameKaz.
 */
val airportMapper: (CitiesResponse.Result.Airport) -> City.Airport = { result: CitiesResponse.Result.Airport ->
    City.Airport(
        iata = result.iata,
        iataCode = result.iataCode,
        airportName = result.name,
        airportNameEng = result.nameEn,
        airportNameRus = result.nameRu,
        airportNameKaz = result.nameKk
    )
}
