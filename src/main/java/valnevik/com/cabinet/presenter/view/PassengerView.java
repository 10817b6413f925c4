/*
 * Callbacks for three passenger operations, delete, add and edit, each with a typed response on
 * success and a throwable on failure. AddEditPassengerActivity implements it and passes itself to
 * the PassengerPresenter it creates.
 */
package valnevik.com.cabinet.presenter.view;

import valnevik.com.cabinet.model.response.AddPassengerResponse;
import valnevik.com.cabinet.model.response.DeletePassengerResponse;
import valnevik.com.cabinet.model.response.EditPassengerResponse;

public interface PassengerView {

    void onPassengerDeleteComplete(DeletePassengerResponse response);

    void onPassengerDeleteError(Throwable error);

    void onPassengerAddComplete(AddPassengerResponse response);

    void onPassengerAddError(Throwable error);

    void onPassengerEditComplete(EditPassengerResponse response);

    void onPassengerEditError(Throwable error);

}
