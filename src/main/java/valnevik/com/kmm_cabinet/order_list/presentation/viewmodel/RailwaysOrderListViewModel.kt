/*
 * Turns a dispatched action into an order load and reports each stage as a RailwaysOrderListState
 * through LiveData. dispatch sends InitOrders to loadRailwaysOrders, which calls LoadOrders inside
 * viewModelScope. Its result is folded into Error, EmptyOrders, or a SubmitList built from the
 * cached orders list. Unless the load came from a swipe, LoadingState(true) and
 * LoadingState(false) bracket the request.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import valnevik.com.cabinet.model.orders.Order
import valnevik.com.kmm_cabinet.domain.usecase.LoadOrders
import valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel.RailwaysOrderItemAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import kotlinx.coroutines.launch

class RailwaysOrderListViewModel(private val loadOrders: LoadOrders) : ViewModel() {

    /**
     * Cache of the last non-empty result. Only a successful, non-empty load replaces it, so an
     * error or an empty result leaves the earlier orders in place.
     */
    private val orders: MutableList<Order> = mutableListOf()
    private val _orderListState = MutableLiveData<RailwaysOrderListState>()
    val orderListState: LiveData<RailwaysOrderListState>
        get() = _orderListState

    fun dispatch(action: RailwaysOrderListAction) {
        when (action) {
            is RailwaysOrderListAction.InitOrders -> loadRailwaysOrders(
                action.customerId,
                action.isSwiped
            )
        }
    }

    fun loadRailwaysOrders(customerId: String, isSwiped: Boolean) {
        viewModelScope.launch {
            // Swipe loads skip the loading flag at both ends, presumably because the swipe control
            // shows its own progress.
            if (!isSwiped) _orderListState.value = RailwaysOrderListState.LoadingState(true)
            loadOrders(customerId).fold(
                onLeft = { error -> _orderListState.value = RailwaysOrderListState.Error(error.message) },
                onRight = {
                    if (it.isEmpty()) {
                        _orderListState.value = RailwaysOrderListState.EmptyOrders
                    } else {
                        orders.run {
                            // Clearing before addAll makes a reload replace the list rather than
                            // append duplicates.
                            clear()
                            addAll(it)
                        }
                        constructUI()
                    }
                }
            )
            // This runs after the result state is set, so observers first get Error, EmptyOrders
            // or SubmitList, then LoadingState(false).
            if (!isSwiped) _orderListState.value = RailwaysOrderListState.LoadingState(false)
        }
    }

    fun constructUI() {
        _orderListState.value =
            RailwaysOrderListState.SubmitList(generateAdapterItems())
    }

    fun generateAdapterItems(): List<DelegateAdapterItem> {
        val items = mutableListOf<DelegateAdapterItem>()
        items.addAll(orders.map { RailwaysOrderItemAdapterModel(it) })
        return items
    }
}
