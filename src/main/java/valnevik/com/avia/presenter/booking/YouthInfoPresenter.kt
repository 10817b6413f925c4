/*
 * Requests youth tariff details for a search session, a flight combination and an optional tariff
 * code. The call runs on the io scheduler, and the response or error goes to the view on the main
 * thread.
 */
package valnevik.com.avia.presenter.booking

import valnevik.com.avia.model.booking.response.YouthTariffInfoResponse
import valnevik.com.networking.api.ApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io

class YouthInfoPresenter(val view: YouthInfoView) {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * A null tariffCode is passed to getYouthTariffInfo unchanged.
     */
    fun loadYouthInfo(sessionId: String, combinationId: String, tariffCode: String?) {
        // addAll with a single disposable adds it just as add would.
        compositeDisposable.addAll(
                ApiFactory.aviaApi.getYouthTariffInfo(sessionId, combinationId, tariffCode)
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe({
                            response: YouthTariffInfoResponse ->
                            view.onYouthInfoLoadComplete(response)
                        }, {
                            error: Throwable ->
                            view.onYouthInfoLoadError(error)
                        })
        )
    }

}
