/*
 * Callbacks the city chooser uses to report taps, swapped cities and cleared slots, each slot
 * keyed as "source" or "destination".
 */
package valnevik.com.widgets.city;

import android.view.View;

import com.valnevik.database.models.Location;

public interface ChooseCityListener
{
    void onCityChoose(View clicked, Location sourceCity, Location destinationCity);

    void saveReplacedCities(Location city, String source_destination);

    void removeLocation(String source_destination);

}
