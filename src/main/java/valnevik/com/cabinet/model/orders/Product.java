/*
 * Holds one order line item that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. Its equality, hash code, toString and fallback passenger name all come from the
 * nested ProductInfo. Two items whose ProductInfo objects compare equal (ProductInfo compares only
 * pnr) count as equal, whatever their id, price or flags. writeToParcel and the Parcel constructor
 * must list the fields in the same order with matching types.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Product implements Parcelable {

	/**
	 * Android looks up this public static field to rebuild instances; it delegates to the Parcel
	 * constructor and sizes typed arrays.
	 */
	public static final Creator<Product> CREATOR = new Creator<Product>() {
		@Override
		public Product createFromParcel(Parcel source) {
			return new Product(source);
		}

		@Override
		public Product[] newArray(int size) {
			return new Product[size];
		}
	};

	/**
	 * Marks strings expected to hold one of the product-name constants below. With SOURCE
	 * retention it has no runtime effect and enforces nothing.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ProductType {}

	/**
	 * These values are compared against product_name. Passing RAILWAYS to
	 * ProductInfo.getPassengerName switches the name source to the booking.
	 */
	public static final String LUGGAGE_PACKING = "luggage_packing";
	public static final String SEAT_RESERVATION = "seat_reservation";
	public static final String INSURANCE_DURING_FLIGHT = "insurance_during_flight";
	public static final String FLIGHT_BOOKING = "flight_booking";
	public static final String MEAL_ANCILLARY = "ancillary_meal";
	public static final String LUGGAGE_ANCILLARY = "ancillary_extra_baggage";
	public static final String REFERRAL_POINTS = "referral_points";
	public static final String PROMOCODE = "promocode";
	public static final String ETICKET = "eticket";
	public static final String SMS_PLAN = "sms_plan";
	public static final String SMS_NOTIFICATION = "schedule_change_notifier";
	public static final String SMS_REMINDER = "sms_reminder";
	public static final String RAILWAYS = "railways";
	public static final String SMS_TICKET = "sms_ticket";
	public static final String BONUS = "bonus";
	public static final String VISA = "visa";

	public long id;
	@ProductType public String product_name;
	public long product_id;
	@SerializedName("product_info") public ProductInfo productInfo;
	public CombInfo comb_info;
	public boolean isChecked = false;
	public long price;
	/**
	 * The 0/1 flags are ints, not booleans. Gson calls the no-arg constructor, so these defaults
	 * (visible = 1, the rest 0) stay when the JSON omits a key.
	 */
	public int is_refundable = 0;
	public int is_exchangeable = 0;
	public int is_refunded = 0;
	public int is_exchanged = 0;
	public int is_visible = 1;
	public int status;
	public String product_text;
	public String passengers_name;

	public Product() {
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}

		Product that = (Product) object;
		// Identity rests solely on productInfo, and two products with null productInfo are equal.
		// Keep this in step with hashCode.
		return productInfo != null ? productInfo.equals(that.productInfo) : that.productInfo == null;
	}

	public String getPassengersName() {
		// An explicit passengers_name wins. Otherwise the name is built from productInfo with this
		// item's product_name, so railway items read the booking's names; productInfo must then be
		// non-null.
		return passengers_name == null ? productInfo.getPassengerName(product_name) : passengers_name;
	}

	@Override
	public int hashCode() {
		// A null productInfo hashes to 0, which matches equals treating two nulls as equal.
		return productInfo != null ? productInfo.hashCode() : 0;
	}

	@Override
	public String toString() {
		// Returns the nested baggage_id, which may be null; productInfo must be set or this
		// throws.
		return productInfo.baggage_id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.product_name);
		dest.writeLong(this.product_id);
		dest.writeParcelable(this.productInfo, flags);
		dest.writeParcelable(this.comb_info, flags);
		// The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
		dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
		dest.writeLong(this.price);
		dest.writeInt(this.is_refundable);
		dest.writeInt(this.is_exchangeable);
		dest.writeInt(this.is_refunded);
		dest.writeInt(this.is_exchanged);
		dest.writeInt(this.is_visible);
		dest.writeInt(this.status);
		dest.writeString(this.product_text);
		dest.writeString(this.passengers_name);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them. A new field must go at the same
	 * position in both methods, or every later value shifts.
	 */
	public Product(Parcel in) {
		this.id = in.readLong();
		this.product_name = in.readString();
		this.product_id = in.readLong();
		// Each nested type's class loader is passed so readParcelable can find its CREATOR.
		this.productInfo = in.readParcelable(ProductInfo.class.getClassLoader());
		this.comb_info = in.readParcelable(CombInfo.class.getClassLoader());
		this.isChecked = in.readByte() != 0;
		this.price = in.readLong();
		this.is_refundable = in.readInt();
		this.is_exchangeable = in.readInt();
		this.is_refunded = in.readInt();
		this.is_exchanged = in.readInt();
		this.is_visible = in.readInt();
		this.status = in.readInt();
		this.product_text = in.readString();
		this.passengers_name = in.readString();
	}
}
