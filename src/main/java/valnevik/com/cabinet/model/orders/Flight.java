/*
 * Carries one flight leg with its airports, times, terminals, baggage and stops, and lets Android
 * pass it between components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order. A Parcel holds no field names, so a shift on one side
 * misreads every later value. CREATOR is the hook Android uses to rebuild instances through that
 * constructor.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnevik.database.entities.Airport;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Flight implements Parcelable {
    public String depart_airport_code;
    public String arrival_airport_code;
    /**
     * The blank defaults apply only to objects built with the no-argument constructor. The Parcel
     * constructor overwrites them with whatever was written, including null.
     */
    public String airline_operating_code = "";

    public Airport airport_arrival;
    public Airport airport_depart;

    public String flight_number;
    public String depart_date_time;
    public String arrival_date_time;
    public String diff_between_hours;

    public String depart_airport_terminal = "";
    public String arrival_airport_terminal = "";

    public String stop_arrival_date_time;
    public String stop_depart_date_time;

    public String stop_time = "";

    public String baggage_quantity;
    public String baggage_unit;

    public String plane_type;

    public String airline_logo;

    @SerializedName("stop_locations")
    private List<StopLocation> mStopLocations;

    @SerializedName("stop_location_info")
    private StopLocationInfo mStopLocationInfo;

    public Flight() {
    }

    public StopLocationInfo getStopLocationInfo() {
        return mStopLocationInfo;
    }

    public List<StopLocation> getStopLocations() {
        // Returns a fresh empty list when no stops were set, so callers can loop without a null
        // check. Items added to that fallback list are not kept on the object.
        return mStopLocations == null ? new ArrayList<StopLocation>() : mStopLocations;
    }

    @Override
    public String toString() {
        return "Flight{" +
                "airport_arrival=" + airport_arrival +
                ", airport_depart=" + airport_depart +
                ", logo=" + airline_logo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.depart_airport_code);
        dest.writeString(this.arrival_airport_code);
        // The two date-times are written before airline_operating_code, out of declaration order.
        // The constructor reads them in this same sequence, so both sides must change together.
        dest.writeString(this.depart_date_time);
        dest.writeString(this.arrival_date_time);
        dest.writeString(this.airline_operating_code);
        dest.writeParcelable(this.airport_arrival, flags);
        dest.writeParcelable(this.airport_depart, flags);
        dest.writeString(this.flight_number);
        dest.writeString(this.diff_between_hours);
        dest.writeString(this.depart_airport_terminal);
        dest.writeString(this.arrival_airport_terminal);
        dest.writeString(this.stop_arrival_date_time);
        dest.writeString(this.stop_depart_date_time);
        dest.writeString(this.stop_time);
        dest.writeString(this.baggage_quantity);
        dest.writeString(this.baggage_unit);
        dest.writeString(this.plane_type);
        dest.writeString(this.airline_logo);
        // The constructor reads this back into a new ArrayList, so an unparceled Flight always
        // holds a non-null list. If null was written here, that list is empty.
        dest.writeList(this.mStopLocations);
    }

    public Flight(Parcel in) {
        this.depart_airport_code = in.readString();
        this.arrival_airport_code = in.readString();
        this.depart_date_time = in.readString();
        this.arrival_date_time = in.readString();
        this.airline_operating_code = in.readString();
        // Both Airport objects are read with Airport's class loader so the Parcel can find its
        // CREATOR. Arrival is read before departure, matching the write order.
        this.airport_arrival = in.readParcelable(Airport.class.getClassLoader());
        this.airport_depart = in.readParcelable(Airport.class.getClassLoader());
        this.flight_number = in.readString();
        this.diff_between_hours = in.readString();
        this.depart_airport_terminal = in.readString();
        this.arrival_airport_terminal = in.readString();
        this.stop_arrival_date_time = in.readString();
        this.stop_depart_date_time = in.readString();
        this.stop_time = in.readString();
        this.baggage_quantity = in.readString();
        this.baggage_unit = in.readString();
        this.plane_type = in.readString();
        this.airline_logo = in.readString();
        this.mStopLocations = new ArrayList<StopLocation>();
        in.readList(this.mStopLocations, StopLocation.class.getClassLoader());
    }

    public static final Parcelable.Creator<Flight> CREATOR = new Parcelable.Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel source) {
            return new Flight(source);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };
}
