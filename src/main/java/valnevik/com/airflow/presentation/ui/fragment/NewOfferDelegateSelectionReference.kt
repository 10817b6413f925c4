package valnevik.com.airflow.presentation.ui.fragment

import airflow.search.domain.model.Offer
import kotlin.jvm.internal.FunctionReferenceImpl

class NewOfferDelegateSelectionReference(fragment: OffersFragment) :
    FunctionReferenceImpl(1, fragment, OffersFragment::class.java, "handleOfferSelection", "handleOfferSelection(Lairflow/search/domain/model/Offer;)V", 0),
    (Offer) -> Unit {

    /**
     * The receiver is the fragment given to the constructor. The name and signature strings must
     * stay in step with handleOfferSelection(Offer).
     */
    override fun invoke(offer: Offer) {
        (receiver as OffersFragment).handleOfferSelection(offer)
    }
}
