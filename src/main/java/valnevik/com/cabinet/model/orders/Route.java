/*
 * Holds a route as Gson-parsed flight options that can travel in a Parcel. ProductInfo's airport
 * getters treat the first option as outbound and the last as the return.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Route as a list of flight options. Parcel order is flight_options, then flightIntegras, then
 * validatingAirline, matching the Route(Parcel) constructor.
 */
public class Route implements Parcelable {

	public static final Creator<Route> CREATOR = new Creator<Route>() {
		@Override
		public Route createFromParcel(Parcel source) {
			return new Route(source);
		}

		@Override
		public Route[] newArray(int size) {
			return new Route[size];
		}
	};

	/**
	 * Gson fills this private field from "validating_airline", and code reads it only through the
	 * getter.
	 */
	@SerializedName("validating_airline")
	private String validatingAirline;

	public ArrayList<FlightOption> flight_options;
	public ArrayList<FlightIntegra> flightIntegras;

	public Route() {
	}

	public String getValidatingAirline() {
		return validatingAirline;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The typed list goes through FlightOption's own parcel code and is rebuilt from its
		// CREATOR. writeList records each element's class, so the read side needs a class loader.
		dest.writeTypedList(flight_options);
		dest.writeList(this.flightIntegras);
		dest.writeString(this.validatingAirline);
	}

	public Route(Parcel in) {
		this.flight_options = in.createTypedArrayList(FlightOption.CREATOR);
		// readList appends to an existing list, so the list is created first. A null list written
		// here reads back empty, not null.
		this.flightIntegras = new ArrayList<>();
		in.readList(this.flightIntegras, FlightIntegra.class.getClassLoader());
		this.validatingAirline = in.readString();
	}
}
