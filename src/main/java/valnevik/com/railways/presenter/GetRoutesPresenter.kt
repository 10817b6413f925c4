/*
 * Loads a train route from the rail API, either by journey id or by train number and departure
 * date, off the main thread and delivers the response or error to the view on the main thread.
 * Both loaders register with one CompositeDisposable, which onDestroy clears.
 */
package valnevik.com.railways.presenter

import valnevik.com.networking.api.ApiFactory
import valnevik.com.railways.presenter.view.GetRoutesView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GetRoutesPresenter(val mView: GetRoutesView) {
    private val mCompositeDisposable = CompositeDisposable()

    fun loadRoutes(journeyId: String) {
        mCompositeDisposable.add(
            ApiFactory.railApi.getRoute(journeyId).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({
                mView.onLoadComplete(it)
            }, {
                mView.onLoadError(it)
            })
        )
    }

    fun onDestroy() {
        mCompositeDisposable.clear()
    }

    fun loadRoutesNew(trainNumber: String, departureDate: String) {
        // No retry is applied here, so the first failure goes straight to onLoadError.
        mCompositeDisposable.add(
            ApiFactory.railApi.getRouteNew(trainNumber, departureDate).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({
                mView.onLoadComplete(it)
            }, {
                mView.onLoadError(it)
            })
        )
    }
}
