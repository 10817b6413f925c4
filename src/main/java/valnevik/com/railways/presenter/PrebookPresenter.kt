/*
 * Sends rail prebooking and push-token requests through ApiFactory.railApi and reports prebook
 * outcomes to a PrebookView. Each request runs on the io scheduler and delivers its callbacks on
 * the Android main thread. Every subscription goes into one CompositeDisposable, which onDestroy
 * clears so that no callback reaches a destroyed view. On a successful prebook, the view gets the
 * response first and then the contact details to save.
 */
package valnevik.com.railways.presenter

import valnevik.com.networking.api.ApiFactory
import valnevik.com.railways.model.RailwaysBookingParams
import valnevik.com.railways.model.request.PushTokenRequest
import valnevik.com.railways.model.request.RailBookingRequest
import valnevik.com.railways.presenter.view.PrebookView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PrebookPresenter(private val mView: PrebookView) {

    /**
     * Holds every in-flight request. clear() disposes them, but the container stays usable for
     * later calls.
     */
    private val mCompositeDisposable = CompositeDisposable()


    fun onDestroy() {
        mCompositeDisposable.clear()
    }

    /**
     * Chooses one-way or round-trip request params from isRoundtrip. Both variants take the
     * birth-date requirement from requiredPaxData.
     */
    fun prebook(bookingRequest: RailBookingRequest, railwaysBookingParams: RailwaysBookingParams) {
        val disposable = ApiFactory.railApi
                .prebook(
                        if (!railwaysBookingParams.isRoundtrip)
                            bookingRequest.getRequestParams(railwaysBookingParams.requiredPaxData.isBirthDateRequired)
                        else bookingRequest.getRoundtripRequestParams(railwaysBookingParams.requiredPaxData.isBirthDateRequired)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.onBookComplete(it)
                    // Every "+" is stripped from phoneCode, so "+7" is saved as "7".
                    mView.saveUserContacts(bookingRequest.phoneNumber,
                            bookingRequest.email,
                            bookingRequest.phoneCode.replace("+", ""))
                }, { mView.onBookError(it) })
        mCompositeDisposable.add(disposable)
    }

    /**
     * If params or its requiredPaxData is null, the birth date is treated as required, because the
     * value defaults to true.
     */
    fun prebookNew(bookingRequest: RailBookingRequest, params: RailwaysBookingParams?) {
        val disposable = ApiFactory.railApi
                .prebook(bookingRequest.getNewRequestParams(params?.requiredPaxData?.isBirthDateRequired
                        ?: true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.onBookComplete(it)
                    mView.saveUserContacts(bookingRequest.phoneNumber,
                            bookingRequest.email,
                            bookingRequest.phoneCode.replace("+", ""))
                }, { mView.onBookError(it) })
        mCompositeDisposable.add(disposable)
    }

    fun sendPushToken(phone: String, token: String, model: String, version: String) {
        val tokenParams = PushTokenRequest(phone, model, "android", version, token)
        // Both the result and any error are ignored. The platform is always sent as "android".
        val disposable = ApiFactory.railApi
                .sendPushToken(tokenParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        mCompositeDisposable.add(disposable)
    }

}
