/*
 * Wraps the acquiring repository's start call as a scoped use case, turning its Result into an
 * Either for callers.
 */
package payment.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import payment.data.entity.OrderAcquiringRequest
import payment.domain.model.OrderPaymentInHtml
import payment.domain.repository.OrderAcquiringRepository

class FetchHtmlInternetAcquiring(private val orderAcquiringRepository: OrderAcquiringRepository) :
    ScopedUseCase<OrderAcquiringRequest, OrderPaymentInHtml>() {

    override suspend fun run(request: OrderAcquiringRequest): Either<ErrorDetails, OrderPaymentInHtml> {
        // The string returned on success is wrapped as OrderPaymentInHtml. On error, the
        // repository's ErrorDetails pass through unchanged as Left.
        return when (val result = orderAcquiringRepository.paymentProcessStart(request)) {
            is Result.Success -> Either.Right(OrderPaymentInHtml(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
