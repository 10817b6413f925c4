/*
 * Holds a parsed seat-map reply: its error fields, the combination, itinerary and segment ids it
 * refers to, and a list of Result objects. Every field carries @Expose, so it is read even by a
 * Gson instance that handles only exposed fields. @SerializedName gives each field's JSON key.
 */
package valnevik.com.avia.model.booking.response;

import valnevik.com.avia.model.booking.seats.Result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatMapResponse {

    @SerializedName("combination")
    @Expose
    private String combination;
    @SerializedName("err_dsc")
    @Expose
    private String errDsc;
    /**
     * Boxed Integer, so a reply without err_status leaves this null rather than 0; unbox it with
     * care.
     */
    @SerializedName("err_status")
    @Expose
    private Integer errStatus;
    @SerializedName("itinerary_id")
    @Expose
    private String itineraryId;
    /**
     * Stays null when the reply has no result key, so callers must check it before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;
    @SerializedName("segment_id")
    @Expose
    private String segmentId;

    public String getCombination() {
        return combination;
    }

    public void setCombination(String combination) {
        this.combination = combination;
    }

    public String getErrDsc() {
        return errDsc;
    }

    public void setErrDsc(String errDsc) {
        this.errDsc = errDsc;
    }

    public Integer getErrStatus() {
        return errStatus;
    }

    public void setErrStatus(Integer errStatus) {
        this.errStatus = errStatus;
    }

    public String getItineraryId() {
        return itineraryId;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

}
