/*
 * Narrows the stored offers by each tag's predicate in turn, so a kept offer satisfies every tag.
 * With an empty tag list, all stored offers are returned.
 */
package airflow.search.domain.usecase

import airflow.search.domain.model.FilterTag
import airflow.search.domain.model.Offer
import airflow.search.domain.repository.FlightListRepository

class FilterUseCase(val repository: FlightListRepository) {
    fun getFilteredOffers(tags: List<FilterTag>): List<Offer> =
        tags.fold(repository.retrieveOfferStorage()){ offers, tag ->
            offers.filter { offer -> tag.getPredicate(offer) }
        }
}
