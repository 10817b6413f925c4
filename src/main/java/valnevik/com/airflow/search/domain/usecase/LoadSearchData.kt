/*
 * Use case that returns the stored search, or null when none can be read.
 */
package valnevik.com.airflow.search.domain.usecase

import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.domain.repository.LocalSearchStateRepository

class LoadSearchData(
    private val repository: LocalSearchStateRepository
) {
    operator fun invoke(): SearchData? = repository.getSearchData()
}
