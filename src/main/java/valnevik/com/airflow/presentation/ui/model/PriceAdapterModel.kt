/*
 * Adapter item for a ticket price and its price lines; identity is the class object, content is
 * the item list, and the payload is always ProductsPayload.None.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class PriceAdapterModel(val ticketPrice: Int, var priceItemList: List<PriceItem>) : DelegateAdapterItem {
    override fun id(): Any = PriceAdapterModel::class.java

    override fun content(): Any = priceItemList

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return ProductsPayload.None
    }
}
