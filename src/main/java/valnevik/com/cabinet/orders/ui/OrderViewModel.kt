/*
 * Loads an order and then its platform order, keeping a single loading flag raised across both
 * steps. loadOrder fetches on Dispatchers.Default, stores the order and posts Success, then calls
 * loadPlatformOrder. loadPlatformOrder lowers the flag on error, on success, or when there is no
 * platform order id. Because platformOrderId is read from order, loadPlatformOrder needs a
 * successful loadOrder first.
 */
package valnevik.com.cabinet.orders.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.cabinet.model.orders.Order
import valnevik.com.cabinet.orders.data.RequestState
import valnevik.com.cabinet.orders.data.model.PlatformOrder
import valnevik.com.cabinet.orders.data.network.OrderRepository
import valnevik.com.cabinet.orders.domain.GetPlatformOrder
import valnevik.com.networking.api.OrdersApi

import com.galnemex.networkkit.NetworkKit
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderViewModel(
    private val getPlatformOrder: GetPlatformOrder
) : SuspendableViewModel() {

    private val orderRepository = OrderRepository(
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

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _platformOrderState = MutableLiveData<PlatformOrderState>()
    val platformOrderState: LiveData<PlatformOrderState> = _platformOrderState

    /**
     * Public and mutable; platformOrderId reads it on every access, so replacing it changes which
     * platform order is fetched next.
     */
    var order: Order? = null
    val platformOrderId: String? get() = order?.platformOrderId

    fun loadOrder(orderId: String) {
        // Stays true through both requests; it is lowered only in the error branch below or inside
        // loadPlatformOrder.
        _loading.value = true
        launch {
            when (val result = withContext(Dispatchers.Default) { orderRepository.getOrder(orderId) }) {
                is Result.Success -> {
                    this@OrderViewModel.order = result.data.order
                    // postValue queues delivery to the main thread, unlike the direct value writes
                    // used elsewhere in this class.
                    _requestStateLD.postValue(RequestState.Success(result.data))
                    // Runs after order is assigned, so platformOrderId is already available.
                    loadPlatformOrder()
                }
                is Result.Error -> {
                    _loading.value = false
                    _requestStateLD.postValue(RequestState.DefaultError)
                }
            }
        }
    }

    fun loadPlatformOrder() {
        // If order or its platformOrderId is null, the run branch still lowers the loading flag.
        platformOrderId?.let { platformOrderId ->
            launch {
                // The first lambda handles the error, the second the loaded platform order; both
                // lower the loading flag.
                getPlatformOrder(platformOrderId).fold({ error ->
                    _loading.value = false
                    _platformOrderState.value = PlatformOrderState.Error(error.message)
                }, { platformOrder ->
                    _loading.value = false
                    setPlatformOrder(platformOrder)
                    _platformOrderState.value = PlatformOrderState.OrderLoaded(platformOrder)
                })
            }
        } ?: run { _loading.value = false }
    }

    fun setPlatformOrder(order: PlatformOrder) {
    }
}
