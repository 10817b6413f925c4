/*
 * Runs fare-offer searches against the rail API on an IO thread and hands each result or error to
 * the view on the Android main thread. Both search methods add their subscription to one
 * CompositeDisposable, so onDestroy drops every request still pending and its callbacks no longer
 * reach the view. serviceType is passed through unchanged so the view can tell which service the
 * data belongs to.
 */
package valnevik.com.railways.presenter

import valnevik.com.networking.api.ApiFactory
import valnevik.com.railways.model.request.NewSearchPlaceRequest
import valnevik.com.railways.model.response.search.FareOfferSearchResponse
import valnevik.com.railways.presenter.view.FareOfferSearchView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FareOfferSearchPresenter(mView: FareOfferSearchView) {
    private val mCompositeDisposable = CompositeDisposable()

    private val mView = mView

    fun newSearchFareOffer(searchRequest: NewSearchPlaceRequest, serviceType: String) {
        // A failed request is resubscribed up to three more times before the error consumer runs,
        // so onLoadError receives only the last failure.
        mCompositeDisposable.add(
            ApiFactory.railApi.newSearchFareOffer(searchRequest).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .retry(3).subscribe(Consumer<FareOfferSearchResponse> {
                    mView.onLoadComplete(it.data, serviceType)
                }, Consumer {
                    mView.onLoadError(it)
                })
        )
    }

    fun onDestroy() {
        mCompositeDisposable.clear()
    }

    fun searchFareOffer(journeyId: String, serviceType: String, channelId: Int) {

        mCompositeDisposable.add(
            ApiFactory.railApi.searchFareOffer(journeyId, serviceType, channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .retry(3).subscribe(Consumer<FareOfferSearchResponse> {
                    mView.onLoadComplete(it.data, serviceType)
                }, Consumer {
                    mView.onLoadError(it)
                })
        )

    }
}
