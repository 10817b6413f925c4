package valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import orders.domain.model.Ticket

data class AviaOrderDetailsTicketAdapterModel(
    val tickets: List<Ticket>
) : DelegateAdapterItem {

    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None

    /**
     * Content is the tickets list, compared element by element, while the id stays fixed from
     * identifier.
     */
    override fun content(): List<Ticket> = tickets

    override fun id(): String = identifier
}
