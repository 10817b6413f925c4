/*
 * Counts a user's open orders, meaning those neither expired nor purchased. It loads them through
 * UserOrdersPresenter and passes the count to ordersLoaded; a load error reports 0.
 */
package valnevik.com.cabinet.utils

import android.content.Context

import valnevik.com.cabinet.model.orders.Order
import valnevik.com.networking.api.ApiInteractor
import valnevik.com.presenter.orders.UserOrdersPresenter
import valnevik.com.util.PreferencesUtil

class OrderCounterManager(private val context: Context, val ordersLoaded: (counter: Int) -> Unit) :
        OrdersViewAdapter() {
    /**
     * Built lazily on the first updateOrders call, with this manager as its view.
     */
    private val presenter: UserOrdersPresenter by lazy {
        UserOrdersPresenter(
                this, ApiInteractor(context)
        )
    }

    private var newOrderCount = 0

    override fun onLoadOrdersComplete(orders: List<Order>) {
        newOrderCount = orders.filter { !it.isExpired && !it.isPurchased }.size
        ordersLoaded(newOrderCount)
    }

    override fun onLoadOrdersError(throwable: Throwable) {
        newOrderCount = 0
        ordersLoaded.invoke(0)
    }

    fun updateOrders(forced: Boolean) {
        val user = PreferencesUtil.getAuthorizedUser(context)
        // Needs an authorized user saved in preferences, otherwise the !! throws.
        presenter.loadUserOrders(user!!.id, forced)
    }
}
