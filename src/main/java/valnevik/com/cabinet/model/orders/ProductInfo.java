/*
 * Holds the details of one order product as sent by the server: passenger names under two key
 * spellings, booking references, route data both as raw strings and as typed objects, and prices
 * kept as strings. Equality and hash code depend only on pnr, so pnr must not be null. The four
 * airport getters walk routes_mobile: the first flight option is the outbound leg and the last is
 * the return leg. When parcelled, the nested Parcelable types are written directly, and fareInfo
 * and tickets travel as JSON text.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import valnevik.com.avia.model.booking.farefamilies.FareFamilyData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ProductInfo implements Parcelable {

	public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
		@Override
		public ProductInfo createFromParcel(Parcel source) {
			return new ProductInfo(source);
		}

		@Override
		public ProductInfo[] newArray(int size) {
			return new ProductInfo[size];
		}
	};

	/**
	 * The fname/sname and first_name/last_name pairs both carry names. getPassengerName prefers
	 * first_name and last_name and falls back to these.
	 */
	public String fname;
	public String sname;
	public String first_name;
	public String last_name;
	/**
	 * pnr and control_pnr start non-null because equals and hashCode call methods on pnr, and Gson
	 * keeps initial values for absent keys.
	 */
	public String control_pnr = "";
	public JsTicket jsTicket;
	public CombInfo combInfo;
	@SerializedName("journey_segment") public JourneySegment journeySegment;
	public Route route;
	public String pnr = "";
	public String js_ticket;
	public String comb_info;
	public CombInfo comb_info_mobile;
	/**
	 * routes stays a raw string. The typed routes_mobile is the one the airport getters read.
	 */
	public String routes;
	public Route routes_mobile;
	public String departure_date;
	public String arrival_date;
	public Book book;
	public String document_id;
	public String eticket;
	public FareFamilyData fare_family_info;
	public String seat_number;
	public String segment_id;
	public String itinerary_id;
	public String price;
	public String amount;
	public String bonus_sum;
	public String passenger_name;
	public String passenger_surname;
	public String baggage_id;
	public String segments;
	public String title;
	@SerializedName("fare_info") public FareInfoObject fareInfo;
	public List<OrderTicket> tickets;

	public ProductInfo() {
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}

		ProductInfo that = (ProductInfo) object;
		// Compares pnr alone. A null pnr here, for example from an explicit JSON null, makes this
		// throw.
		return pnr.equals(that.pnr);
	}

	/**
	 * Takes the arrival code of the last flight in the last flight option. For options [X→Y→Z,
	 * Z→X] it yields X. With a single option it matches getAirportArriveTo. It needs routes_mobile
	 * and both lists to be non-empty.
	 */
	public String getAirportArriveBack() {
		return routes_mobile
				.flight_options.get(
						routes_mobile.flight_options.size() - 1)
				.flights.get(
						routes_mobile.flight_options.get(
								routes_mobile.flight_options.size() - 1)
								.flights.size() - 1)
				.arrival_airport_code;
	}

	/**
	 * Takes the arrival code of the last flight in the first option. For a first option X→Y→Z it
	 * yields Z, after any connections.
	 */
	public String getAirportArriveTo() {
		return routes_mobile
				.flight_options.get(0)
				.flights.get(
						routes_mobile.flight_options.get(0)
								.flights.size() - 1)
				.arrival_airport_code;
	}

	/**
	 * Takes the departure code of the first flight in the last option. For options [X→Y, Y→W→X] it
	 * yields Y.
	 */
	public String getAirportDepartBack() {
		return routes_mobile
				.flight_options.get(
						routes_mobile.flight_options.size() - 1)
				.flights.get(0)
				.depart_airport_code;
	}

	/**
	 * Takes the departure code of the first flight in the first option, which is the trip's
	 * origin.
	 */
	public String getAirportDepartTo() {
		return routes_mobile
				.flight_options.get(0)
				.flights.get(0)
				.depart_airport_code;
	}

	/**
	 * For RAILWAYS both halves come from book, which must then be non-null. Otherwise each half
	 * falls back on its own, so first_name can pair with sname. A name still null prints as
	 * "null". productName must not be null.
	 */
	public String getPassengerName(@Product.ProductType String productName) {
		String firstName = productName.equals(Product.RAILWAYS)
				? book.getUserName()
				: first_name == null ? fname : first_name;
		String lastName = productName.equals(Product.RAILWAYS)
				? book.getUserSurname()
				: last_name == null ? sname : last_name;
		return String.format("%s %s", firstName, lastName);
	}

	@Override
	public int hashCode() {
		// Hashes pnr alone, which matches equals.
		return pnr.hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.fname);
		dest.writeString(this.sname);
		dest.writeString(this.first_name);
		dest.writeString(this.last_name);
		dest.writeString(this.control_pnr);
		dest.writeParcelable(this.jsTicket, flags);
		dest.writeParcelable(this.journeySegment, flags);
		dest.writeParcelable(this.combInfo, flags);
		dest.writeParcelable(this.route, flags);
		dest.writeString(this.pnr);
		dest.writeString(this.js_ticket);
		dest.writeString(this.comb_info);
		dest.writeParcelable(this.comb_info_mobile, flags);
		dest.writeString(this.routes);
		dest.writeParcelable(this.routes_mobile, flags);
		dest.writeString(this.departure_date);
		dest.writeString(this.arrival_date);
		dest.writeParcelable(this.book, flags);
		dest.writeString(this.document_id);
		dest.writeString(this.eticket);
		dest.writeParcelable(this.fare_family_info, flags);
		dest.writeString(this.seat_number);
		dest.writeString(this.segment_id);
		dest.writeString(this.itinerary_id);
		dest.writeString(this.price);
		dest.writeString(this.amount);
		dest.writeString(this.bonus_sum);
		dest.writeString(this.passenger_name);
		dest.writeString(this.passenger_surname);
		dest.writeString(this.baggage_id);
		dest.writeString(this.segments);
		dest.writeString(this.title);
		// fareInfo and tickets are not Parcelable, so they travel as their JSON.
		dest.writeString(new Gson().toJson(this.fareInfo));
		dest.writeString(new Gson().toJson(this.tickets));
	}

	/**
	 * Mirrors writeToParcel field for field. Any change in order or type on one side corrupts
	 * every value read after it.
	 */
	public ProductInfo(Parcel in) {
		this.fname = in.readString();
		this.sname = in.readString();
		this.first_name = in.readString();
		this.last_name = in.readString();
		this.control_pnr = in.readString();
		this.jsTicket = in.readParcelable(JsTicket.class.getClassLoader());
		this.journeySegment = in.readParcelable(JourneySegment.class.getClassLoader());
		this.combInfo = in.readParcelable(CombInfo.class.getClassLoader());
		this.route = in.readParcelable(Route.class.getClassLoader());
		this.pnr = in.readString();
		this.js_ticket = in.readString();
		this.comb_info = in.readString();
		this.comb_info_mobile = in.readParcelable(CombInfo.class.getClassLoader());
		this.routes = in.readString();
		this.routes_mobile = in.readParcelable(Route.class.getClassLoader());
		this.departure_date = in.readString();
		this.arrival_date = in.readString();
		this.book = in.readParcelable(Book.class.getClassLoader());
		this.document_id = in.readString();
		this.eticket = in.readString();
		this.fare_family_info = in.readParcelable(FareFamilyData.class.getClassLoader());
		this.seat_number = in.readString();
		this.segment_id = in.readString();
		this.itinerary_id = in.readString();
		this.price = in.readString();
		this.amount = in.readString();
		this.bonus_sum = in.readString();
		this.passenger_name = in.readString();
		this.passenger_surname = in.readString();
		this.baggage_id = in.readString();
		this.segments = in.readString();
		this.title = in.readString();
		this.fareInfo = new Gson().fromJson(in.readString(), FareInfoObject.class);
		// The TypeToken keeps the generic element type, so the list holds OrderTicket objects
		// rather than Gson's default maps.
		this.tickets = new Gson().fromJson(in.readString(), new TypeToken<List<OrderTicket>>(){}.getType());
	}
}
