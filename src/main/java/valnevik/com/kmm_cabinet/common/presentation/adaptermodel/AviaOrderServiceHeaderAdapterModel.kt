/*
 * Wraps one order booking as a delegate-adapter list item. Its id and content are both that
 * booking, and equals and hashCode follow it too, so two items match exactly when their bookings
 * are equal.
 */
package valnevik.com.kmm_cabinet.common.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import orders.domain.model.OrderDetails

class AviaOrderServiceHeaderAdapterModel(
    val booking: OrderDetails.Booking
) : DelegateAdapterItem {
    override fun id(): OrderDetails.Booking = booking

    override fun content(): OrderDetails.Booking = booking

    /**
     * This returns ChangePayload.None whatever other is, so this header never yields a
     * partial-change payload.
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is AviaOrderServiceHeaderAdapterModel -> booking == other.booking
            else -> false
        }
    }

    override fun hashCode(): Int {
        return booking.hashCode()
    }

    override fun toString(): String = "AviaOrderServiceHeaderAdapterModel(booking=$booking)"
}
