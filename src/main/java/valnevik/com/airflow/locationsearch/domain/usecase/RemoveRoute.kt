/*
 * Forwards a route position to the search-state repository; this class does no range check on it.
 */
package valnevik.com.airflow.locationsearch.domain.usecase

import valnevik.com.airflow.search.domain.repository.LocalSearchStateRepository

class RemoveRoute(private val repository: LocalSearchStateRepository) {

    operator fun invoke(position: Int) {
        repository.removeRoute(position)
    }
}
