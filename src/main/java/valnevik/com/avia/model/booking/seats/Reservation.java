/*
 * Ties one passenger id to one seat label and its price, all held as strings, for the reservations
 * list of a requested segment. SeatMapRequest builds these with a per-segment passenger counter
 * and the label from RowDetail.getSeatLabel. Gson writes them under passenger_id, seat_number and
 * seat_price.
 */
package valnevik.com.avia.model.booking.seats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Reservation implements Parcelable {
    @SerializedName("passenger_id")
    private String mPassengerId;
    @SerializedName("seat_number")
    private String mSeatNumber;
    @SerializedName("seat_price")
    private String mSeatPrice;

    /**
     * Reads the three strings in the order writeToParcel writes them; a null that was written
     * comes back as null.
     */
    public Reservation(Parcel in) {
        mPassengerId = in.readString();
        mSeatNumber = in.readString();
        mSeatPrice = in.readString();
    }

    public Reservation(String passengerId, String seatNumber, String seatPrice) {
        this.mPassengerId = passengerId;
        this.mSeatNumber = seatNumber;
        this.mSeatPrice = seatPrice;
    }

    public static final Creator<Reservation> CREATOR = new Creator<Reservation>() {
        @Override
        public Reservation createFromParcel(Parcel in) {
            return new Reservation(in);
        }

        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }
    };

    public String getPassengerId() {
        return mPassengerId;
    }

    public String getSeatNumber() {
        return mSeatNumber;
    }

    public String getSeatPrice() {
        return mSeatPrice;
    }

    public void setPassengerId(String passengerId) {
        this.mPassengerId = passengerId;
    }

    public void setSeatNumber(String seatNumber) {
        this.mSeatNumber = seatNumber;
    }

    public void setSeatPrice(String seatPrice) {
        this.mSeatPrice = seatPrice;
    }

    /**
     * Returns only the seat label, for example "12C", so lists of reservations print as seat
     * labels.
     */
    @Override
    public String toString() {
        return mSeatNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPassengerId);
        dest.writeString(mSeatNumber);
        dest.writeString(mSeatPrice);
    }
}
