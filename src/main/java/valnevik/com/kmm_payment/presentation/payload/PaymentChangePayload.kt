/*
 * Partial-update payloads for adapter items, such as a booking timer's remaining time.
 */
package valnevik.com.kmm_payment.presentation.payload

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class PaymentChangePayload : DelegateAdapterItem.Payloadable {
    data class BookingTimer(val remainingTime: Long) : PaymentChangePayload()
}
