package valnevik.com.railways.refunds.confirmation.presentation

import androidx.lifecycle.LiveData

import valnevik.com.common.error.Choco200Exception
import valnevik.com.common.model.RequestStatus
import valnevik.com.railways.refunds.auth.data.RailTicket
import valnevik.com.railways.refunds.confirmation.data.IRefundSumRepository
import valnevik.com.railways.refunds.confirmation.data.RefundStatusRequest
import valnevik.com.railways.refunds.confirmation.data.RefundStatusResponse
import valnevik.com.railways.refunds.confirmation.domain.CheckRefundStatusUseCase
import valnevik.com.railways.refunds.sum.data.RefundCalculationModel

import com.galnemex.extensionkit.SingleLiveEvent
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.launch

class RefundSumViewModel(
    private val repository: IRefundSumRepository,
    private val checkStatus: CheckRefundStatusUseCase,
) : SuspendableViewModel() {

    private val _confirmStatus = SingleLiveEvent<RequestStatus<Any>>()
    val confirmStatus: LiveData<RequestStatus<Any>> = _confirmStatus

    fun confirmRefund(orderId: String, tickets: List<RailTicket>) {
        // Loading is posted before the coroutine starts, so the screen shows progress while the
        // request runs.
        _confirmStatus.value = RequestStatus.Loading(true)
        launch {
            // orderId must hold a decimal integer, or toInt throws before the request is sent.
            // Ticket ids go out as one colon-separated string: ids "11" and "12" become "11:12".
            val result = repository.confirm(
                orderId = orderId.toInt(),
                orderDetails = tickets.joinToString(":") { it.orderDetailId }
            )
            when (result) {
                is Result.Success -> {
                    // Only a finished refund is reported here. Otherwise the returned refundId is
                    // used to poll; a refused refund carries none and shows the server's reason.
                    if (result.data.isSuccess) {
                        _confirmStatus.value = RequestStatus.Result(result.data)
                    } else {
                        result.data.refundId?.let { startCheckingStatus(it) }
                            ?: run { _confirmStatus.value = RequestStatus.Error(Choco200Exception(result.data.error.orEmpty())) }
                    }
                }

                is Result.Error -> _confirmStatus.value = RequestStatus.Error(result.exception)
            }
        }
    }

    // Refund is not confirmed right away, so its status is checked until the use case reports a result
    private suspend fun startCheckingStatus(refundId: String) {
        checkStatus.invoke(RefundStatusRequest(orderId = refundId)) { result ->
            result.fold(::handleSuccessResponse, ::handleError)
        }
    }

    private fun handleSuccessResponse(response: RefundStatusResponse) {
        _confirmStatus.value = RequestStatus.Result(response)
    }

    private fun handleError(e: Exception) {
        _confirmStatus.value = RequestStatus.Error(e)
    }

    /**
     * All three totals are plain sums over the given tickets, and each is zero for an empty list.
     * The fee total also adds valnevikCommission: two tickets with ktjFee 100 and commission 50
     * give 300.
     */
    fun calculateTotalSum(list: List<RailTicket>): RefundCalculationModel {
        return RefundCalculationModel(
            refundSum = list.sumOf { it.totalRefundAmount },
            totalSum = list.sumOf { it.totalAmount },
            commissionFee = list.sumOf { it.ktjFee + it.valnevikCommission }
        )
    }

}
