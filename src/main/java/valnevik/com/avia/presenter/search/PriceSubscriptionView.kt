/*
 * Receives the outcome of PriceSubscriptionPresenter.subscribeToPrice on the main thread: either
 * the response or the Throwable.
 */
package valnevik.com.avia.presenter.search

import valnevik.com.avia.model.search.response.PriceSubscriptionResponse

interface PriceSubscriptionView {
    fun onPriceSubscriptionError(error: Throwable)

    fun onPriceSubsriptionSuccess(response: PriceSubscriptionResponse)
}
