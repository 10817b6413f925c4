/*
 * Runs a paged order list screen. Actions come in through dispatch, page requests go to the load
 * use case, and results go out as OrderListState values on one LiveData. Loaded orders build up in
 * a list, and on every submit that list plus the footer state becomes adapter items. The footer
 * state also guards against overlapping requests, so next-page loads stay blocked until a submit
 * sets it to None, which first happens when an initial load returns orders.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel.AviaOrderItemAdapterModel
import valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel.ListFooterAdapterModel
import valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel.ListFooterState
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import exceptions.model.ErrorDetails

import orders.domain.model.OrderListItem
import orders.domain.params.LoadOrderListParams
import orders.domain.usecase.LoadOrderListUseCase

import utils.pagination.PagingResult

class AviaOrderListViewModel(
    private val loadOrderListUseCase: LoadOrderListUseCase
) : ViewModel() {

    /**
     * The single stream for all screen states, exposed read-only by getOrderListState.
     */
    private val _orderListState = MutableLiveData<OrderListState>()

    /**
     * The page the next pagination request asks for; it only advances when the result reports
     * another page.
     */
    private var nextOrderListPage = 1
    private var hasNextOrderListPage = true

    /**
     * Starts as Loading, which both blocks loadNextOrdersPage and adds a footer item to the list.
     */
    private var listFooterState: ListFooterState = ListFooterState.Loading

    private val orders = mutableListOf<OrderListItem>()

    fun dispatch(action: OrderListAction) {
        when (action) {
            is OrderListAction.InitOrders -> loadInitialOrders(action.isSwiped)
            is OrderListAction.LoadNextOrders -> loadNextOrdersPage()
        }
    }

    fun getOrderListState(): LiveData<OrderListState> = _orderListState

    fun loadInitialOrders(isSwiped: Boolean) {
        // A swipe refresh shows its own indicator, so the loading state is skipped
        if (!isSwiped) {
            _orderListState.value = OrderListState.LoadingState(true)
        }
        // Always asks for page 1; the Error message is null when the exception has none.
        loadOrderListUseCase.invoke(LoadOrderListParams(1)) { result ->
            result.fold(
                { _orderListState.value = OrderListState.Error(it.exception.message) },
                ::handleInitialOrdersLoadingSuccess
            )
            // Loading is cleared after the result state, so observers get SubmitList, EmptyOrders
            // or Error first.
            if (!isSwiped) {
                _orderListState.value = OrderListState.LoadingState(false)
            }
        }
    }

    fun loadNextOrdersPage() {
        // A Loading footer means a request is in flight, so repeated scroll triggers are ignored
        // until it finishes.
        if (hasNextOrderListPage && listFooterState !is ListFooterState.Loading) {
            // Shows the footer and sets the guard before the request starts.
            submitOrderList(ListFooterState.Loading)
            loadOrderListUseCase.invoke(LoadOrderListParams(nextOrderListPage)) { result ->
                result.fold(::handleOrdersLoadingFailure, ::handleNextOrdersLoadingSuccess)
            }
        }
    }

    private fun handleOrdersLoadingFailure(error: ErrorDetails) {
        // Clearing the footer releases the guard, and nextOrderListPage is unchanged, so the same
        // page can be requested again.
        submitOrderList(ListFooterState.None)
    }

    private fun handleInitialOrdersLoadingSuccess(result: PagingResult<OrderListItem>) {
        // An empty first page keeps the held orders and paging counters as they were.
        if (result.data.isEmpty()) {
            _orderListState.value = OrderListState.EmptyOrders
        } else {
            replaceOrderList(result.data)
            // Page 1 was just loaded, so pagination starts over
            nextOrderListPage = 1
            // With hasNextPage true, the counter goes from 1 to 2, so the next scroll asks for
            // page 2.
            setHasNextOrderListPage(result.hasNextPage)
            submitOrderList(ListFooterState.None)
        }
    }

    private fun handleNextOrdersLoadingSuccess(result: PagingResult<OrderListItem>) {
        // Appends to the held orders instead of replacing them.
        updateOrderList(result.data)
        setHasNextOrderListPage(result.hasNextPage)
        submitOrderList(ListFooterState.None)
    }

    private fun replaceOrderList(newList: List<OrderListItem>) {
        this.orders.clear()
        this.orders.addAll(newList)
    }

    fun generateAdapterItems(): List<DelegateAdapterItem> {
        val adapterItems = mutableListOf<DelegateAdapterItem>()
        adapterItems.addAll(
            orders.map { AviaOrderItemAdapterModel(it) }
        )
        if (listFooterState !is ListFooterState.None) {
            adapterItems.add(ListFooterAdapterModel(listFooterState))
        }
        return adapterItems
    }

    private fun updateOrderList(newList: List<OrderListItem>) {
        this.orders.addAll(newList)
    }

    /**
     * When hasNextPage is false, the counter stays put and further page requests stop until an
     * initial load resets it.
     */
    fun setHasNextOrderListPage(hasNextPage: Boolean) {
        this.hasNextOrderListPage = hasNextPage
        if (hasNextPage) {
            nextOrderListPage++
        }
    }

    fun submitOrderList(state: ListFooterState) {
        this.listFooterState = state
        // Every submit rebuilds the whole item list from the held orders.
        _orderListState.value = OrderListState.SubmitList(generateAdapterItems())
    }
}
