/*
 * Models the booking countdown item, keyed by expirationDate and compared by remainingTime.
 */
package valnevik.com.kmm_payment.presentation.ui.adaptermodel

import valnevik.com.kmm_payment.presentation.payload.PaymentChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class PaymentTimerAdapterModel(
    val expirationDate: String,
    val remainingTime: Long
) : DelegateAdapterItem {

    override fun id(): Any = expirationDate

    override fun content(): Any = remainingTime

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        // Only another timer with a different remainingTime yields BookingTimer carrying the new
        // value, so 120 going to 119 gives BookingTimer(119). Any other case yields None.
        return if (other is PaymentTimerAdapterModel) {
            if (remainingTime != other.remainingTime) PaymentChangePayload.BookingTimer(
                other.remainingTime
            )
            else DelegateAdapterItem.ChangePayload.None
        } else {
            DelegateAdapterItem.ChangePayload.None
        }
    }
}
