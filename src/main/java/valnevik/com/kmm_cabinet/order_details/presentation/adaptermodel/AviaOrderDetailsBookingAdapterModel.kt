/*
 * Carries one booking and its order id as a delegate adapter row, with no payload for partial
 * updates.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import orders.domain.model.OrderDetails

data class AviaOrderDetailsBookingAdapterModel(
    val booking: OrderDetails.Booking,
    val orderId: String
) : DelegateAdapterItem {

    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None

    /**
     * content() and id() both return the imported identifier extension, so they always match.
     */
    override fun content(): String = identifier

    override fun id(): String = identifier
}
