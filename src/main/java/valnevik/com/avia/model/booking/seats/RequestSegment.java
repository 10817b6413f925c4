/*
 * Groups the reservations for one flight segment, tagged with its direction and segment ids, as an
 * element of a seat-map request. It is Parcelable so the request's segment list can be written and
 * restored as a whole. Gson writes the direction id under the itinerary_id key.
 */
package valnevik.com.avia.model.booking.seats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestSegment implements Parcelable {
    @SerializedName("itinerary_id")
    private String mDirectionId;
    @SerializedName("reservations")
    private List<Reservation> mReservations;
    @SerializedName("segment_id")
    private String mSegmentId;

    /**
     * Reads direction id, segment id, then reservations. This order differs from the field
     * declarations but matches writeToParcel, and the two must stay in step.
     */
    public RequestSegment(Parcel in) {
        mDirectionId = in.readString();
        mSegmentId = in.readString();
        mReservations = new ArrayList<>();
        // Each element is rebuilt through Reservation's CREATOR, which is found via its class
        // loader.
        in.readList(mReservations, Reservation.class.getClassLoader());
    }

    public RequestSegment(String directionId, String segmentId, List<Reservation> reservations) {
        mDirectionId = directionId;
        mSegmentId = segmentId;
        mReservations = reservations;
    }

    public static final Creator<RequestSegment> CREATOR = new Creator<RequestSegment>() {
        @Override
        public RequestSegment createFromParcel(Parcel in) {
            return new RequestSegment(in);
        }

        @Override
        public RequestSegment[] newArray(int size) {
            return new RequestSegment[size];
        }
    };

    public String getDirectionId() {
        return mDirectionId;
    }

    public List<Reservation> getReservations() {
        return mReservations;
    }

    public String getSegmentId() {
        return mSegmentId;
    }

    public void setDirectionId(String directionId) {
        this.mDirectionId = directionId;
    }

    public void setReservations(List<Reservation> reservations) {
        this.mReservations = reservations;
    }

    public void setSegmentId(String segmentId) {
        this.mSegmentId = segmentId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDirectionId);
        dest.writeString(mSegmentId);
        dest.writeList(mReservations);
    }
}
