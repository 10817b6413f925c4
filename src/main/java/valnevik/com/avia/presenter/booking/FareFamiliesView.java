/*
 * Receives either the fare families response or the failure, called on the main thread by the
 * presenter.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.search.response.FareFamiliesResponse;

public interface FareFamiliesView {

    void onLoadFareFamiliesComplete(FareFamiliesResponse response);

    void onLoadFareFamiliesError(Throwable throwable);

}
