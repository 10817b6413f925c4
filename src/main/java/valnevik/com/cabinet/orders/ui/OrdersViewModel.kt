/*
 * Serves a paged list of a customer's orders, filtered by customer id and payment status, together
 * with the load state of the current page source. An OrderRepository built on the NetworkKit
 * OrdersApi service feeds OrdersDataSourceFactory, and the paged list is built from that factory.
 * requestState follows whichever source the factory published last. refresh invalidates that
 * source, and onCleared passes clearing on to it. The nested Factory lets ViewModelProvider
 * construct the view model with its two arguments.
 */
package valnevik.com.cabinet.orders.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList

import valnevik.com.cabinet.orders.data.OrderRef
import valnevik.com.cabinet.orders.data.OrdersDataSourceFactory
import valnevik.com.cabinet.orders.data.RequestState
import valnevik.com.cabinet.orders.data.network.OrderRepository
import valnevik.com.networking.api.OrdersApi
import valnevik.com.util.paging.PagedListFactory

import com.galnemex.networkkit.NetworkKit
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

class OrdersViewModel(
    customerId: String,
    paymentStatus: String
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
    val ordersDataSourceFactory: OrdersDataSourceFactory by lazy {
        OrdersDataSourceFactory(
            customerId,
            paymentStatus,
            orderRepository
        )
    }

    /**
     * The source the factory made last; null until the paged list first loads.
     */
    private val dataSource get() = ordersDataSourceFactory.dataSourceLiveData.value

    /**
     * Built on first read and then kept, so every observer shares one paged list.
     */
    val ordersLiveData: LiveData<PagedList<OrderRef>> by lazy {
        PagedListFactory(
            dataSourceFactory = ordersDataSourceFactory
        ).createPagedList()
    }

    /**
     * switchMap moves observers to each new source's requestState when the factory publishes a
     * replacement, such as after refresh. Reading the factory here builds it while the view model
     * is constructed.
     */
    val requestState: LiveData<RequestState> =
        Transformations.switchMap(ordersDataSourceFactory.dataSourceLiveData) { it.requestState }

    override fun onCleared() {
        super.onCleared()

        // No-op when no source was made yet.
        dataSource?.onCleared()
    }

    /**
     * Invalidates the current source; does nothing before the first load.
     */
    fun refresh() = dataSource?.invalidate()

    class Factory(
        private val customerId: String,
        private val paymentType: String
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a requested supertype, such as ViewModel itself. Any
            // other class throws.
            return if (modelClass.isAssignableFrom(
                    OrdersViewModel::class.java
                )
            ) {
                OrdersViewModel(
                    customerId,
                    paymentType
                ) as T
            } else {
                throw IllegalArgumentException(
                    "Class ${modelClass.name} is not supported in this factory."
                )
            }
        }
    }
}
