package valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import orders.domain.model.Price

data class AviaOrderDetailsPricingAdapterModel(
	val orderPricing: Price,
	val showDocumentButton: Boolean
) : DelegateAdapterItem {

	override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None

	/**
	 * Keyed on the Boolean alone, so only two distinct ids exist, and changes to orderPricing are
	 * not seen in content().
	 */
	override fun content(): Boolean = showDocumentButton

	override fun id(): Boolean = showDocumentButton
}
