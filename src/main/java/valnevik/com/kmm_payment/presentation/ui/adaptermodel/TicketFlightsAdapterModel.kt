/*
 * Carries the flights and the flow type as one list item. id and content both return identifier,
 * and payload returns None for any argument, so changes never arrive as payloads.
 */
package valnevik.com.kmm_payment.presentation.ui.adaptermodel

import airflow.search.domain.model.Flight
import valnevik.com.airflow.presentation.model.FlowType
import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class TicketFlightsAdapterModel(
    val flights: List<Flight>,
    val flowType: FlowType
) : DelegateAdapterItem {

    override fun id(): Any = identifier

    override fun content(): Any = identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }

}
