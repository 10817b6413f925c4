package valnevik.com.airflow.presentation.ui.model

import airflow.search.domain.model.Offer
import valnevik.com.kmm_payment.extensions.getIdentifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

open class OfferItemAdapterModel(val offer: Offer) : DelegateAdapterItem {

    override fun id() = getIdentifier()

    /**
     * The whole offer is the content; payload is always ChangePayload.None.
     */
    override fun content() = offer

    override fun payload(other: Any) = ChangePayload.None

}
