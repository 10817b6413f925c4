/*
 * Runs two refund network calls through the repository and publishes each outcome on its own
 * LiveData. Each call first posts Loading, then posts Result or Error when the coroutine finishes.
 * The two flows share no state and can be called in any order.
 */
package valnevik.com.railways.refunds.number.presentation

import androidx.lifecycle.LiveData

import valnevik.com.common.error.Choco200Exception
import valnevik.com.common.model.RequestStatus
import valnevik.com.railways.refunds.auth.data.ConfirmCodeResponse
import valnevik.com.railways.refunds.number.data.IRefundNumberRepository
import valnevik.com.railways.refunds.number.data.model.RefundNumberResponse

import com.galnemex.extensionkit.SingleLiveEvent
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.launch

class RefundNumberViewModel(
    private val repository: IRefundNumberRepository
) : SuspendableViewModel() {

    private val _authRefund = SingleLiveEvent<RequestStatus<ConfirmCodeResponse>>()
    val authRefundLD: LiveData<RequestStatus<ConfirmCodeResponse>> = _authRefund

    /**
     * Loading is set before the coroutine starts, so observers can show progress at once. Calling
     * again while a call is running launches a second request, and each request posts its own
     * outcome.
     */
    fun authRefund(orderId: String, customerId: String) {
        _authRefund.value = RequestStatus.Loading()
        launch {
            _authRefund.value = when (val result = repository.authRefund(orderId, customerId)) {
                is Result.Success -> {
                    val response: ConfirmCodeResponse = result.data
                    // A successful transport result is not enough: when isSuccess is false, the
                    // body's error text (or an empty one if null) is wrapped in Choco200Exception
                    // and posted as an Error.
                    if (response.isSuccess) {
                        RequestStatus.Result(response)
                    } else {
                        RequestStatus.Error(Choco200Exception(response.error.orEmpty()))
                    }
                }
                is Result.Error -> RequestStatus.Error(result.exception)
            }
        }
    }

    private val _initRefund = SingleLiveEvent<RequestStatus<Any>>()
    val initRefundLD: LiveData<RequestStatus<Any>> = _initRefund

    /**
     * Follows the same Loading-then-outcome sequence as authRefund, but the Result holds the
     * RefundNumberResponse typed as Any, so observers must cast it.
     */
    fun initRefund(orderId: String) {
        _initRefund.value = RequestStatus.Loading()
        launch {
            _initRefund.value = when (val result = repository.initRefund(orderId)) {
                is Result.Success -> {
                    val response: RefundNumberResponse = result.data
                    if (response.isSuccess) {
                        RequestStatus.Result(response)
                    } else {
                        RequestStatus.Error(Choco200Exception(response.error.orEmpty()))
                    }
                }
                is Result.Error -> RequestStatus.Error(result.exception)
            }
        }
    }

}
