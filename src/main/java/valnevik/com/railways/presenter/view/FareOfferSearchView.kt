package valnevik.com.railways.presenter.view

import valnevik.com.railways.model.search.FareOfferData

/**
 * Receives a loaded fare offer with its service type, or the load error.
 */
interface FareOfferSearchView {
    fun onLoadComplete(offerData: FareOfferData, serviceType: String)
    fun onLoadError(error: Throwable)
}
