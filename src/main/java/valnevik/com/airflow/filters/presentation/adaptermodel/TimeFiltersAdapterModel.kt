/*
 * Adapter item for the departure time card whose content is the time list itself; id() comes from
 * the identifier extension and payload() always returns None.
 */
package valnevik.com.airflow.filters.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

/**
 * Представление времени вылета
 */
data class TimeFiltersAdapterModel(
    val timeList: List<String>
) : DelegateAdapterItem {
    override fun content(): Any = timeList

    override fun id(): Any = this.identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable =
        DelegateAdapterItem.ChangePayload.None

}
