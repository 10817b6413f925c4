package valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import orders.domain.model.Price

data class AviaOrderDetailsPricingAdapterModel(
	val orderPricing: Price,
	val showDocumentButton: Boolean
) : DelegateAdapterItem {

	override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None

	/**
	 * Keyed on the Boolean alone, so only two distinct ids exist; content() covers orderPricing
	 * and showDocumentButton.
	 */
	override fun content(): Any = this

	override fun id(): Boolean = showDocumentButton
}
