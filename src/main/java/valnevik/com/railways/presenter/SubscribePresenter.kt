/*
 * Sends place-subscription requests in two request formats and reports the outcome to a
 * SubscribeView. Each method shows progress, calls the matching railApi endpoint on the io
 * scheduler, hides progress in doFinally and then passes on success or error. Both methods keep
 * their subscriptions in one CompositeDisposable, which onDestroy clears.
 */
package valnevik.com.railways.presenter

import valnevik.com.networking.api.ApiFactory
import valnevik.com.railways.model.request.NewSubscribeParams
import valnevik.com.railways.model.request.SubscribeParams
import valnevik.com.railways.presenter.view.SubscribeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SubscribePresenter(val view: SubscribeView) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Progress is turned on before the request starts and off once it ends; observeOn places
     * success and error callbacks on the main thread whatever the order of subscribeOn.
     */
    fun subscribeToPlace(params: SubscribeParams) {
        view.showProgress(true)
        val disposable = ApiFactory.railApi
                .subscribeToPlaces(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally({
                    view.showProgress(false)
                })
                .subscribe({
                    view.subscribeSuccess(it)
                }, {
                    view.subscribeError(it)
                })
        compositeDisposable.add(disposable)
    }


    /**
     * Follows the same flow as subscribeToPlace, but sends NewSubscribeParams to
     * subscribeToPlacesNew. Both methods report to the same view callbacks.
     */
    fun subscribeToPlaceNew(params: NewSubscribeParams) {
        view.showProgress(true)
        val disposable = ApiFactory.railApi
                .subscribeToPlacesNew(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally({
                    view.showProgress(false)
                })
                .subscribe({
                    view.subscribeSuccess(it)
                }, {
                    view.subscribeError(it)
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Disposes pending requests so that their success or error callbacks never reach the view.
     */
    fun onDestroy() {
        compositeDisposable.clear()
    }

}
