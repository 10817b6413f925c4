package valnevik.com.airflow.locationsearch.presentation.adaptermodel

import airflow.cities.domain.model.City
import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable

data class CurrentLocationAdapterModel(
    val city: City
) : DelegateAdapterItem {

    /**
     * Content is the city while id comes from identifier, so a changed city can be treated as
     * the same row with new content.
     */
    override fun content(): Any {
        return city
    }

    override fun id(): Any {
        return identifier
    }

    override fun payload(other: Any): Payloadable {
        return ChangePayload.None
    }
}
