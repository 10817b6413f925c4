/*
 * Callbacks delivering the loaded finances response or the error that stopped loading.
 */
package valnevik.com.cabinet.presenter.view;

import valnevik.com.cabinet.model.response.FinancesResponse;

public interface FinancesView {

    void onFinancesLoadComplete(FinancesResponse response);

    void onFinancesLoadError(Throwable error);

}
