/*
 * Order list actions: a first load, which may be a swipe refresh, or the next page.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.viewmodel

sealed class OrderListAction {
    data class InitOrders(val isSwiped: Boolean): OrderListAction()

    object LoadNextOrders: OrderListAction()
}
