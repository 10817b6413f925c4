/*
 * Railway order list action: load a customer's orders, flagged as a swipe refresh.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.viewmodel

sealed class RailwaysOrderListAction {
    data class InitOrders(val customerId: String, val isSwiped: Boolean): RailwaysOrderListAction()
}
