/*
 * Adapter item for the flight budget card, holding the price bounds and an optional chosen range;
 * payload() always returns None.
 */
package valnevik.com.airflow.filters.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

/**
 * Данные для фрагмента выбора бюджета полета
 */
data class PriceFiltersAdapterModel(
    val maxPrice: Int,
    val minPrice: Int,
    val selectedPriceRange: Pair<Int, Int>?
) : DelegateAdapterItem {
    /**
     * Content holds only the chosen range ends, not maxPrice or minPrice: no range gives
     * listOf(null, null), and 1000 to 5000 gives listOf(1000, 5000).
     */
    override fun content(): Any = listOf(selectedPriceRange?.first, selectedPriceRange?.second)

    override fun id(): Any = this.identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable =
        DelegateAdapterItem.ChangePayload.None
}
