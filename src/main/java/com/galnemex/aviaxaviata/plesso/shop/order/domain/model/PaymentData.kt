/*
 * Pairs booked order details with an order payment in one value.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.model

import payment.domain.model.OrderPayment

data class PaymentData(
    val bookedOrderInfo: BookedOrderInfo,
    val orderPayment: OrderPayment
)
