/*
 * Starts a payment through the repository and converts its outcome into Either.
 */
package payment.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import payment.data.entity.PaymentKaspiRequest
import payment.domain.model.PaymentKaspiActionData
import payment.domain.repository.PaymentKaspiRepository

class PaymentKaspiStart(val repository: PaymentKaspiRepository) : ScopedUseCase<PaymentKaspiRequest, PaymentKaspiActionData>() {
    override suspend fun run(request: PaymentKaspiRequest):Either<ErrorDetails, PaymentKaspiActionData>{
        // The when expression has no else, so it must cover every Result subtype. Adding a new
        // Result case would therefore require a branch here and in the other use cases.
        return when (val result = repository.paymentKaspiStart(request)) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
