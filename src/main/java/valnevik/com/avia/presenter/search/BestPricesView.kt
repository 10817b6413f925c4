/*
 * Receives the best price list or the load error from BestPricesPresenter.
 */
package valnevik.com.avia.presenter.search

import valnevik.com.avia.model.search.BestPriceData

interface BestPricesView {
    fun onLoadBestPricesComplete(data: List<BestPriceData>)

    fun onLoadBestPricesError(error: Throwable)
}
