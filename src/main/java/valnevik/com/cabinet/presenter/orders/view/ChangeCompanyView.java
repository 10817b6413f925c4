/*
 * Callbacks for a company change: the response on success, the throwable when it fails.
 */
package valnevik.com.cabinet.presenter.orders.view;

import valnevik.com.cabinet.model.orders.response.ChangeCompanyResponse;

public interface ChangeCompanyView {

    void onChangeCompanyComplete(ChangeCompanyResponse response);

    void onChangeCompanyError(Throwable error);

}
