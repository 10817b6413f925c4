/*
 * Callbacks delivering the cabinet passenger response from a load, or the throwable if the load
 * fails.
 */
package valnevik.com.cabinet.presenter.view;

import valnevik.com.cabinet.model.response.CabinetPassengerResponse;

public interface LoadPassengersView {

    void onLoadPassengersComplete(CabinetPassengerResponse response);

    void onLoadPassengersError(Throwable error);

}
