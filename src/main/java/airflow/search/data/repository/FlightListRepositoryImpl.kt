package airflow.search.data.repository

import airflow.search.data.entity.FlightListResponse
import airflow.search.data.service.SearchService
import airflow.search.domain.model.Offer
import airflow.search.domain.model.flightAlertsMapper
import airflow.search.domain.repository.FlightListRepository
import com.soywiz.klock.DateTime
import kotlinx.coroutines.delay
import util.AirflowResult

class FlightListRepositoryImpl(
    private val searchService: SearchService,
): FlightListRepository {

    /**
     * Holds the last successful result, read by retrieveOfferStorage.
     */
    private var offerStorage: OfferStorage? = null
    private var initTimestamp: Long = 0

    override suspend fun getFlightList(query: String): AirflowResult<OfferStorage> {
        // checkoutFlights reads this field, so its durations are measured from the most recent
        // getFlightList call, or from 0 if it is called first.
        initTimestamp = DateTime.nowUnixLong()

        val flightListId = when (val response = searchService.getSearchId(query)) {
            is AirflowResult.Success -> {
                (response.data.first as FlightListResponse).id
            }
            is AirflowResult.Error -> {
                // The service must put an AnalyticsInfo in the first slot of errorDetails, or this
                // cast throws instead of returning an Error.
                val analyticsInfo = response.errorDetails.first as OfferStorage.AnalyticsInfo
                val now = DateTime.nowUnixLong()
                // The service's analytics fields are passed through, but initTimestamp and
                // finishTimestamp are overwritten. The duration is measured from the service's own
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
                            finishTimestamp = now,
                            downloadTotalTime = (now - analyticsInfo.initTimestamp) / 1000,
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

    suspend fun checkoutFlights(flightListId: String): AirflowResult<OfferStorage> {
        var response = searchService.getFlightList(flightListId)

        // Poll until the search fails or reports "done"
        while (!(response is AirflowResult.Success && response.data.second.status == "done" || response is AirflowResult.Error)) {
            delay(2500)
            response = searchService.getFlightList(flightListId)
        }

        return when (response) {
            is AirflowResult.Success -> {
                val analyticsInfo = response.data.first as OfferStorage.AnalyticsInfo
                val flightListResponse = response.data.second

                val complexFlightOffer = flightListResponse.toOffers()

                // Alerts come only from the first item whose list is non-empty. Alerts on later
                // items are ignored, and the result is null when no item has any.
                val alertList = flightListResponse.items.find { offerItem ->
                    !offerItem.alerts.isNullOrEmpty()
                }?.alerts?.map(flightAlertsMapper)

                val currentTimestamp = DateTime.nowUnixLong()

                // A missing loanInfo or option list becomes an empty list, not null.
                val loanOptions = flightListResponse.loanInfo?.option?.map {
                    OfferStorage.LoanOptions(
                        term = it.term,
                        default = it.default,
                    )
                } ?: emptyList()

                // Identity and search fields pass through from the service. The timestamps and
                // duration are restamped here to span the whole search, including polling.
                val stats = OfferStorage(
                    loanOptions = loanOptions,
                    offerList = complexFlightOffer,
                    alertList = alertList,
                    analyticsInfo = OfferStorage.AnalyticsInfo(
                        id = analyticsInfo.id,
                        correlationId = analyticsInfo.correlationId,
                        searchQuery = analyticsInfo.searchQuery,
                        searchParams = analyticsInfo.searchParams,
                        isDomestic = analyticsInfo.isDomestic,
                        offersCount = analyticsInfo.offersCount,
                        initTimestamp = initTimestamp,
                        resultTimestamp = analyticsInfo.resultTimestamp,
                        finishTimestamp = currentTimestamp,
                        downloadTotalTime = (currentTimestamp - initTimestamp) / 1000,
                        isFromCache = analyticsInfo.isFromCache,
                        isSuccess = analyticsInfo.isSuccess,
                    )
                )

                // The cache changes only on success, so a failed search leaves the previous offers
                // readable.
                offerStorage = stats
                AirflowResult.Success(stats)
            }
            is AirflowResult.Error -> {
                // The same cast rule as the search-id error applies to the polling error.
                val analyticsInfo = response.errorDetails.first as OfferStorage.AnalyticsInfo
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
                            finishTimestamp = currentTimestamp,
                            downloadTotalTime = (currentTimestamp - initTimestamp) / 1000,
                            isFromCache = analyticsInfo.isFromCache,
                            isSuccess = analyticsInfo.isSuccess,
                        ),
                        response.errorDetails.second,
                    )
                )
            }
        }
    }

    /**
     * Returns an empty list until a search has succeeded.
     */
    override fun retrieveOfferStorage(): List<Offer> {
        return offerStorage?.offerList?: emptyList()
    }

}

/**
 * Maps every item one-to-one in response order. A null segmentMarkers stays null rather than
 * becoming an empty list.
 */
suspend fun FlightListResponse.toOffers(): List<Offer> = items.map { offerItem ->
    Offer(
        id = offerItem.offer.id,
        airline = offerItem.offer.filters.airlines,
        airportCodes = offerItem.offer.filters.airports,
        displayData = OfferStorage.DisplayData(
            title = offerItem.offer.displayData.text.title,
            subtitle = offerItem.offer.displayData.text.subtitle,
            callToAction = offerItem.offer.displayData.callToAction,
            price = OfferStorage.Price(
                baseValue = offerItem.offer.displayData.price.base.value,
                baseCurrency = offerItem.offer.displayData.price.base.currency,
                value = offerItem.offer.displayData.price.total.value,
                currency = offerItem.offer.displayData.price.total.currency,
                vat = offerItem.offer.displayData.price.total.vat,
                vatAmountDigest = offerItem.offer.displayData.price.total.vatAmountDigest,
            ),
            flightLegList = offerItem.offer.displayData.flightLegs.map { flightLeg ->
                OfferStorage.FlightLeg(
                    transferTypeText = flightLeg.transferTypeText,
                    totalTimeText = flightLeg.totalTimeText,
                    transferCodeText = flightLeg.transferCodeText,
                    segments = flightLeg.segments.map {  flightSegment ->
                        OfferStorage.FlightSegment(
                            departureAirport = flightSegment.departureAirport,
                            departureTimeFull = flightSegment.departureTimeFull,
                            departureDateFull = flightSegment.departureDateFull,
                            arrivalTimeFull = flightSegment.arrivalTimeFull,
                            arrivalDateFull = flightSegment.arrivalDateFull,
                            arrivalAirport = flightSegment.arrivalAirport,
                            routeText = flightSegment.routeText,
                            totalTimeText = flightSegment.totalTimeText,
                            segmentMarkers = flightSegment.segmentMarkers?.map { marker ->
                                OfferStorage.SegmentMarker(
                                    isRed = marker.isRed,
                                    stopCode = marker.stopCode,
                                    stopName = marker.stopName,
                                )
                            },
                            isNextDay = flightSegment.isNextDay,
                            transferType = flightSegment.transferType,
                            transferValue = flightSegment.transferValue,
                        )
                    }
                )
            }
        )
    )
}
