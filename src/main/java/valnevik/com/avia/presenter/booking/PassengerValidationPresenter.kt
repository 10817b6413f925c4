/*
 * Sends a string map of passenger details to the avia API's passenger validation call on the io
 * scheduler, then hands the InfoValidationResponse or the Throwable to the view on the Android
 * main thread.
 */
package valnevik.com.avia.presenter.booking

import valnevik.com.avia.model.booking.response.InfoValidationResponse
import valnevik.com.networking.api.ApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io

class PassengerValidationPresenter(val view: PassengerValidationView) {

    /**
     * The set is created on first use and collects each validation subscription, so the owner can
     * clear or dispose them together.
     */
    val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    fun validatePassengerInfo(params: Map<String, String>) {
        compositeDisposable.add(
                ApiFactory.aviaApi.validatePassengers(params)
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe({
                            response: InfoValidationResponse ->
                            view.onPassengerValidationComplete(response)
                        }, {
                            error: Throwable ->
                            view.onPassengerValidationError(error)
                        })
        )
    }

}
