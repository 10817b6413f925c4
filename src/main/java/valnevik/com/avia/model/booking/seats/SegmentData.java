/*
 * Carries display and identity data for one flight segment through Android parcels. That data is
 * the flight number, airports, cities, the direction and segment ids, and a text of the seats
 * chosen on the segment. Instances come either from a parcel or from the Builder. The Builder sets
 * every field except the selected-seat text, which is set later through setSelectedSeats.
 */
package valnevik.com.avia.model.booking.seats;

import android.os.Parcel;
import android.os.Parcelable;

public class SegmentData implements Parcelable {

    private String mOperatingAirline;
    private String mFlightNumber;
    private String mDepartureIata;
    private String mArrivalIata;
    private String mDepartureCity;
    private String mArrivalCity;
    private String mDirectionId;
    private String mSegmentId;

    /**
     * Holds the seat text for this segment as a single string; this class does not parse it.
     */
    private String mSelectedSeats;

    /**
     * Reads nine strings in the order writeToParcel writes them: airline, flight number, departure
     * and arrival IATA codes, departure and arrival cities, direction id, segment id, then
     * selected seats.
     */
    public SegmentData(Parcel in) {
        mOperatingAirline = in.readString();
        mFlightNumber = in.readString();
        mDepartureIata = in.readString();
        mArrivalIata = in.readString();
        mDepartureCity = in.readString();
        mArrivalCity = in.readString();
        mDirectionId = in.readString();
        mSegmentId = in.readString();
        mSelectedSeats = in.readString();
    }

    public static final Creator<SegmentData> CREATOR = new Creator<SegmentData>() {
        @Override
        public SegmentData createFromParcel(Parcel in) {
            return new SegmentData(in);
        }

        @Override
        public SegmentData[] newArray(int size) {
            return new SegmentData[size];
        }
    };

    public String getArrivalCity() {
        return mArrivalCity;
    }

    public String getArrivalIata() {
        return mArrivalIata;
    }

    public String getDepartureCity() {
        return mDepartureCity;
    }

    public String getDepartureIata() {
        return mDepartureIata;
    }

    public String getDirectionId() {
        return mDirectionId;
    }

    public String getFlightNumber() {
        return mFlightNumber;
    }

    public String getOperatingAirline() {
        return mOperatingAirline;
    }

    public String getSegmentId() {
        return mSegmentId;
    }

    /**
     * Maps null to "". A built instance returns "" here until setSelectedSeats is called, and an
     * explicitly set empty string looks the same.
     */
    public String getSelectedSeats() {
        return mSelectedSeats == null ? "" : mSelectedSeats;
    }

    public void setArrivalCity(String arrivalCity) {
        this.mArrivalCity = arrivalCity;
    }

    public void setArrivalIata(String arrivalIata) {
        this.mArrivalIata = arrivalIata;
    }

    public void setDepartureCity(String departureCity) {
        this.mDepartureCity = departureCity;
    }

    public void setDepartureIata(String departureIata) {
        this.mDepartureIata = departureIata;
    }

    public void setDirectionId(String directionId) {
        this.mDirectionId = directionId;
    }

    public void setFlightNumber(String flightNumber) {
        this.mFlightNumber = flightNumber;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.mOperatingAirline = operatingAirline;
    }

    public void setSegmentId(String segmentId) {
        this.mSegmentId = segmentId;
    }

    public void setSelectedSeats(String selectedSeats) {
        mSelectedSeats = selectedSeats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOperatingAirline);
        dest.writeString(mFlightNumber);
        dest.writeString(mDepartureIata);
        dest.writeString(mArrivalIata);
        dest.writeString(mDepartureCity);
        dest.writeString(mArrivalCity);
        dest.writeString(mDirectionId);
        dest.writeString(mSegmentId);
        // A null selected-seat text is written as null and read back as null, so the getter's
        // empty-string mapping still applies after a restore.
        dest.writeString(mSelectedSeats);
    }

    /**
     * Prints only the direction and segment ids; the other fields are left out.
     */
    @Override
    public String toString() {
        return "SegmentData{" +
                "mDirectionId='" + mDirectionId + '\'' +
                ", mSegmentId='" + mSegmentId + '\'' +
                '}';
    }

    /**
     * Copies each Builder value through the public setters. Fields never set on the Builder stay
     * null, and mSelectedSeats is not touched.
     */
    private SegmentData(Builder builder) {
        setFlightNumber(builder.mFlightNumber);
        setDepartureIata(builder.mDepartureIata);
        setArrivalIata(builder.mArrivalIata);
        setDepartureCity(builder.mDepartureCity);
        setArrivalCity(builder.mArrivalCity);
        setDirectionId(builder.mDirectionId);
        setSegmentId(builder.mSegmentId);
        setOperatingAirline(builder.mOperatingAirline);
    }

    /**
     * Each with method stores one value and returns the same Builder, so calls chain. build may be
     * called more than once; each call produces a new SegmentData from the current values.
     */
    public static final class Builder {
        private String mOperatingAirline;
        private String mFlightNumber;
        private String mDepartureIata;
        private String mArrivalIata;
        private String mDepartureCity;
        private String mArrivalCity;
        private String mDirectionId;
        private String mSegmentId;

        public Builder() {
        }

        public SegmentData build() {
            return new SegmentData(this);
        }

        public Builder withArrivalCity(String val) {
            mArrivalCity = val;
            return this;
        }

        public Builder withArrivalIata(String val) {
            mArrivalIata = val;
            return this;
        }

        public Builder withDepartureCity(String val) {
            mDepartureCity = val;
            return this;
        }

        public Builder withDepartureIata(String val) {
            mDepartureIata = val;
            return this;
        }

        public Builder withDirectionId(String val) {
            mDirectionId = val;
            return this;
        }

        public Builder withFlightNumber(String val) {
            mFlightNumber = val;
            return this;
        }

        public Builder withOperatingAirline(String val) {
            mOperatingAirline = val;
            return this;
        }

        public Builder withSegmentId(String val) {
            mSegmentId = val;
            return this;
        }
    }
}
