/*
 * Sends a string map to the avia API's product validation call on the io scheduler, then delivers
 * the InfoValidationResponse or the error to the view on the Android main thread.
 */
package valnevik.com.avia.presenter.booking

import valnevik.com.avia.model.booking.response.InfoValidationResponse
import valnevik.com.networking.api.ApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io

class ProductValidationPresenter(val view: ProductValidationView) {

    val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Each call starts a new request and adds its subscription to the lazily created set. Earlier
     * requests are not cancelled, so several may report back.
     */
    fun validateProducts(params: Map<String, String>) {
        compositeDisposable.add(
                ApiFactory.aviaApi.validateProducts(params)
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe({
                            response: InfoValidationResponse ->
                            view.onProductValidationComplete(response)
                        }, {
                            error: Throwable ->
                            view.onProductValidationError(error)
                        })
        )
    }

}
