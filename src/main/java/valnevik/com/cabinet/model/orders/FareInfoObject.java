/*
 * Pairs a fare and a railway journey segment and id with a second set read from keys prefixed
 * roundtrip_. Gson fills all of them from the keys in each @SerializedName.
 */
package valnevik.com.cabinet.model.orders;

import valnevik.com.railways.model.search.RailwayJourneySegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareInfoObject {
    @SerializedName("fareInfo")
    @Expose
    private FareInfo fareInfo;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("journeySegment")
    @Expose
    private RailwayJourneySegment journeySegment;
    /**
     * The roundtrip_ fields use the m prefix, while their getters and setters drop it. Gson binds
     * them by the annotated key, so the field name itself never appears in the JSON.
     */
    @SerializedName("roundtrip_fareInfo")
    @Expose
    private FareInfo mRoundtripFareInfo;
    @SerializedName("roundtrip_journey_id")
    @Expose
    private String roundtripJourneyId;
    @SerializedName("roundtrip_journeySegment")
    @Expose
    private RailwayJourneySegment mRoundtripJourneySegment;

    public FareInfo getFareInfo() {
        return fareInfo;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public RailwayJourneySegment getJourneySegment() {
        return journeySegment;
    }

    public FareInfo getRoundtripFareInfo() {
        // Returns null when the JSON carried no roundtrip_fareInfo key, so a caller must check
        // before reading this second fare.
        return mRoundtripFareInfo;
    }

    public String getRoundtripJourneyId() {
        return roundtripJourneyId;
    }

    public RailwayJourneySegment getRoundtripJourneySegment() {
        return mRoundtripJourneySegment;
    }

    public void setFareInfo(FareInfo fareInfo) {
        this.fareInfo = fareInfo;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setJourneySegment(RailwayJourneySegment journeySegment) {
        this.journeySegment = journeySegment;
    }

    /**
     * This line assigns without this. because the m prefix already keeps the field name distinct
     * from the parameter.
     */
    public void setRoundtripFareInfo(FareInfo roundtripFareInfo) {
        mRoundtripFareInfo = roundtripFareInfo;
    }

    public void setRoundtripJourneyId(String roundtripJourneyId) {
        this.roundtripJourneyId = roundtripJourneyId;
    }

    public void setRoundtripJourneySegment(RailwayJourneySegment roundtripJourneySegment) {
        mRoundtripJourneySegment = roundtripJourneySegment;
    }
}
