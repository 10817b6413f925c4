package airflow.search.data.repository

import airflow.search.data.entity.FlightListResponse
import airflow.search.domain.model.Offer
import airflow.search.domain.model.OfferType
import airflow.search.domain.model.flightToOfferMapper
import airflow.search.domain.model.groupAgents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.except

// One offer per group: a direct (non-agent) offer if the group has one, otherwise the cheapest agent offer.
internal suspend fun FlightListResponse.toOffers(): List<Offer> = withContext(Dispatchers.Unconfined) {
    val finalOffers = mutableListOf<Offer>()

    val offers = items.map { flightToOfferMapper(it, meta.dictionary) }
    // groupBy keeps groups in first-seen order, but the final sort below decides the output order.
    val offersByGroup = offers.groupBy { it.group }
    val agentsByKey = items.groupAgents()

    for ((group, groupOffers) in offersByGroup) {
        if (groupOffers.any { !it.isAgent }) {
            groupOffers.firstOrNull { !it.isAgent }?.let { offer ->
                agentsByKey[group]?.let { agentOffers ->
                    agentOffers.firstOrNull { it.offerType != OfferType.OFFER_TYPE_SIMPLE }
                        ?.let { offer.offerType = it.offerType }
                    // The direct offer keeps every agent offer of its group and takes the first
                    // non-simple agent type, if any.
                    offer.agentOffers = agentOffers
                }
                finalOffers.add(offer)
            }
        } else {
            // Among agent-only offers the cheapest wins; on a tie, the earliest one is kept.
            groupOffers.minByOrNull { it.price.amount.toInt() }?.let { offer ->
                agentsByKey[group]?.let { agentOffers ->
                    agentOffers.firstOrNull { it.group == group }?.let { baseAgentOffer ->
                        offer.baseAgentOffer = baseAgentOffer
                        // The base agent offer is held separately and left out of agentOffers, so
                        // it is not listed twice.
                        offer.agentOffers = agentOffers.except(baseAgentOffer)
                    }
                    agentOffers.firstOrNull { it.offerType != OfferType.OFFER_TYPE_SIMPLE }
                        ?.let { offer.offerType = it.offerType }
                }
                finalOffers.add(offer)
            }
        }
    }

    withContext(Dispatchers.Main) {
        // Ordered by offerType first, then by ascending price within each type.
        finalOffers.sortedWith(compareBy<Offer> { it.offerType }.thenBy { it.price.amount.toLong() })
    }
}
