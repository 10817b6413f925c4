/*
 * Builds a new OrdersDataSource each time the paging library asks for one and posts it to
 * dataSourceLiveData. Observers can then reach the current source's requestState, including after
 * a replacement source is created.
 */
package valnevik.com.cabinet.orders.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import valnevik.com.cabinet.orders.data.network.OrderRepository

class OrdersDataSourceFactory(
    private val customerId: String,
    private val paymentStatus: String,
    private val repository: OrderRepository
) : DataSource.Factory<Int, OrderRef>() {

    val dataSourceLiveData = MutableLiveData<OrdersDataSource>()

    override fun create(): DataSource<Int, OrderRef> {
        val source =
            OrdersDataSource(customerId, paymentStatus, repository)
        dataSourceLiveData.postValue(source)
        return source
    }
}
