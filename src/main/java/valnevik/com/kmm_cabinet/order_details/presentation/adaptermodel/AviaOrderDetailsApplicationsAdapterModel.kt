/*
 * Wraps a single count as a delegate adapter row whose id and content are both that count.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class AviaOrderDetailsApplicationsAdapterModel(
	val statusCount: Int
) : DelegateAdapterItem {

	override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None

	/**
	 * Content equals id, so rows with equal counts never report a change.
	 */
	override fun content(): Int = statusCount

	override fun id(): Int = statusCount
}
