/*
 * Callbacks for deleting, adding and editing a company. Each operation reports through three
 * methods: a response on success, a Throwable on failure, or a plain message string. Editing
 * reuses the add-company response type.
 */
package valnevik.com.cabinet.presenter.corporate.view;

import valnevik.com.cabinet.model.response.corporate.AddCompanyResponse;
import valnevik.com.cabinet.model.response.corporate.DeleteCompanyResponse;

public interface CompanyView {
    void onDeleteCompanyComplete(DeleteCompanyResponse response);

    void onDeleteCompanyError(Throwable throwable);

    void onDeleteCompanyException(String exception);

    void onAddCompanyComplete(AddCompanyResponse response);

    void onAddCompanyError(Throwable throwable);

    void onAddCompanyException(String exception);

    void onEditCompanyComplete(AddCompanyResponse response);

    void onEditCompanyError(Throwable throwable);

    void onEditCompanyException(String exception);

}
