/*
 * Callbacks for applying and cancelling a promo code; each success carries a response, and one
 * error callback carries text.
 */
package valnevik.com.cabinet.presenter.orders.view;

import valnevik.com.cabinet.model.orders.response.PromocodeResponse;

public interface PromocodeView {

    void onUsePromocodeComplete(PromocodeResponse response);

    void onError(String message);

    void onCancelPromocodeComplete(PromocodeResponse response);

}
