/*
 * Use case that stores a search and, through the repository, adds its route to recent routes.
 */
package valnevik.com.airflow.search.domain.usecase

import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.domain.repository.LocalSearchStateRepository

class SaveSearchData(
    private val repository: LocalSearchStateRepository
) {
    operator fun invoke(searchData: SearchData) = repository.saveSearchData(searchData)
}
