/*
 * Contract for starting an acquiring payment process, returning a string result.
 */
package payment.domain.repository

import base.Result
import payment.data.entity.OrderAcquiringRequest

interface OrderAcquiringRepository {
    suspend fun paymentProcessStart(request: OrderAcquiringRequest): Result<String>
}
