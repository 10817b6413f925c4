/*
 * Fetches an order's payment by id through PaymentRepository and maps its Result onto Either for
 * the ScopedUseCase contract.
 */
package payment.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import payment.domain.model.OrderPayment
import payment.domain.repository.PaymentRepository

class FetchSurchargeOrderPayment(private val paymentRepository: PaymentRepository) :
    ScopedUseCase<String, OrderPayment>() {

    override suspend fun run(orderId: String): Either<ErrorDetails, OrderPayment> {
        // Success data is returned as is, and errors become Left with the same details.
        return when (val result = paymentRepository.fetchOrderPayment(orderId)) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
