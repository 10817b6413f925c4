/*
 * Repository for starting an order acquiring payment; it hands each request straight to
 * OrderAcquiringService.
 */
package payment.data.repository

import base.Result

import payment.data.entity.OrderAcquiringRequest
import payment.data.service.OrderAcquiringService
import payment.domain.repository.OrderAcquiringRepository

class OrderAcquiringRepositoryImpl(private val service: OrderAcquiringService) :
    OrderAcquiringRepository {
    /**
     * Returns the service's Result as is, with no mapping or extra error handling.
     */
    override suspend fun paymentProcessStart(request: OrderAcquiringRequest): Result<String> {
        return service.paymentProcessStart(request)
    }
}
