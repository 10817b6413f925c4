/*
 * Fetches the payment methods for a surcharge bill and maps them into order payment method entries
 * priced with the given amount. It turns the repository's Result into the Either that use-case
 * callers receive.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase

import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.PaymentMethodsParams
import com.galnemex.aviaxaviata.plesso.shop.order.domain.repository.OrderPaymentRepository

import exceptions.model.ErrorDetails

import payment.domain.model.OrderPayment
import payment.domain.model.internetPaymentMethodsMapper

internal class GetSurchargePaymentMethods(
    private val orderPaymentRepository: OrderPaymentRepository
) : ScopedUseCase<PaymentMethodsParams, List<OrderPayment.Methods>>() {
    override suspend fun run(params: PaymentMethodsParams): Either<ErrorDetails, List<OrderPayment.Methods>> {
        // On success only the output of filteredMethods() is mapped, together with params.price;
        // on error the error details pass through unchanged as the left side.
        return when (val result = orderPaymentRepository.getSurchargePaymentMethods(params.billId)) {
            is Result.Success -> Either.Right(
                right = internetPaymentMethodsMapper
                    .invoke(result.data.filteredMethods(), params.price)
            )

            is Result.Error -> Either.Left(left = result.errorDetails)
        }
    }
}
