/*
 * Wraps one Order as an adapter row; identity and content both compare the order itself, and no
 * change payload is reported.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel

import valnevik.com.cabinet.model.orders.Order
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class RailwaysOrderItemAdapterModel(
    val orderListItem: Order
) : DelegateAdapterItem {

    override fun id() = orderListItem

    override fun content() = orderListItem

    override fun payload(other: Any): DelegateAdapterItem.Payloadable =
        DelegateAdapterItem.ChangePayload.None
}
