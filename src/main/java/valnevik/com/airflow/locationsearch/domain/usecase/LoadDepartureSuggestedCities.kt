/*
 * Callable use case whose invoke just delegates to the repository's departure suggestions, so
 * callers use the instance like a function.
 */
package valnevik.com.airflow.locationsearch.domain.usecase

import airflow.cities.domain.model.City

import valnevik.com.airflow.locationsearch.domain.repository.LocalLocationSearchRepository

class LoadDepartureSuggestedCities(private val repository: LocalLocationSearchRepository) {

    operator fun invoke(): List<City> = repository.loadDepartureSuggestedCities()
}
