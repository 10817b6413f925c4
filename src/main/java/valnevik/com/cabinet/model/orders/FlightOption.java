/*
 * Holds one flight option, made of a list of Flight entries plus a direction id and a duration
 * string, and lets Android pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor must stay mirror images, writing and reading flights, direction_id and
 * duration in that same order.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlightOption implements Parcelable {
    public ArrayList<Flight> flights;
    public String direction_id;
    public String duration;

    public FlightOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.flights);
        dest.writeString(this.direction_id);
        dest.writeString(this.duration);
    }

    public FlightOption(Parcel in) {
        this.flights = new ArrayList<Flight>();
        // readList fills the list created just above, using Flight's class loader to rebuild each
        // element that writeList stored.
        in.readList(this.flights, Flight.class.getClassLoader());
        this.direction_id = in.readString();
        this.duration = in.readString();
    }

    public static final Creator<FlightOption> CREATOR = new Creator<FlightOption>() {
        @Override
        public FlightOption createFromParcel(Parcel source) {
            return new FlightOption(source);
        }

        @Override
        public FlightOption[] newArray(int size) {
            return new FlightOption[size];
        }
    };
}
