/*
 * Adapter item for the option filters card, built from a single FilteringResult whose three option
 * values form its content, while payload() always returns None.
 */
package valnevik.com.airflow.filters.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.airflow.filters.presentation.model.FilteringResult
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

/**
 * Представление подложки на фильтры опций
 */
data class FeatureFiltersAdapterModel(
    val filteringResult: FilteringResult
) : DelegateAdapterItem {
    /**
     * Only these three values, in this fixed order, make up the content, so two models that differ
     * in other FilteringResult fields give equal content lists.
     */
    override fun content(): Any = filteringResult.run {
        listOf(
            isDirectFlight, isOnlyBaggage, isRefundable
        )
    }

    override fun id(): Any = this.identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable =
        DelegateAdapterItem.ChangePayload.None
}
