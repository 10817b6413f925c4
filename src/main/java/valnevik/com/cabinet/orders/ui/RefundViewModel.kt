/*
 * Sends a refund request and publishes its outcome as a RequestState through requestStateLD.
 * createRefund runs the repository call on the Default dispatcher inside a coroutine launched by
 * the view model, then maps the Result. A success flagged isSuccess becomes Success with its id,
 * and one not flagged becomes Error with its message. A Result.Error becomes DefaultError.
 */
package valnevik.com.cabinet.orders.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.cabinet.orders.data.RefundExchangeParams
import valnevik.com.cabinet.orders.data.RequestState
import valnevik.com.cabinet.orders.data.network.RefundRepository
import valnevik.com.networking.api.OrdersApi

import com.galnemex.networkkit.NetworkKit
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefundViewModel : SuspendableViewModel() {

    /**
     * Created on first use, so the API service is built only when a refund is first sent.
     */
    val refundRepository: RefundRepository by lazy {
        RefundRepository(
            NetworkKit.apiClient.createApiService(
                NetworkKit.configuration,
                OrdersApi::class.java,
                null,
                null,
                emptyList()
            )
        )
    }

    /**
     * Only this class writes the state; observers get the read-only view.
     */
    private val _requestStateLD = MutableLiveData<RequestState>()
    val requestStateLD: LiveData<RequestState> = _requestStateLD

    /**
     * Each call starts its own request. The returned Job lets the caller cancel or wait for it.
     */
    fun createRefund(refundExchangeParams: RefundExchangeParams): Job =
        launch {
            val result =
                withContext(Dispatchers.Default) {
                    refundRepository.createRefund(refundExchangeParams)
                }
            // postValue can be called from any thread. If several results post before the main
            // thread runs, observers see only the last one.
            when (result) {
                is Result.Success ->
                    _requestStateLD.postValue(
                        if (result.data.isSuccess) {
                            RequestState.Success(result.data.id)
                        } else {
                            RequestState.Error(result.data.errorMessage)
                        }
                    )
                is Result.Error ->
                    _requestStateLD.postValue(RequestState.DefaultError)
            }
        }
}
