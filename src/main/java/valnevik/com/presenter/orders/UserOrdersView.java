/*
 * Receives orders for a first load, orders for a later page, or an error from either, from
 * UserOrdersPresenter.
 */
package valnevik.com.presenter.orders;

import valnevik.com.cabinet.model.orders.Order;

import java.util.List;

public interface UserOrdersView {

    void onLoadOrdersComplete(List<Order> orders);

    void onMoreLoadOrdersComplete(List<Order> orders);

    void onLoadOrdersError(Throwable e);

}
