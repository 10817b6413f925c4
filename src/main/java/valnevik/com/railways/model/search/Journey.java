/*
 * Holds one journey from a search response as Gson maps it: an identifier, a JourneyInfo with the
 * summary, and a list of wrappers that each hold one RailwayJourneySegment. Fields are filled
 * through their @SerializedName keys or the setters and read back through the getters.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Journey {

    /**
     * Russian-language service-type labels; the last one is a fallback label.
     */
    public static final String SERVICE_TYPE_COUPE = "Купейный";
    public static final String SERVICE_TYPE_LUX = "Люкс";
    public static final String SERVICE_TYPE_PLAC = "Плацкартный";
    public static final String SERVICE_TYPE_SITTING = "Сидячий";
    public static final String SERVICE_UNDEFUNED = "Неизвестно";

    @SerializedName("journeyId")
    @Expose
    private String journeyId;

    @SerializedName("journeyInfo")
    @Expose
    private JourneyInfo journeyInfo;

    /**
     * Stays null when the response has no journeySegments key, so callers must check before
     * iterating.
     */
    @SerializedName("journeySegments")
    @Expose
    private List<JourneySegmentObject> journeySegments = null;

    public String getJourneyId() {
        return journeyId;
    }

    public JourneyInfo getJourneyInfo() {
        return journeyInfo;
    }

    public List<JourneySegmentObject> getJourneySegments() {
        return journeySegments;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setJourneyInfo(JourneyInfo journeyInfo) {
        this.journeyInfo = journeyInfo;
    }

    public void setJourneySegments(List<JourneySegmentObject> journeySegments) {
        this.journeySegments = journeySegments;
    }

    @Override
    public String toString() {
        return "Journey{" +
                "journeyInfo=" + journeyInfo +
                '}';
    }
}
