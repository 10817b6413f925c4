/*
 * Holds the additional products shown by TicketProductsDelegateAdapter. id and content both return
 * identifier, and payload always returns None.
 */
package valnevik.com.kmm_payment.presentation.ui.adaptermodel

import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.AdditionalProduct

class TicketProductsAdapterModel : DelegateAdapterItem {

    /**
     * Must be assigned before the adapter binds this item, because reading an unset lateinit
     * throws.
     */
    lateinit var additionalProducts: List<AdditionalProduct>

    override fun id(): Any = identifier

    override fun content(): Any = identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }

}
