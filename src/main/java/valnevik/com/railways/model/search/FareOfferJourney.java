/*
 * Gson model of one journey in a fare-offer reply. It holds the outbound fare offers, the
 * return-leg fare offers and the journey id. Each list is a plain field that stays null when the
 * reply omits its key.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FareOfferJourney {

    @SerializedName("fareOffers")
    @Expose
    private List<FareOfferObject> fareOffers = null;

    /**
     * Filled from roundtripFareOffers and left null when the reply has no such key.
     */
    @SerializedName("roundtripFareOffers")
    @Expose
    private List<FareOfferObject> roundtripFareOffers = null;

    @SerializedName("journeyId")
    @Expose
    private String journeyId;

    public List<FareOfferObject> getFareOffers() {
        return fareOffers;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public List<FareOfferObject> getRoundtripFareOffers() {
        return roundtripFareOffers;
    }

    public void setFareOffers(List<FareOfferObject> fareObjects) {
        this.fareOffers = fareObjects;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setRoundtripFareOffers(List<FareOfferObject> roundtripFareOffers) {
        this.roundtripFareOffers = roundtripFareOffers;
    }

}
