/*
 * Wraps a list of PriceItem rows, and the whole list serves as content(), compared with list
 * equality. payload() always returns ChangePayload.None.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class RevenuePricingAdapterModel(
    val priceItemList: List<PriceItem>
) : DelegateAdapterItem {

    override fun id() = identifier

    override fun content() = priceItemList

    override fun payload(other: Any): DelegateAdapterItem.Payloadable? = DelegateAdapterItem.ChangePayload.None
}
