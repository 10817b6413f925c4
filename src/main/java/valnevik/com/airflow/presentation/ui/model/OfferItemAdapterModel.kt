/*
 * Wraps a search offer as a list row whose content is the whole offer, with no partial-change
 * payload.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.search.domain.model.Offer
import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload

open class OfferItemAdapterModel(val offer: Offer) : DelegateAdapterItem {

    override fun id() = identifier

    override fun content() = offer

    override fun payload(other: Any) = ChangePayload.None

}
