/*
 * Loads a customer's orders for one payment status page by page, keyed by the offset of each
 * page's first order. loadInitial fetches offset 0 on the default dispatcher and loadAfter fetches
 * the offset it is given, both inside launch. Each posts progress to requestState before passing
 * the orders and the next offset to the paging callback. Backward paging does nothing.
 */
package valnevik.com.cabinet.orders.data

import androidx.lifecycle.MutableLiveData

import valnevik.com.cabinet.orders.data.network.OrderRepository
import valnevik.com.util.paging.SuspendableDataSource

import com.galnemex.networkkit.data.model.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrdersDataSource(
    private val customerId: String,
    private val paymentStatus: String,
    private val repository: OrderRepository
) : SuspendableDataSource<Int, OrderRef>() {

    /**
     * Loading is posted before each request, then Loaded or DefaultError once it ends; postValue
     * lets these updates come from a background thread.
     */
    val requestState = MutableLiveData<RequestState>()

    // Only forward paging is supported
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, OrderRef>
    ) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, OrderRef>
    ) {
        requestState.postValue(RequestState.Loading)
        launch {
            // The first fetch always starts at offset 0, whatever initial key params carries.
            val result =
                withContext(Dispatchers.Default) {
                    repository.getOrders(
                        customerId,
                        paymentStatus,
                        0
                    )
                }
            when (result) {
                is Result.Success -> {
                    requestState.postValue(RequestState.Loaded)
                    // The key is the offset of the next page; each page holds 10 orders.
                    callback.onResult(
                        result.data.orders.toMutableList(),
                        null,
                        10
                    )
                }
                is Result.Error -> {
                    requestState.postValue(RequestState.DefaultError)
                }
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OrderRef>) {
        requestState.postValue(RequestState.Loading)

        launch {
            // params.key is the offset handed back by the previous page, for example 10 after the
            // first load, and the next key is that plus 10, so this call returns 20.
            val result = repository.getOrders(customerId, paymentStatus, params.key)
            when (result) {
                is Result.Success -> {
                    requestState.postValue(RequestState.Loaded)
                    callback.onResult(
                        result.data.orders.toMutableList(),
                        params.key + 10
                    )
                }
                is Result.Error -> {
                    requestState.postValue(RequestState.DefaultError)
                }
            }
        }
    }
}
