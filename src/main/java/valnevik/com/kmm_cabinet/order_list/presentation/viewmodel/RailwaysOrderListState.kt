/*
 * Railway order list screen states, shaped like OrderListState: error with an optional message, no
 * orders, loading toggle, or adapter items to show.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.viewmodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class RailwaysOrderListState {
    data class Error(val message: String? = null): RailwaysOrderListState()
    object EmptyOrders: RailwaysOrderListState()
    data class LoadingState(val loading: Boolean): RailwaysOrderListState()
    data class SubmitList(val items: List<DelegateAdapterItem>): RailwaysOrderListState()
}
