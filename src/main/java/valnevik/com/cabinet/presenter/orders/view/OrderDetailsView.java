/*
 * Callbacks delivering loaded order details or the error that stopped the load.
 */
package valnevik.com.cabinet.presenter.orders.view;

import valnevik.com.cabinet.model.orders.OrderDetailResponse;

public interface OrderDetailsView {

    void onLoadDetailsComplete(OrderDetailResponse response);

    void onLoadDetailsError(Throwable error);

}
