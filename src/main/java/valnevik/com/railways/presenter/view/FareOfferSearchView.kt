package valnevik.com.railways.presenter.view

import valnevik.com.railways.model.search.FareOfferData

/**
 * Receives a loaded fare offer with its gallery host, or the load error.
 */
interface FareOfferSearchView {
    fun onLoadComplete(offerData: FareOfferData, galleryHost: String)
    fun onLoadError(error: Throwable)
}
