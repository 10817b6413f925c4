/*
 * Declares the suspend data source for an order's payment data and for a bill's surcharge payment
 * methods, each returning a Result of success or error.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.repository

import base.Result

import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.PaymentData

import payment.data.entity.PaymentMethodsResponse

internal interface OrderPaymentRepository {

    suspend fun loadOrderPayment(uuid: String): Result<PaymentData>

    suspend fun getSurchargePaymentMethods(
        billId: String
    ): Result<PaymentMethodsResponse>

}
