/*
 * Wraps one order list item as an adapter row; identity and content both compare the item itself,
 * and no change payload is reported.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import orders.domain.model.OrderListItem

data class AviaOrderItemAdapterModel(
    val orderListItem: OrderListItem
) : DelegateAdapterItem {

    override fun id() = orderListItem

    override fun content() = orderListItem

    override fun payload(other: Any): DelegateAdapterItem.Payloadable =
        DelegateAdapterItem.ChangePayload.None
}
