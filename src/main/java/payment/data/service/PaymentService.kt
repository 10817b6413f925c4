/*
 * Fetches an order's bill and a bill's payment methods from the back end with GET requests. Both
 * go through the private get, which takes the path, the id to record on failure and the serializer
 * for a success body. toPaymentException, which OrderAcquiringService uses too, turns a parsed
 * error answer into the exception stored in ErrorDetails.
 */
package payment.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader
import exceptions.ApiException
import exceptions.ErrorResponse
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails
import extension.defaultJson
import io.ktor.client.request.get
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import kotlinx.serialization.DeserializationStrategy
import payment.data.entity.BillResponse
import payment.data.entity.PaymentMethodsResponse
import payment.data.exception.PaidBillException

class PaymentService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun getPaymentBill(orderId: String): Result<BillResponse> =
        get("payments/bills/$orderId", orderId, BillResponse.serializer())

    suspend fun getPaymentMethods(billId: String): Result<PaymentMethodsResponse> =
        get("payments/methods/$billId", billId, PaymentMethodsResponse.serializer())

    private suspend fun <T : Any> get(
        path: String,
        params: String,
        strategy: DeserializationStrategy<T>
    ): Result<T> = try {
        val response = client.get<HttpStatement> {
            url { encodedPath = path }
        }.execute()
        if (response.status.value in 200..299) {
            // Decodes with the shared defaultJson. A body that doesn't fit the serializer throws
            // and is caught below as a technical issue, not as a back-end error.
            Result.Success(defaultJson.decodeFromString(strategy, response.readText()))
        } else {
            val errorResponse = response.readBackEndErrorBody()
            Result.Error(
                ErrorDetails(
                    path,
                    params,
                    errorResponse,
                    response.takeCorrelationIdFromHeader(),
                    errorResponse.toPaymentException()
                )
            )
        }
    } catch (e: Exception) {
        // Network, decoding and error-body failures all end here. The id is recorded as the
        // request's params, since these GETs send no body.
        Result.Error(TechnicalIssueException.getErrorDetails(path, params, e))
    }
}

/**
 * A bill that is already paid comes back as the "bill_is_paid" error code.
 */
internal fun ErrorResponse.toPaymentException(): Exception =
    if (errors.any { it.code == "bill_is_paid" }) PaidBillException(this) else ApiException(this)
