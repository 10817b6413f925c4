/*
 * Models one order: Gson fills the fields from JSON, and the helper methods read them to find a
 * railways product, count its tickets and judge payment and expiry. The Parcelable half copies
 * every field into a Parcel and back so an order can travel between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order and types, and notes
 * keep only their message on the way.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable{

    public static final int ISSUED = 1;

    public static final int REFUNDED_FULLY = 10;
    public static final int REFUNDED_PARTIALLY = 11;

    public static final int BOOKED = 0;

    public String phone;
    public String email;
    public int id;
    @SerializedName("customer_id")
    public String customerId;
    public ArrayList<Product> products;
    public int order_price;
    @Expose
    @SerializedName("expire_date")
    public long expireDate;
    @SerializedName("expire_in")
    public int expireIn;      //  In seconds
    public long date_created;
    @Expose
    @SerializedName("d_dsc")
    public String orderStatus;
    public boolean isExpired;
    public int pay_status;
    public String msb_company_id;
    public int order_sum;
    public List<Note> notes;
    @Expose
    @SerializedName("check_url")
    public String checkUrl;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("is_credit_payment_supported")
    public boolean isCreditSupported;
    @SerializedName("platform_order_id")
    public String platformOrderId;

    public Order() {
    }

    /**
     * The multiplication is done in int and only then widened to long, so the result is exact only
     * while expireIn is at most 2,147,483 seconds; for example, 900 seconds gives 900000 ms.
     */
    public long getExpirationTimeInMilliseconds() {
        return expireIn * 1000;
    }

    /**
     * Returns the ticket count of the first product named railways, or 0 when there is none. It
     * needs products to be non-null, and the found product must have productInfo and tickets set.
     */
    public int getRailwaysPassengersCount() {
        Product product = getRailwaysTicketProduct();

        if(product != null) {
            return product.productInfo.tickets.size();
        }

        return 0;
    }

    public Product getRailwaysTicketProduct() {
        // The first match wins. A product whose product_name is null makes equals throw
        // NullPointerException before any later products are checked.
        for(Product product : products) {
            if(product.product_name.equals("railways")) {
                return product;
            }
        }

        return null;
    }

    /**
     * Derived only from expireIn reaching 0, not from the isExpired field, which is stored and
     * parceled separately.
     */
    public boolean isExpired() {
        return expireIn == 0;
    }

    /**
     * Any positive pay_status counts as purchased; 0 and negative values do not.
     */
    public boolean isPurchased() {
        return pay_status > 0;
    }

    public boolean isRailways() {
        return getRailwaysTicketProduct() != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeInt(this.id);
        dest.writeString(this.customerId);
        dest.writeList(this.products);
        dest.writeInt(this.order_price);
        dest.writeLong(this.expireDate);
        dest.writeString(this.orderStatus);
        // Booleans go in as a single byte, 1 or 0, and the constructor turns any non-zero byte
        // back into true.
        dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
        dest.writeLong(this.date_created);
        dest.writeInt(this.pay_status);
        dest.writeInt(this.order_sum);
        dest.writeString(this.checkUrl);
        dest.writeInt(this.expireIn);
        dest.writeByte(this.isCreditSupported ? (byte) 1 : (byte) 0);
        dest.writeString(this.platformOrderId);
        dest.writeString(this.objectId);
        dest.writeString(this.msb_company_id);
        // Note is not Parcelable, so only each note's message travels.
        ArrayList<String> noteMessages = new ArrayList<>();
        if (this.notes != null) for (Note note : this.notes) noteMessages.add(note.message);
        dest.writeStringList(noteMessages);
    }

    public Order(Parcel in) {
        this.phone = in.readString();
        this.email = in.readString();
        this.id = in.readInt();
        this.customerId = in.readString();
        this.products = new ArrayList<Product>();
        // products is allocated first because readList appends into an existing list, using
        // Product's class loader for the elements.
        in.readList(this.products, Product.class.getClassLoader());
        this.order_price = in.readInt();
        this.expireDate = in.readLong();
        this.orderStatus = in.readString();
        this.isExpired = in.readByte() != 0;
        this.date_created = in.readLong();
        this.pay_status = in.readInt();
        this.order_sum = in.readInt();
        this.checkUrl = in.readString();
        this.expireIn = in.readInt();
        this.isCreditSupported = in.readByte() != 0;
        this.platformOrderId = in.readString();
        this.objectId = in.readString();
        this.msb_company_id = in.readString();
        // Notes are rebuilt as fresh Note objects with only message set, so after a round trip
        // notes is never null, even if it was null before writing.
        this.notes = new ArrayList<Note>();
        for (String message : in.createStringArrayList()) {
            Note note = new Note();
            note.message = message;
            this.notes.add(note);
        }
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
