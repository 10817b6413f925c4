/*
 * Builds the body of a seat-map request from the seats chosen for a booking, and lets it pass
 * between Android components as a Parcelable. createFromSelectedSeats flattens a nested direction,
 * segment and seats structure into one RequestSegment per segment, each holding one Reservation
 * per seat. It pairs that list with the session and combination ids taken from BookingParams. Gson
 * writes the fields under the JSON keys named in their annotations.
 */
package valnevik.com.avia.model.booking.request;

import android.os.Parcel;
import android.os.Parcelable;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.avia.model.booking.seats.RequestSegment;
import valnevik.com.avia.model.booking.seats.Reservation;
import valnevik.com.avia.model.booking.seats.RowDetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SeatMapRequest implements Parcelable {

    @SerializedName("session_id")
    private String mSessionId;
    @SerializedName("saved_id")
    private String mCombinationId;

    @SerializedName("segments")
    private List<RequestSegment> mSegments;

    // Reads the fields in the order writeToParcel writes them: session id, combination id, then
    // the segment list. Changing the order on only one side corrupts the restored object.
    public SeatMapRequest(Parcel in) {
        mSessionId = in.readString();
        mCombinationId = in.readString();
        mSegments = new ArrayList<>();
        // readList fills the fresh list, using RequestSegment's class loader to rebuild each
        // element through its CREATOR.
        in.readList(mSegments, RequestSegment.class.getClassLoader());
    }

    public SeatMapRequest(String sessionId, String combinationId, List<RequestSegment> segments) {
        mSessionId = sessionId;
        mCombinationId = combinationId;
        mSegments = segments;
    }

    // Walks every direction key, every segment map in that direction's set and every segment id,
    // producing one RequestSegment per segment id. A segment whose seat set is empty still yields
    // a RequestSegment with no reservations. Set iteration order decides both the order of the
    // segments and which seat gets which passenger id.
    public static SeatMapRequest createFromSelectedSeats(Map<String, Set<Map<String, Set<RowDetail>>>> selectedSeats,
                                                         BookingParams bookingParams) {
        List<RequestSegment> requestSegments = new ArrayList<>();

        for (String directionId : selectedSeats.keySet()) {
            Set<Map<String, Set<RowDetail>>> maps = selectedSeats.get(directionId);
            for (Map<String, Set<RowDetail>> segments : maps) {
                for (String segmentId : segments.keySet()) {
                    List<Reservation> reservations = new ArrayList<>();

                    // Passenger ids restart at 1 for each segment. For a segment with seats 12C
                    // and 12D, the reservations get ids "1" and "2" in iteration order.
                    int passenger_id = 1;
                    for (RowDetail rowDetail : segments.get(segmentId)) {
                        Reservation reservation = new Reservation(String.valueOf(passenger_id), rowDetail.getSeatLabel(), rowDetail.getSeatPrice());
                        reservations.add(reservation);
                        passenger_id++;
                    }

                    RequestSegment requestSegment = new RequestSegment(directionId, segmentId, reservations);
                    requestSegments.add(requestSegment);
                }
            }
        }
        return new SeatMapRequest(
                bookingParams.getSessionId(),
                bookingParams.getCombinationId(),
                requestSegments
        );
    }

    public static final Creator<SeatMapRequest> CREATOR = new Creator<SeatMapRequest>() {
        @Override
        public SeatMapRequest createFromParcel(Parcel in) {
            return new SeatMapRequest(in);
        }

        @Override
        public SeatMapRequest[] newArray(int size) {
            return new SeatMapRequest[size];
        }
    };

    public String getCombinationId() {
        return mCombinationId;
    }

    public List<RequestSegment> getSegments() {
        return mSegments;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setCombinationId(String combinationId) {
        this.mCombinationId = combinationId;
    }

    public void setSegments(List<RequestSegment> segments) {
        this.mSegments = segments;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSessionId);
        dest.writeString(mCombinationId);
        dest.writeList(mSegments);
    }
}
