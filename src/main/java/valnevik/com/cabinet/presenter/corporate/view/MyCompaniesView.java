/*
 * Callback pair for loading the company list: the response on success, the Throwable on failure.
 */
package valnevik.com.cabinet.presenter.corporate.view;

import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;

public interface MyCompaniesView {
    void onCompaniesLoadComplete(MyCompaniesResponse response);

    void onCompaniesLoadError(Throwable throwable);
}
