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
 * Every call sends the accountId fixed at construction, so one instance serves a single account.
 */
class RefundRepositoryImpl(val accountId : String, val service: RefundService) : RefundRepository {
    override suspend fun cancelRefund(
        refundId: String,
        paymentId: String,
        paymentToken: String
    ): Result<Unit> {
        return service.cancelRefund(accountId,refundId,paymentId,paymentToken)
    }

    override suspend fun confirmRefund(
        refundId: String,
        paymentId: String,
        paymentToken: String
    ): Result<RefundConfirmationResponse> {
        return service.confirmRefund(accountId,refundId,paymentId, paymentToken)
    }

    override suspend fun getRefundData(
        refundId: String,
        paymentId: String
    ): Result<RefundDataResponse> {
        // Unlike the other calls, refund data is fetched without a payment token.
        return service.getRefundData(accountId,refundId,paymentId)
    }

    override suspend fun getRefundStatus(
        refundId: String,
        paymentId: String,
        paymentToken: String
    ): Result<RefundStatusResponse> {
        return service.getRefundStatus(accountId,refundId,paymentId,paymentToken)
    }

    override suspend fun initRefund(
        paymentId: String,
        initId: String,
        params: HashMap<String, Any>,
        file: List<RefundInitParams.File>
    ): Result<RefundInitResponse> {
        // Here paymentId comes before initId, unlike the refundId-first order of the other calls.
        return service.initRefund(accountId,paymentId,initId,params,file)
    }
}
