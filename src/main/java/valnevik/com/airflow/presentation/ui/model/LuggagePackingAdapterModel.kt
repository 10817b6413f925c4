/*
 * Models a luggage-packing product row with a mutable selected count. Its id is the product itself
 * and its content is the count. When the count changes, payload() reports the new value so the row
 * can update its selection.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.details.revenue.domain.model.RevenueProduct
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable

class LuggagePackingAdapterModel(
    val revenueItem: RevenueProduct,
    var count: Int
) : DelegateAdapterItem {

    /**
     * Falls back to 5 when the schema, its luggage count or that count's max is null. It is
     * computed once at construction, so later schema changes are not reflected.
     */
    val maxCount = revenueItem.schema?.luggageCount?.max ?: 5

    override fun id() = revenueItem
    override fun content() = count

    /**
     * Carries the other item's count, so comparing count 1 against count 2 yields
     * LuggageSelectionUpdated(2). Equal counts or a different item type give None.
     */
    override fun payload(other: Any): Payloadable {
        if (other is LuggagePackingAdapterModel) {
            if (count != other.count) return ProductsPayload.LuggageSelectionUpdated(other.count)
        }
        return ChangePayload.None
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LuggagePackingAdapterModel) return false

        if (revenueItem != other.revenueItem) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = revenueItem.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "LuggagePackingAdapterModel(revenueItem=$revenueItem, count=$count)"
    }
}
