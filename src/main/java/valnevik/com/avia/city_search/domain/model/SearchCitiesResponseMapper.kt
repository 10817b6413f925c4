/*
 * Converts a search-cities response into the domain Places model through three chained function
 * values: the response mapper maps each result with the result mapper, which maps any country with
 * the country mapper.
 */
package valnevik.com.avia.city_search.domain.model

import valnevik.com.avia.city_search.data.model.SearchCitiesResponse
import timber.log.Timber

/**
 * A null results list becomes an empty bunchOfPlaces instead of failing.
 */
val searchCitiesResponseMapper: (SearchCitiesResponse) -> Places =
    { searchCitiesResponse: SearchCitiesResponse ->
        Places(
            searchCitiesResponse.currentPage,
            searchCitiesResponse.lastPage,
            searchCitiesResponse.total,
            searchCitiesResponse.results.orEmpty().map(searchCitiesResponseResultMapper)
        )
    }

/**
 * Prefers iataCode and falls back to iata when it is null; type is always CITY.
 */
val searchCitiesResponseResultMapper: (SearchCitiesResponse.Result) -> Places.Place =
    { result ->
        Places.Place(
            result.iataCode ?: result.iata,
            result.name,
            result.nameEn,
            result.nameKk,
            result.nameRu,
            Places.PlaceType.CITY,
            result.country?.let(searchCitiesResponseResultCountryMapper)
        )
    }

val searchCitiesResponseResultCountryMapper: (SearchCitiesResponse.Result.Country) -> Places.Place.Country =
    {
        Timber.d("Country: $it")
        Places.Place.Country(
            it.isoCode,
            it.name,
            it.nameEn,
            it.nameKk,
            it.nameRu,
            it.phoneCode
        )
    }
