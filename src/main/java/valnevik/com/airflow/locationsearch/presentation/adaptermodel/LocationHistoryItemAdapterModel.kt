/*
 * Presents a route with its list index as a delegate-adapter row that reports no change payload.
 */
package valnevik.com.airflow.locationsearch.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.airflow.search.domain.model.LocationResult
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable

data class LocationHistoryItemAdapterModel(
    val route: LocationResult.Route,
    val index: Int
) : DelegateAdapterItem {

    /**
     * Content pairs route with index, so an equal route moved from index 2 to 1 compares as
     * changed content under the same id.
     */
    override fun content(): Any {
        return listOf(route, index)
    }

    override fun id(): Any {
        return identifier
    }

    override fun payload(other: Any): Payloadable {
        return ChangePayload.None
    }
}
