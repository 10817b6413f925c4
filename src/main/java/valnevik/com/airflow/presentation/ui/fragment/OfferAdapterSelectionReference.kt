/*
 * Hands every offer it receives straight to handleOfferSelection, the same path
 * NewOfferDelegateSelectionReference takes.
 */
package valnevik.com.airflow.presentation.ui.fragment

import airflow.search.domain.model.Offer

class OfferAdapterSelectionReference(private val fragment: OffersFragment) : (Offer) -> Unit {

    override fun invoke(offer: Offer) {
        fragment.handleOfferSelection(offer)
    }
}
