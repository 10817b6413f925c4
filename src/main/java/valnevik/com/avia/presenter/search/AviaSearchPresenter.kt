/*
 * Loads flight search results and nearest-date prices for an AviaSearchParams, retrying failed
 * requests, and prepares each result before passing it to the view. Flight results go through
 * SortUtil.normalizeCombinationForEachFlight, and nearest-date responses get minPrice and
 * lowerPriceEnabled filled in by setMinPrice. Both loads report failures through the same view
 * error callback, and onDestroy clears their shared subscriptions.
 */
package valnevik.com.avia.presenter.search

import android.text.TextUtils
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.model.search.SearchFlightsStructure
import valnevik.com.avia.model.search.response.NearestDatesResponse
import valnevik.com.networking.api.ApiFactory
import valnevik.com.networking.api.AviaApi
import valnevik.com.util.SortUtil
import valnevik.com.util.int
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io

class AviaSearchPresenter(private val view: AviaSearchView) {

    val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * The request is returned unsubscribed so callers can subscribe to it or combine it. Because
     * retry follows subscribeOn, each retry reruns the request on io, for up to four attempts
     * before the error passes on.
     */
    fun getFlightsObservable(params: AviaSearchParams): Observable<SearchFlightsStructure> {
        val api: AviaApi = ApiFactory.aviaApi
        return api.getFlights(
                params.searchDates,
                params.searchCities,
                params.passengers,
                params.bookClass,
                polthanoseEnabled = params.polthanoseEnabled.int()
        )
                .subscribeOn(io())
                .observeOn(mainThread())
                .retry(3)
    }

    fun getNearestDatesObservable(params: AviaSearchParams): Observable<NearestDatesResponse> {
        val api: AviaApi = ApiFactory.aviaApi
        return api.getNearestDates(
                params.searchDates,
                params.searchCities,
                params.passengers,
                params.bookClass,
                params.polthanoseEnabled.int()
        )
                .subscribeOn(io())
                .observeOn(mainThread())
                .retry(3)
    }

    fun loadFlights(searchParams: AviaSearchParams) {
        compositeDisposable.add(
                getFlightsObservable(searchParams).subscribe({
                    result: SearchFlightsStructure ->
                    SortUtil.normalizeCombinationForEachFlight(result)
                    view.onLoadAviaResultsComplete(result)
                }, {
                    error: Throwable ->
                    view.onLoadAviaResultsError(error)
                }))
    }

    fun loadNearestDates(searchParams: AviaSearchParams) {
        compositeDisposable.add(
                getNearestDatesObservable(searchParams).subscribe({
                    nearestDatesResponse: NearestDatesResponse ->
                    setMinPrice(nearestDatesResponse)
                    view.onLoadNearestDatedComplete(nearestDatesResponse)
                }, {
                    error: Throwable ->
                    view.onLoadAviaResultsError(error)
                })
        )
    }

    /**
     * clear disposes pending loads so no callback reaches the view later, yet it leaves the set
     * usable for new loads.
     */
    fun onDestroy() {
        compositeDisposable.clear()
    }

    // Finds the lowest positive price and whether it is below the price of the fourth entry
    fun setMinPrice(response: NearestDatesResponse) {
        var minPrice: Int
        // The first entry picks the mode. With no dates_all map, each entry holds one price;
        // otherwise the prices in every entry's map are scanned. Empty data throws here.
        val certainMonthResponse: Boolean = response.data[0].dates_all == null
        var fourthPrice = 0
        // If no positive price is found, MAX_VALUE is stored as minPrice and lowerPriceEnabled
        // ends false.
        minPrice = Integer.MAX_VALUE
        for (item in response.data) {
            if (certainMonthResponse) {
                if (!TextUtils.isEmpty(item.price) && item.price.toInt() > 0 && item.price.toInt() < minPrice) {
                    minPrice = item.price.toInt()
                }
            } else {
                item.dates_all?.entries?.forEachIndexed { index, entry ->
                    val price = entry.value
                    // fourthPrice comes only from map position 3 of the item whose indexOf is 3.
                    // It stays 0 otherwise, which keeps the flag false.
                    if (index == 3 && response.data.indexOf(item) == 3 && !TextUtils.isEmpty(price))
                        fourthPrice = price.toInt()

                    if (!TextUtils.isEmpty(price) && price.toInt() > 0 && price.toInt() < minPrice) {
                        minPrice = price.toInt()
                    }
                }
            }
        }
        response.minPrice = minPrice
        if (certainMonthResponse) {
            // With fewer than four entries the flag is false. For example, prices "700", "0", "", "900" give
            // minPrice 700, and 700 < 900, so the flag is true.
            response.lowerPriceEnabled = response.data.size > 3 && !TextUtils.isEmpty(response.data[3].price) &&
                    minPrice < response.data[3].price.toInt()
        } else {
            // For example, a minimum of 400 and a fourth price of 800 set the flag true.
            response.lowerPriceEnabled =
                    minPrice < fourthPrice
        }
    }
}
