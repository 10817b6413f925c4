/*
 * Wraps a list of FlightOption objects and passes it through a Parcel. writeList stores each
 * element, and the Parcel constructor reads them back into a new list using FlightOption's class
 * loader.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CombInfo implements Parcelable {
    public ArrayList<FlightOption> flight_options;

    public CombInfo() {}

    // Parcelables methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(flight_options);
    }

    public CombInfo(Parcel from) {
        // The list is created before reading, so a rebuilt object starts with a list, while a
        // default-constructed one holds null until the field is assigned.
        flight_options = new ArrayList<>();
        from.readList(flight_options, FlightOption.class.getClassLoader());
    }

    public static final Creator<CombInfo> CREATOR = new Creator<CombInfo>() {
        @Override
        public CombInfo createFromParcel(Parcel in) {
            return new CombInfo(in);
        }

        @Override
        public CombInfo[] newArray(int size) {
            return new CombInfo[size];
        }
    };
}
