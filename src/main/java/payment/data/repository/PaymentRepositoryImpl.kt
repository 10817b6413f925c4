/*
 * Builds an OrderPayment from two service calls: first the bill for an order, then the payment
 * methods for that bill, joined by billResponseToPaymentOrderMapper. The second call runs only if
 * the first succeeds, and a failure of either call returns its errorDetails.
 */
package payment.data.repository

import base.Result

import exceptions.TechnicalIssueException

import payment.data.service.PaymentService
import payment.domain.model.OrderPayment
import payment.domain.model.billResponseToPaymentOrderMapper
import payment.domain.repository.PaymentRepository

class PaymentRepositoryImpl(private val service: PaymentService) : PaymentRepository {
    override suspend fun fetchOrderPayment(orderId: String): Result<OrderPayment> {
        val billResult = service.getPaymentBill(orderId)
        // An Error returns early, so getPaymentMethods is never called without a bill.
        val bill = when (billResult) {
            is Result.Error -> return Result.Error(errorDetails = billResult.errorDetails)
            is Result.Success -> billResult.data
        }
        // Methods are looked up by the bill's id, not by the orderId passed in.
        return when (val result = service.getPaymentMethods(bill.id)) {
            is Result.Success -> try {
                // The mapper may throw, so it runs inside try and any exception becomes an Error
                // Result instead of escaping the suspend call.
                Result.Success(
                    data = billResponseToPaymentOrderMapper(
                        bill,
                        result.data
                    )
                )
            } catch (e: Exception) {
                // Turns a mapping failure into technical error details that name the methods path
                // and the bill id.
                Result.Error(
                    errorDetails = TechnicalIssueException.getErrorDetails(
                        path = "payments/methods/${bill.id}",
                        outParams = bill.id,
                        exception = e
                    )
                )
            }

            is Result.Error -> Result.Error(errorDetails = result.errorDetails)
        }
    }
}
