/*
 * Wraps a City and its optional search query as a delegate-adapter row with no change payload.
 */
package valnevik.com.airflow.locationsearch.presentation.adaptermodel

import airflow.cities.domain.model.City
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable

data class CityAdapterModel(
    val city: City,
    val query: String? = null
) : DelegateAdapterItem {

    override fun content(): Any {
        return listOf(query, city)
    }

    override fun id(): Any {
        // Id repeats content, so the same city under another query, null included, counts as a new
        // row.
        return listOf(query, city)
    }

    override fun payload(other: Any): Payloadable {
        return ChangePayload.None
    }
}
