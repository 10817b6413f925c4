/*
 * Implements the refund repository by forwarding each call to the refund service, passing the
 * account id given at construction as the first argument. The methods add no logic of their own.
 * Each returns the service's Result as it is, so success and failure handling rests with the
 * service and the callers. Every call takes the order and product ids, and all but one also take a
 * service id, in that argument order.
 */
package refund.data.repository

import base.Result
import refund.data.model.RefundConfirmationResponse
import refund.data.model.RefundDataResponse
import refund.data.model.RefundInitResponse
import refund.data.model.RefundStatusResponse
import refund.data.service.RefundService
import refund.domain.params.RefundInitParams
import refund.domain.repository.RefundRepository

/**
 * The account id is fixed per instance, so callers never pass it.
 */
class RefundRepositoryImpl(val accountId : String, val service: RefundService) : RefundRepository {
    override suspend fun cancelRefund(
        orderId: String,
        productId: String,
        serviceId: String
    ): Result<Unit> {
        return service.cancelRefund(accountId,orderId,productId,serviceId)
    }

    override suspend fun confirmRefund(
        orderId: String,
        productId: String,
        serviceId: String
    ): Result<RefundConfirmationResponse> {
        return service.confirmRefund(accountId,orderId,productId, serviceId)
    }

    override suspend fun getRefundData(
        orderId: String,
        productId: String
    ): Result<RefundDataResponse> {
        // Unlike the other calls, refund data is fetched without a refund id.
        return service.getRefundData(accountId,orderId,productId)
    }

    override suspend fun getRefundStatus(
        orderId: String,
        productId: String,
        serviceId: String
    ): Result<RefundStatusResponse> {
        return service.getRefundStatus(accountId,orderId,productId,serviceId)
    }

    override suspend fun initRefund(
        orderId: String,
        productId: String,
        params: HashMap<String, Any>,
        files: List<RefundInitParams.File>
    ): Result<RefundInitResponse> {
        // The params map and file list go to the service without being changed by this method.
        return service.initRefund(accountId,orderId,productId,params,files)
    }
}
