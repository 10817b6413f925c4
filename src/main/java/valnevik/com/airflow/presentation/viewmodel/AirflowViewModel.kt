package valnevik.com.airflow.presentation.viewmodel

import airflow.low_prices.calendar.domain.model.CalendarLowPrices
import airflow.search.data.repository.OfferStorage
import androidx.lifecycle.MutableLiveData
import base.Either
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.SearchResult
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.model.CalendarLowPricesAdapterModel
import valnevik.com.airflow.search.domain.model.SearchData
import com.galnemex.extensionkit.addDay
import com.galnemex.extensionkit.differenceInDays
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import exceptions.model.ErrorDetails
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

internal class AirflowViewModel(
    private val state: AirflowState,
    private val scope: CoroutineScope,
    private val airflowResultMutable: MutableLiveData<AirflowResult>,
    private val lowPricesItems: MutableList<CalendarLowPricesAdapterModel>,
    private val searchTabBuilder: CheapestSearchTabBuilder,
    private val searchInteractor: AirflowSearchInteractor
) : BaseViewModel() {

    private fun performSearch(
        searchData: SearchData,
        searchResult: SearchResult,
        fromLowPrices: Boolean
    ) {
        var departureLowPricesMap = HashMap<String, CalendarLowPrices.Price>()
        var arrivalLowPricesMap = HashMap<String, CalendarLowPrices.Price>()
        scope.launch {
            loadCalendarAsync(searchData).also {
                // A failed calendar load leaves both maps empty, so a later successful offer load
                // produces no calendar items.
                it.await().fold({ searchResult.lowPricesAdapterItemList = emptyList() }) { priceList ->
                    departureLowPricesMap = priceList.departureDatePrices
                    arrivalLowPricesMap = priceList.arrivalDatePrices
                }
            }
            // The offer request starts only after the calendar call has finished, so the two run
            // one after the other.
            loadOffersListAsync(searchData).await().fold({
                performSearchFailure(searchResult, it)
            }) {
                searchResult.offers = it.offerList
                dispatch(AirflowAction.SaveSearchResult(searchResult))
                // lowPricesItems is shared across searches, so it is cleared to drop the previous
                // search's prices.
                lowPricesItems.clear()
                // An empty return-price map is treated as one-way: one price per departure date,
                // sorted by date.
                if (arrivalLowPricesMap.isEmpty()) {
                    departureLowPricesMap.map {
                        CalendarLowPricesAdapterModel(
                            dateForOffersLoading = it.key.toDate("yyyy-MM-dd"),
                            price = it.value.price.toInt(),
                            isSelected = it.key.toDate("yyyy-MM-dd")
                                .toString("yyyy-MM-dd") == searchData.departureDateInfo,
                            isSelectable = false
                        )
                    }.sortedBy { it.dateForOffersLoading }.apply { lowPricesItems.addAll(this) }
                } else {
                    // Return dates are paired with departure dates at the searched trip length
                    val tripDuration = searchData.arrivalDateInfo?.toDate("yyyy-MM-dd")?.let { arrivalDate ->
                        searchData.departureDateInfo?.toDate("yyyy-MM-dd")?.differenceInDays(arrivalDate)
                    }
                    // If either searched date is missing, d is null and no round-trip items are
                    // added. For d = 4, the departure key for the 10th looks up the 14th.
                    tripDuration?.toInt()?.let { d ->
                        departureLowPricesMap.entries.sortedBy { it.key }.forEach { dep ->
                            val arr = dep.key.toDate("yyyy-MM-dd").addDay(d)
                            // Departure dates with no return price at that offset are skipped.
                            arrivalLowPricesMap[arr.toString("yyyy-MM-dd")]?.let {
                                lowPricesItems.add(
                                    CalendarLowPricesAdapterModel(
                                        dateForOffersLoading = dep.key.toDate("yyyy-MM-dd"),
                                        returnDateForOffersLoading = arr,
                                        price = dep.value.price.toInt(),
                                        price2 = it.price.toInt(),
                                        isSelected = ((dep.key.toDate("yyyy-MM-dd")
                                            .toString("yyyy-MM-dd") == searchData.departureDateInfo)
                                                && (arr.toString("yyyy-MM-dd") == searchData.arrivalDateInfo)),
                                        isSelectable = false
                                    )
                                )
                            }
                        }
                    }
                }
                searchResult.lowPricesAdapterItemList = lowPricesItems
                // Offers decide between the two states. Calendar items are sent either way, so an
                // empty result still shows prices.
                airflowResultMutable.value =
                    if (searchResult.offers.isEmpty()) {
                        AirflowResult.OfferListStatus.EmptyOffers(
                            state.searchData,
                            searchResult.lowPricesAdapterItemList
                        )
                    } else {
                        AirflowResult.OfferListStatus.OffersLoaded(
                            searchResult.lowPricesAdapterItemList,
                            getAdapterItems(searchResult),
                            state.searchData,
                            fromLowPrices
                        )
                    }
            }
        }
    }

    /**
     * The price window runs from one week after today to one year after today.
     */
    private fun loadCalendarAsync(searchData: SearchData): Deferred<Either<ErrorDetails, CalendarLowPrices>> =
        searchInteractor.getCheapestPriceCalendarAsync(
            CalendarLowPricesRequest(
                departureDate = searchData.departureDateInfo ?: "",
                cheapestDays = CalendarLowPricesRequest.CheapestDays(
                    fromDate = LocalDate.now().plusWeeks(1).getDate("yyyy-MM-dd"),
                    toDate = LocalDate.now().plusYears(1).getDate("yyyy-MM-dd"),
                    tripDuration = state.tripDuration
                )
            )
        )

    private fun loadOffersListAsync(
        searchData: SearchData
    ): Deferred<Either<ErrorDetails, OfferStorage>> =
        searchInteractor.getCheapestItemsListAsync(searchTabBuilder.getCheapestRequest())

    /**
     * Offers with no matching entry in partial are dropped. Non-cheapest offer types are filtered
     * out first.
     */
    private fun getAdapterItems(
        searchResult: SearchResult
    ): List<CheapestItem> =
        searchResult.offers.filterIsInstance<DomainCheapestOffer>()
            .mapNotNull { searchResult.partial[it.cheapestId]?.let { i -> it to i } }
            .map { Triple(it.first, it.second.cheapestId, it.second) }
            .map {
                CheapestItem(
                    title = searchTabBuilder.title,
                    id = (it.second.lowForPeriod?.price?.toLong() ?: -1L),
                    searchCriterion = state.searchData,
                    cheapest = it.third,
                    selected = state.isSelected(it.first, searchResult.selections)
                )
            }

    private fun performSearchFailure(
        searchResult: SearchResult,
        errorDetails: ErrorDetails
    ) {
        // The partial-error states apply only inside this block. The return skips the generic
        // error below.
        state.searchData shouldBe state.difference ifAndOnlyIfTrueThen {
            // A pending dispatch means offers from earlier steps can still be shown with the
            // error.
            if (state.isDispatchPending) {
                airflowResultMutable.postValue(
                    AirflowResult.OfferListStatus.PartialOffersError.HasOffers(
                        errorDetails,
                        searchResult.offers,
                        searchResult.lowPricesAdapterItemList,
                        searchResult.partial,
                        state.offersLoadingRequest
                    )
                )
            } else {
                airflowResultMutable.postValue(AirflowResult.OfferListStatus.PartialOffersError.NoOffers(errorDetails))
            }
            return
        }
        // The flag is true only for INVALID_PARAMETERS_FOR_SERVICE_ERROR.
        airflowResultMutable.postValue(
            AirflowResult.OfferListStatus.Error(
                errorDetails,
                errorDetails.errorCode == ErrorCode.INVALID_PARAMETERS_FOR_SERVICE_ERROR
            )
        )
    }
}
