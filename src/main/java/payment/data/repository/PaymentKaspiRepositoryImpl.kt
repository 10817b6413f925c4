/*
 * Starts a Kaspi payment through PaymentKaspiService and turns the raw response into domain action
 * data for callers of PaymentKaspiRepository.
 */
package payment.data.repository

import base.Result

import payment.data.entity.PaymentKaspiRequest
import payment.data.service.PaymentKaspiService
import payment.domain.model.PaymentKaspiActionData
import payment.domain.model.paymentKaspiResponseToDataMapper
import payment.domain.repository.PaymentKaspiRepository

class PaymentKaspiRepositoryImpl(private val service: PaymentKaspiService) :
    PaymentKaspiRepository {
    override suspend fun paymentKaspiStart(request: PaymentKaspiRequest): Result<PaymentKaspiActionData> {
        // On success the data goes through paymentKaspiResponseToDataMapper; on error only the
        // errorDetails are carried into a new Error, so callers get Result<PaymentKaspiActionData>
        // either way.
        return when (val result = service.paymentKaspiStart(request)) {
            is Result.Success -> Result.Success(data = paymentKaspiResponseToDataMapper(result.data))
            is Result.Error -> Result.Error(errorDetails = result.errorDetails)
        }
    }
}
