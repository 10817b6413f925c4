/*
 * Builds an OrderAcquiringRequest from an OrderInfo, passing provider name, bill id, order id and
 * provider id by position.
 */
package valnevik.com.kmm_payment.presentation.model

import payment.data.entity.OrderAcquiringRequest

val orderInfoToLoanRequestMapper: (OrderInfo) -> OrderAcquiringRequest = {
    OrderAcquiringRequest(
        it.providerName,
        it.billId,
        it.orderId,
        it.providerId
    )
}
