/*
 * Pairs revenue products with a mutable list of per-item selection flags. id() is the class's
 * simple name, so all instances share one id, and content() is the flag list.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.details.revenue.domain.model.RevenueProduct
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class SmsAdapterModel(
    val revenueItems: List<RevenueProduct>,
    var isSelectedItems: MutableList<Boolean>
) : DelegateAdapterItem {
    override fun id() = SmsAdapterModel::class.java.simpleName

    override fun content() = isSelectedItems

    override fun payload(other: Any): DelegateAdapterItem.Payloadable? {
        return when (other) {
            is SmsAdapterModel -> {
                // Flags [true,false] against another model's [true,true] differ, so this returns
                // SmsSelectionUpdated([true,true]). Equal lists give None.
                if (isSelectedItems != other.isSelectedItems) ProductsPayload.SmsSelectionUpdated(other.isSelectedItems)
                else ProductsPayload.None
            }
            else -> ProductsPayload.None
        }
    }
}
