/*
 * Header row for order details, bundling status, optional label, order number, passenger count,
 * flags and screen type.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel

import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import orders.domain.model.OrderListItem
import orders.domain.model.OrderStatusType

data class AviaOrderDetailsHeaderAdapterModel(
	val status: OrderStatusType,
	val label: OrderListItem.Label? = null,
	val orderNumber: String,
	val passengerCount: Int,
	val wenrix: Boolean,
	val showDocumentButton: Boolean,
	val screenType: OrderDetailsScreenType
) : DelegateAdapterItem {

	override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None

	/**
	 * Content and id are both status, so two headers with the same status count as unchanged even
	 * if other fields differ.
	 */
	override fun content(): OrderStatusType = status

	override fun id(): OrderStatusType = status
}
