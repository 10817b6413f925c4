/*
 * Carries the passenger list that TicketPassengersDelegateAdapter turns into one row each. id and
 * content both return identifier, and payload always returns None.
 */
package valnevik.com.kmm_payment.presentation.ui.adaptermodel

import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.BookedOrderInfo

class TicketPassengersAdapterModel(
    val passengers: List<BookedOrderInfo.Passenger>
) : DelegateAdapterItem {

    override fun id(): Any = identifier

    override fun content(): Any = identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }

}
