/*
 * Adapter item for a revenue product with a selection flag; the product id is its identity and the
 * flag is its content.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.details.revenue.domain.model.RevenueProduct

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class ProductAdapterModel(val revenueItem: RevenueProduct, var isSelected: Boolean) : DelegateAdapterItem {
    override fun id(): Any = revenueItem.productId

    override fun content(): Any = isSelected

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        // Carries the other item's flag, so true here versus false in other gives
        // ProductSelectionUpdated(false); matching flags or another type give None.
        return if (other is ProductAdapterModel && isSelected != other.isSelected) {
            ProductsPayload.ProductSelectionUpdated(other.isSelected)
        } else {
            ProductsPayload.None
        }
    }
}
