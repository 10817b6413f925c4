/*
 * Holds the baggage and meal price totals for one adapter row. content() lists both totals, so a
 * change to either one changes it. payload() always returns ChangePayload.None.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class RevenueAncillariesAdapterModel(
    val totalPriceBaggage: Int? = 0,
    val totalPriceMeal: Int? = 0
) : DelegateAdapterItem {

    override fun id() = identifier

    override fun content() = listOf(
        totalPriceBaggage,
        totalPriceMeal
    )

    override fun payload(other: Any): DelegateAdapterItem.Payloadable? = DelegateAdapterItem.ChangePayload.None
}
