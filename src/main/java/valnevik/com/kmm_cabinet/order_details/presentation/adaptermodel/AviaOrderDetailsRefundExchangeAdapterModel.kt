package valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

/**
 * Not a data class, so equals() is reference identity. It holds no state, so identity and content
 * both come from identifier.
 */
class AviaOrderDetailsRefundExchangeAdapterModel : DelegateAdapterItem {

    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None

    override fun content(): String = identifier

    override fun id(): String = identifier
}
