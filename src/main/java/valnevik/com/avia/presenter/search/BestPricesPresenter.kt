/*
 * Fetches best prices for a string map of query parameters on the io scheduler. On the main thread
 * it gives the view either the error or only the data list of the response.
 */
package valnevik.com.avia.presenter.search

import valnevik.com.avia.model.search.response.BestPricesResponse
import valnevik.com.networking.api.ApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io

class BestPricesPresenter(private val bestPricesView: BestPricesView) {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun loadBestPrices(params: Map<String, String>) {
        compositeDisposable.add(
                ApiFactory.aviaApi.getBestPrices(params)
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe({
                            result: BestPricesResponse ->
                            bestPricesView.onLoadBestPricesComplete(result.data)
                        }, {
                            error: Throwable ->
                            bestPricesView.onLoadBestPricesError(error)
                        })
        )
    }

    /**
     * Disposes any pending request so the view gets no callback after this. The set stays usable
     * for later loads.
     */
    fun onDestroy() {
        compositeDisposable.clear()
    }

}
