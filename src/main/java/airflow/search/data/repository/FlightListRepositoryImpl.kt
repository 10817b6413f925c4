/*
 * Runs a flight search in two steps: it gets a search id for the query, then polls the result list
 * every 2.5 seconds until the service reports "done" or returns an error. On success, toOffers
 * reduces the raw items to one offer per group, and the result is kept in memory for
 * retrieveOfferStorage. On every path, the service's analytics are copied, but the init and final
 * timestamps and the overall time are replaced with timings measured from the last getFlightList
 * call. toOffers merges direct and agent offers, then sorts them by offer type and price.
 */
package airflow.search.data.repository

import airflow.search.data.entity.FlightListResponse
import airflow.search.data.service.SearchService
import airflow.search.domain.model.Offer
import airflow.search.domain.model.flightAlertsMapper
import airflow.search.domain.repository.FlightListRepository
import com.soywiz.klock.DateTime
import kotlinx.coroutines.delay
import util.AirflowResult
import airflow.search.domain.model.OfferType
import airflow.search.domain.model.flightToOfferMapper
import airflow.search.domain.model.groupAgents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.except

class FlightListRepositoryImpl(
    private val searchService: SearchService,
): FlightListRepository {

    /**
     * Holds the last successful result. It is null until the first success, and an error does not
     * clear it, so retrieveOfferStorage keeps returning the previous list.
     */
    private var offerStorage: OfferStorage? = null
    /**
     * Set only by getFlightList and read by checkoutFlights. A direct call to checkoutFlights
     * therefore measures from the previous getFlightList call, or from 0 if there was none.
     */
    private var initTimestamp: Long = 0

    override suspend fun getFlightList(query: String): AirflowResult<OfferStorage> {
        // Stamped before the id request, so the reported duration includes both the id lookup and
        // the polling.
        initTimestamp = DateTime.nowUnixLong()

        val flightListId = when (val response = searchService.getSearchId(query)) {
            is AirflowResult.Success -> {
                response.data.first.id
            }
            is AirflowResult.Error -> {
                // A failed id lookup returns at once without polling, and offerStorage is left
                // unchanged.
                val analyticsInfo = response.errorDetails.first
                val now = DateTime.nowUnixLong()
                // The service's analytics fields are passed through, but initTimestamp and
                // finishTimestamp are overwritten. The duration is measured from this repository's own
                // initTimestamp.
                return AirflowResult.Error(
                    Pair(
                        OfferStorage.AnalyticsInfo(
                            id = analyticsInfo.id,
                            correlationId = analyticsInfo.correlationId,
                            searchQuery = analyticsInfo.searchQuery,
                            searchParams = analyticsInfo.searchParams,
                            isDomestic = analyticsInfo.isDomestic,
                            offersCount = analyticsInfo.offersCount,
                            initTimestamp = initTimestamp,
                            resultTimestamp = analyticsInfo.resultTimestamp,
                            finalTimestamp = now,
                            overallTimeInSeconds = (now - initTimestamp) / 1000,
                            isFromCache = analyticsInfo.isFromCache,
                            isSuccess = analyticsInfo.isSuccess,
                            ),
                        response.errorDetails.second,
                    )
                )
            }
        }

        return checkoutFlights(flightListId)
    }

    /**
     * Not part of the FlightListRepository interface. It relies on initTimestamp already being set
     * by getFlightList.
     */
    suspend fun checkoutFlights(flightListId: String): AirflowResult<OfferStorage> {
        var response = searchService.getFlightList(flightListId)

        // Poll until the search fails or reports "done"
        while (!(response is AirflowResult.Success && response.data.second.status == "done" || response is AirflowResult.Error)) {
            delay(2500)
            response = searchService.getFlightList(flightListId)
        }

        return when (response) {
            is AirflowResult.Success -> {
                val analyticsInfo = response.data.first
                val flightListResponse = response.data.second

                val complexFlightOffer = flightListResponse.toOffers()

                // Alerts come only from the first item that has a non-empty alert list, and alerts
                // on later items are ignored. The value is null when no item has alerts.
                val alertList = flightListResponse.items.find { offerItem ->
                    !offerItem.alerts.isNullOrEmpty()
                }?.alerts?.map(flightAlertsMapper)

                val currentTimestamp = DateTime.nowUnixLong()

                // Becomes an empty list when either loanInfo or its option list is null.
                val loanOptions = flightListResponse.loanInfo?.option?.map {
                    OfferStorage.LoanOptions(
                        term = it.term,
                        isSelected = it.default,
                    )
                } ?: emptyList()

                val stats = OfferStorage(
                    loanOptions = loanOptions,
                    offerList = complexFlightOffer,
                    flightAlerts = alertList,
                    analytics = OfferStorage.AnalyticsInfo(
                        id = analyticsInfo.id,
                        correlationId = analyticsInfo.correlationId,
                        searchQuery = analyticsInfo.searchQuery,
                        searchParams = analyticsInfo.searchParams,
                        isDomestic = analyticsInfo.isDomestic,
                        offersCount = analyticsInfo.offersCount,
                        initTimestamp = initTimestamp,
                        resultTimestamp = analyticsInfo.resultTimestamp,
                        finalTimestamp = currentTimestamp,
                        overallTimeInSeconds = (currentTimestamp - initTimestamp) / 1000,
                        isFromCache = analyticsInfo.isFromCache,
                        isSuccess = analyticsInfo.isSuccess,
                    )
                )

                // Only the success path replaces the stored result.
                offerStorage = stats
                AirflowResult.Success(stats)
            }
            is AirflowResult.Error -> {
                val analyticsInfo = response.errorDetails.first
                val currentTimestamp = DateTime.nowUnixLong()
                AirflowResult.Error(
                    Pair(
                        OfferStorage.AnalyticsInfo(
                            id = analyticsInfo.id,
                            correlationId = analyticsInfo.correlationId,
                            searchQuery = analyticsInfo.searchQuery,
                            searchParams = analyticsInfo.searchParams,
                            isDomestic = analyticsInfo.isDomestic,
                            offersCount = analyticsInfo.offersCount,
                            initTimestamp = initTimestamp,
                            resultTimestamp = analyticsInfo.resultTimestamp,
                            finalTimestamp = currentTimestamp,
                            overallTimeInSeconds = (currentTimestamp - initTimestamp) / 1000,
                            isFromCache = analyticsInfo.isFromCache,
                            isSuccess = analyticsInfo.isSuccess,
                        ),
                        response.errorDetails.second,
                    )
                )
            }
        }
    }

    override fun retrieveOfferStorage(): List<Offer> {
        // Returns an empty list before any search has succeeded.
        return offerStorage?.offerList?: emptyList()
    }

}

