/*
 * Receives either the loaded combination data or the failure, delivered on the main thread by the
 * presenter.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.booking.response.CombinationDataResponse;

public interface CombinationDataView {
    void onCombinationDataLoaded(CombinationDataResponse response);

    void onCombinationDataError(Throwable throwable);
}
