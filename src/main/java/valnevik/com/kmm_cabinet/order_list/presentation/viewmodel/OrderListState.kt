/*
 * Order list screen states: error with an optional message, no orders, loading toggle, or adapter
 * items.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.viewmodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class OrderListState {
    data class Error(val message: String? = null): OrderListState()
    object EmptyOrders: OrderListState()
    data class LoadingState(val loading: Boolean): OrderListState()
    data class SubmitList(val items: List<DelegateAdapterItem>): OrderListState()
}
