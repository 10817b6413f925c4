/*
 * Returns the fixed suggestion lists straight from SuggestedCities without copying, so every call
 * hands back the same shared list instance.
 */
package valnevik.com.airflow.locationsearch.domain.repository

import airflow.cities.domain.model.City

import valnevik.com.airflow.locationsearch.domain.model.SuggestedCities

class LocalLocationSearchRepository {

    fun loadArrivalSuggestedCities(): List<City> = SuggestedCities.arrivalSuggestedStationsList

    fun loadDepartureSuggestedCities(): List<City> = SuggestedCities.departureSuggestedStationsList
}
