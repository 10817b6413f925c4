/*
 * Loads one order's payment data by its identifier string and turns the repository's Result into
 * an Either for use-case callers.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase

import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.PaymentData
import com.galnemex.aviaxaviata.plesso.shop.order.domain.repository.OrderPaymentRepository

import exceptions.model.ErrorDetails

internal class LoadOrderPayment(
    private val orderPaymentRepository: OrderPaymentRepository
) : ScopedUseCase<String, PaymentData>() {

    override suspend fun run(params: String): Either<ErrorDetails, PaymentData> {
        // The params string is passed as the uuid, and success data is returned unmodified.
        return when (val result = orderPaymentRepository.loadOrderPayment(params)) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(left = result.errorDetails)
        }
    }
}
