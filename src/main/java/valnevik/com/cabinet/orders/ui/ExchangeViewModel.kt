/*
 * Sends an exchange request through the repository and publishes the outcome to observers as a
 * RequestState. createExchange runs the network call on Dispatchers.Default, then maps the result
 * back on the coroutine's launching context.
 */
package valnevik.com.cabinet.orders.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.cabinet.orders.data.RefundExchangeParams
import valnevik.com.cabinet.orders.data.RequestState
import valnevik.com.cabinet.orders.data.network.ExchangeRepository
import valnevik.com.networking.api.OrdersApi

import com.galnemex.networkkit.NetworkKit
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExchangeViewModel : SuspendableViewModel() {

    /**
     * One repository per view model, built from NetworkKit's shared client and configuration, with
     * null, null and an empty list for the remaining createApiService arguments.
     */
    private val exchangeRepository = ExchangeRepository(
        NetworkKit.apiClient.createApiService(
            NetworkKit.configuration,
            OrdersApi::class.java,
            null,
            null,
            emptyList()
        )
    )

    private val _requestStateLD = MutableLiveData<RequestState>()
    val requestStateLD: LiveData<RequestState> = _requestStateLD

    fun createExchange(params: RefundExchangeParams): Job =
        launch {
            // Three outcomes: a transport success with isSuccess true gives Success(id), one with
            // isSuccess false gives Error with the server message, and a transport failure gives
            // DefaultError.
            when (val result = withContext(Dispatchers.Default) { exchangeRepository.createExchange(params) }) {
                is Result.Success -> {
                    result.data.let {
                        // Setting value directly requires the coroutine to have resumed on the
                        // main thread.
                        _requestStateLD.value =
                            if (it.isSuccess) RequestState.Success(it.id) else RequestState.Error(it.errorMessage)
                    }
                }

                is Result.Error -> _requestStateLD.value = RequestState.DefaultError
            }
        }
}
