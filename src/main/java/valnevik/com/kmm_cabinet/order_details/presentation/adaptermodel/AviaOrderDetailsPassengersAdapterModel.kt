/*
 * Groups the order's passengers into one delegate adapter row, returning None as payload for any
 * other item.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import orders.domain.model.Product

data class AviaOrderDetailsPassengersAdapterModel(
    val passengers: List<Product.Passenger>
) : DelegateAdapterItem {

    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None

    /**
     * content() and id() both return the imported identifier extension, so they always match.
     */
    override fun content(): String = identifier

    override fun id(): String = identifier
}
