/*
 * Function value building link-holding action data from a response's nested action URL.
 */
package payment.domain.model

import payment.data.entity.PaymentKaspiResponse

val paymentKaspiResponseToDataMapper = {
        kaspiPaymentResponse: PaymentKaspiResponse ->
    PaymentKaspiActionData(link = kaspiPaymentResponse.action.data.url)
}
