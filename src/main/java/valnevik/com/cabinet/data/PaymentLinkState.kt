/*
 * Loading, loaded and error states for fetching a payment link, where Loaded carries the
 * PaymentLinkResponse.
 */
package valnevik.com.cabinet.data

import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse

sealed class PaymentLinkState {
    object Loading : PaymentLinkState()
    class Loaded(val paymentLinkResponse: PaymentLinkResponse) : PaymentLinkState()
    class Error(throwable: Throwable) : PaymentLinkState()
}
