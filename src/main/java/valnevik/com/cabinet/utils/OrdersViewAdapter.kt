/*
 * Gives UserOrdersView subclasses an empty onMoreLoadOrdersComplete, so they can ignore further
 * loaded pages.
 */
package valnevik.com.cabinet.utils

import valnevik.com.cabinet.model.orders.Order
import valnevik.com.presenter.orders.UserOrdersView

abstract class OrdersViewAdapter : UserOrdersView {
    override fun onMoreLoadOrdersComplete(orders: List<Order>) {
    }
}
