/*
 * Callback contract for a journey search: results or an error for the main search, a stations and
 * date pair to log, then a loader, results or an error for nearby dates.
 */
package valnevik.com.railways.presenter.view;

import valnevik.com.railways.model.response.search.JourneySearchResponse;
import valnevik.com.railways.model.search.NearbyDate;

import java.util.List;

public interface JourneySearchView {
    void onLoadComplete(JourneySearchResponse searchResponse);

    void onLoadError(Throwable throwable);

    void logStationsLengthError(String stations, String date);

    void showNearbyLoader();

    void onLoadNearbyDatesComplete(List<NearbyDate> dates);

    void onLoadNearbyDatesError(Throwable throwable);
}
