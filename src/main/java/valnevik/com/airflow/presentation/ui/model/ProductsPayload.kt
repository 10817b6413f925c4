/*
 * Payload types for product, SMS and luggage updates plus None; ProductAdapterModel emits
 * ProductSelectionUpdated and None, while PriceAdapterModel emits None.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class ProductsPayload : DelegateAdapterItem.Payloadable {
    data class ProductSelectionUpdated(val isSelected: Boolean) : ProductsPayload()
    data class SmsSelectionUpdated(val isSelectedItems: List<Boolean>) : ProductsPayload()
    data class LuggageSelectionUpdated(val count: Int) : ProductsPayload()
    object None : ProductsPayload()
}
