/*
 * Callable use case returning whatever LocationResult the search-state repository holds, with no
 * filtering or mapping here.
 */
package valnevik.com.airflow.locationsearch.domain.usecase

import valnevik.com.airflow.search.domain.model.LocationResult
import valnevik.com.airflow.search.domain.repository.LocalSearchStateRepository

class LoadLocationHistory(private val repository: LocalSearchStateRepository) {

    operator fun invoke(): LocationResult = repository.getLocationResult()
}
