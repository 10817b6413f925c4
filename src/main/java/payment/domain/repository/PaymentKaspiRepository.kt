/*
 * Contract for starting a payment from a request, yielding action data or an error Result.
 */
package payment.domain.repository

import base.Result
import payment.data.entity.PaymentKaspiRequest
import payment.domain.model.PaymentKaspiActionData

interface PaymentKaspiRepository {
    suspend fun paymentKaspiStart(request: PaymentKaspiRequest): Result<PaymentKaspiActionData>
}
