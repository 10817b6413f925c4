/*
 * Gson wrapper pairing a fare-offer journey with the places_result_id number from the same reply.
 * Each value has a plain getter and setter.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareOfferJourneyObject {

    @SerializedName("journey")
    @Expose
    private FareOfferJourney mFareOfferJourney;

    /**
     * A primitive int, so it reads as 0 when the reply has no places_result_id.
     */
    @SerializedName("places_result_id")
    private int placeResultId;

    public FareOfferJourney getFareOfferJourney() {
        return mFareOfferJourney;
    }

    public int getPlaceResultId() {
        return placeResultId;
    }

    public void setFareOfferJourney(FareOfferJourney fareOfferJourney) {
        this.mFareOfferJourney = fareOfferJourney;
    }

    public void setPlaceResultId(int placeResultId) {
        this.placeResultId = placeResultId;
    }

}
