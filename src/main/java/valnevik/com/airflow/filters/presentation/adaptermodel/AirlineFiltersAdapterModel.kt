/*
 * Adapter item for the airline filter card; content() exposes only the airline list, so a change
 * in isDefault alone leaves content unchanged, and payload() returns None whatever is passed in.
 */
package valnevik.com.airflow.filters.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

/**
 * Представление подложки фильтров авиалиний
 */
data class AirlineFiltersAdapterModel(
    val airlines: List<String>,
    val isDefault: Boolean
) : DelegateAdapterItem {
    override fun content(): Any = airlines

    override fun id(): Any = this.identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable =
        DelegateAdapterItem.ChangePayload.None
}
