/*
 * Registers a price subscription for a route, month, email, price and round-trip flag through the
 * avia API, running the request on the io scheduler. The lazily created disposable set holds each
 * request so onDestroy can cancel it before a late callback reaches the view.
 */
package valnevik.com.avia.presenter.search

import valnevik.com.avia.model.search.PriceSubscriptionParams
import valnevik.com.avia.model.search.response.PriceSubscriptionResponse
import valnevik.com.networking.api.ApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io

class PriceSubscriptionPresenter(val view: PriceSubscriptionView) {

    val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * clear, unlike dispose, leaves the set open for later subscribeToPrice calls.
     */
    fun onDestroy() {
        compositeDisposable.clear()
    }

    /**
     * flightMonth is sent as the month index and isRoundtrip as the round-trip flag. The response
     * or error reaches the view on the main thread.
     */
    fun subscribeToPrice(params: PriceSubscriptionParams) {
        // The arguments are named, so renaming a field in PriceSubscriptionParams or a parameter
        // of subscribeToPrice in the API needs a matching change here.
        compositeDisposable.add(
                ApiFactory.aviaApi.subscribeToPrice(
                        cityFrom = params.cityFrom,
                        cityTo = params.cityTo,
                        monthIndices = params.flightMonth,
                        email = params.email,
                        price = params.price,
                        isRoundTrip = params.isRoundtrip,
                        isoToken = params.token
                )
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe({
                            response: PriceSubscriptionResponse ->
                            view.onPriceSubsriptionSuccess(response)
                        }, {
                            error: Throwable ->
                            view.onPriceSubscriptionError(error)
                        })
        )
    }

}
