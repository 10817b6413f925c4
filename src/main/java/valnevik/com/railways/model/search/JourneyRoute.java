/*
 * Wraps the intermediate stations of a route as Gson maps them from the intermediateStations key;
 * the list stays null when the key is missing, so callers check before iterating.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneyRoute {

    @SerializedName("intermediateStations")
    @Expose
    private List<IntermediateStationObject> intermediateStations = null;

    public List<IntermediateStationObject> getIntermediateStations() {
        return intermediateStations;
    }

    public void setIntermediateStations(List<IntermediateStationObject> intermediateStations) {
        this.intermediateStations = intermediateStations;
    }

}