// One offer per group: a direct (non-agent) offer if the group has one, otherwise the cheapest agent offer.
internal suspend fun FlightListResponse.toOffers(): List<Offer> = withContext(Dispatchers.Unconfined) {
    val finalOffers = mutableListOf<Offer>()

    // Each raw item becomes exactly one Offer, resolved against the response's shared dictionary.
    val offers = items.map { flightToOfferMapper(it, meta.dictionary) }
    val offersByGroup = offers.groupBy { it.group }
    // Agent offers are looked up by the same group key used for offersByGroup.
    val agentsByKey = items.groupAgents()

    for ((group, groupOffers) in offersByGroup) {
        // A group with a direct offer keeps its first direct offer. If agents exist for the group,
        // that offer gets the offer type of the first non-simple agent, plus the full agent list.
        if (groupOffers.any { !it.isAgent }) {
            groupOffers.firstOrNull { !it.isAgent }?.let { offer ->
                agentsByKey[group]?.let { agentOffers ->
                    agentOffers.firstOrNull { it.offerType != OfferType.OFFER_TYPE_SIMPLE }
                        ?.let { offer.offerType = it.offerType }
                    offer.agentOffers = agentOffers
                }
                finalOffers.add(offer)
            }
        } else {
            // In an agent-only group, the cheapest offer is chosen by price truncated to Int. For
            // example, 120.9 and 120.1 both count as 120, so the first of them wins.
            groupOffers.minByOrNull { it.price.amount.toInt() }?.let { offer ->
                agentsByKey[group]?.let { agentOffers ->
                    agentOffers.firstOrNull { it.group == group }?.let { baseAgentOffer ->
                        offer.baseAgentOffer = baseAgentOffer
                        offer.agentOffers = agentOffers.except(baseAgentOffer)
                    }
                    agentOffers.firstOrNull { it.offerType != OfferType.OFFER_TYPE_SIMPLE }
                        ?.let { offer.offerType = it.offerType }
                }
                finalOffers.add(offer)
            }
        }
    }

    // The sorted copy is the value returned by toOffers. It is ordered by offerType's natural
    // order, then by price truncated to Long, and this step needs a Main dispatcher to be
    // available.
    withContext(Dispatchers.Main) {
        finalOffers.sortedWith(compareBy<Offer> { it.offerType }.thenBy { it.price.amount.toLong() })
    }
}
