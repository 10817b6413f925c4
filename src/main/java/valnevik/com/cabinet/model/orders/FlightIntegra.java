/*
 * Holds another form of flight leg, with carrier, booking class, separate date and time strings
 * and two Airport objects. It parcels these for Android in one fixed field order.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnevik.database.entities.Airport;

public class FlightIntegra implements Parcelable {
    public String carrier;
    public String bookingClass;
    public String departureDate;
    public String departureTime;
    public String arrivalDate;
    public String arrivalTime;
    public String planeType;
    public String babbageAllowance;
    public Airport cityArrival;
    public Airport cityDeparture;
    public String departure;
    public String arrival;

    public FlightIntegra() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carrier);
        dest.writeString(this.bookingClass);
        dest.writeString(this.departureDate);
        dest.writeString(this.departureTime);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.planeType);
        dest.writeString(this.babbageAllowance);
        // departure and arrival are written between the baggage string and the two Airports, not
        // in declaration order. The constructor reads them at the same point, so moving either
        // call on only one side misaligns every later field.
        dest.writeString(this.departure);
        dest.writeString(this.arrival);
        dest.writeParcelable(this.cityArrival, flags);
        dest.writeParcelable(this.cityDeparture, flags);
    }

    public FlightIntegra(Parcel in) {
        this.carrier = in.readString();
        this.bookingClass = in.readString();
        this.departureDate = in.readString();
        this.departureTime = in.readString();
        this.arrivalDate = in.readString();
        this.arrivalTime = in.readString();
        this.planeType = in.readString();
        this.babbageAllowance = in.readString();
        this.departure = in.readString();
        this.arrival = in.readString();
        // cityArrival is read before cityDeparture, mirroring the writes. Airport's class loader
        // lets the Parcel find its CREATOR.
        this.cityArrival = in.readParcelable(Airport.class.getClassLoader());
        this.cityDeparture = in.readParcelable(Airport.class.getClassLoader());
    }

    public static final Parcelable.Creator<FlightIntegra> CREATOR = new Parcelable.Creator<FlightIntegra>() {
        @Override
        public FlightIntegra createFromParcel(Parcel source) {
            return new FlightIntegra(source);
        }

        @Override
        public FlightIntegra[] newArray(int size) {
            // Returns an array of the given size whose elements are all null, as
            // Parcelable.Creator requires for typed arrays.
            return new FlightIntegra[size];
        }
    };
}
