/*
 * Wrapper that Gson fills from a JSON object whose journeySegment key holds one
 * RailwayJourneySegment; Journey keeps a list of these.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneySegmentObject {

    @SerializedName("journeySegment")
    @Expose
    private RailwayJourneySegment mJourneySegment;

    public RailwayJourneySegment getJourneySegment() {
        return mJourneySegment;
    }

    public void setJourneySegment(RailwayJourneySegment mJourneySegment) {
        this.mJourneySegment = mJourneySegment;
    }

}
