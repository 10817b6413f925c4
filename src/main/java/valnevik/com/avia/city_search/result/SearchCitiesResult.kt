/*
 * Lists the states a city search can report: idle, loading, cities found, nothing found, or a
 * failure with an optional message.
 */
package valnevik.com.avia.city_search.result

import com.valnevik.database.models.Location

sealed class SearchCitiesResult {
    object Unknown: SearchCitiesResult()
    object Loading: SearchCitiesResult()
    data class CitiesLoaded(val cities: List<Location>): SearchCitiesResult()
    object EmptyResult: SearchCitiesResult()
    data class Error(val message: String?): SearchCitiesResult()
}
