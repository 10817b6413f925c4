/*
 * Drives a refund code-confirmation screen. confirmCode and resendCode each post Loading to their
 * own observable, call the repository in a coroutine, then post either the response or an error. A
 * transport success whose body reports isSuccess false is also turned into an error, so observers
 * get Result only for bodies that succeeded. Separately, startTimer builds a fresh TimerManager
 * whose tick callback feeds timeLD and whose finish callback sets timeExpiredLD. stopTimer halts
 * it, and onCleared calls stopTimer when the view model is cleared.
 */
package valnevik.com.railways.refunds.auth.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.common.error.Choco200Exception
import valnevik.com.common.model.RequestStatus
import valnevik.com.railways.refunds.auth.data.ConfirmCodeResponse
import valnevik.com.railways.refunds.auth.data.IRefundAuthRepository
import valnevik.com.util.TimerManager

import com.galnemex.extensionkit.SingleLiveEvent
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.launch

class RefundAuthViewModel(
    private val repository: IRefundAuthRepository
) : SuspendableViewModel() {
    private val _confirm = SingleLiveEvent<RequestStatus<ConfirmCodeResponse>>()
    val confirmLD: LiveData<RequestStatus<ConfirmCodeResponse>>
        get() = _confirm

    private val _resendCode = SingleLiveEvent<RequestStatus<Any>>()
    val resendCodeLD: LiveData<RequestStatus<Any>>
        get() = _resendCode

    private val _time = MutableLiveData<Long>()
    val timeLD: LiveData<Long>
        get() = _time

    private val _timeExpired = MutableLiveData<Boolean>()
    val timeExpiredLD: LiveData<Boolean>
        get() = _timeExpired

    /**
     * Holds the current countdown and stays null until startTimer first runs; stopTimer does
     * nothing while it is null.
     */
    private var timerManager: TimerManager? = null

    fun confirmCode(
        code: String,
        orderId: String
    ) {
        // Loading is posted before the coroutine starts, so observers see it ahead of the
        // response.
        _confirm.value = RequestStatus.Loading(true)
        launch {
            val result = repository.confirmCode(code, orderId)
            // A transport success can still carry a failed body, so isSuccess false becomes a
            // Choco200Exception built from the body's error.
            _confirm.value = when (result) {
                is Result.Success -> when {
                    result.data.isSuccess -> {
                        RequestStatus.Result(result.data)
                    }
                    else -> RequestStatus.Error(Choco200Exception(result.data.error))
                }

                is Result.Error -> RequestStatus.Error(result.exception)
            }
        }
    }

    fun resendCode(orderId: String) {
        _resendCode.value = RequestStatus.Loading(true)
        launch {
            val result = repository.initRefund(orderId)
            // Maps the result the same way as confirmCode, except that a null body error becomes
            // an empty message through orEmpty.
            _resendCode.value = when (result) {
                is Result.Success -> when {
                    result.data.isSuccess -> RequestStatus.Result(result.data)
                    else -> RequestStatus.Error(Choco200Exception(result.data.error.orEmpty()))
                }

                is Result.Error -> RequestStatus.Error(result.exception)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopTimer()
    }

    fun startTimer() {
        // Stops the previous TimerManager before its reference is replaced, so an earlier
        // countdown is halted on restart.
        stopTimer()
        _timeExpired.value = false
        timerManager = TimerManager(
            60L,
            1L,
            {
                // Each tick value from TimerManager is posted unchanged to timeLD.
                _time.value = it
            },
            {
                // startTimer resets this flag when a new countdown begins.
                _timeExpired.value = true
            }
        )
        timerManager?.startTimer()
    }

    fun stopTimer() {
        timerManager?.stopTimer()
    }
}
