/*
 * Represents one fare family offer, filled from JSON by Gson through the @SerializedName keys and
 * passed between Android components as a Parcelable. Prices arrive as strings and become whole
 * numbers only when read through getPrice or getRawPrice. writeToParcel flattens the meta object
 * into a presence flag plus its discount, optimal flag and price difference, and the Parcel
 * constructor rebuilds it from those values in the same order.
 */
package valnevik.com.avia.model.booking.farefamilies;

import android.os.Parcel;
import android.os.Parcelable;

import valnevik.com.avia.model.search.FareFamilyMetaData;
import valnevik.com.util.StringUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FareFamilyData implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("fare_basis")
    private String fareBasis;
    /**
     * The JSON key is a Java reserved word, so the field carries a leading underscore and its
     * accessors a trailing one.
     */
    @Expose
    @SerializedName("class")
    private String _class;
    @Expose
    @SerializedName("airline")
    private String airline;
    @Expose
    @SerializedName("routes")
    private String routes;
    @Expose
    @SerializedName("service_fee")
    private String serviceFee;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * Null until Gson or setDescriptions supplies a list; after a parcel round trip it is always a
     * list object created by the Parcel constructor.
     */
    @Expose
    @SerializedName("descriptions")
    private List<FareFamilyDescription> descriptions = null;

    @SerializedName("meta")
    private FareFamilyMetaData metaData;

    public final static Parcelable.Creator<FareFamilyData> CREATOR = new Creator<FareFamilyData>() {
        @Override
        public FareFamilyData createFromParcel(final Parcel in) {
            return new FareFamilyData(in);
        }

        @Override
        public FareFamilyData[] newArray(final int size) {
            return new FareFamilyData[size];
        }
    };

    public FareFamilyData() {
    }

    public String getAirline() {
        return airline;
    }

    public String getClass_() {
        return _class;
    }

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public List<FareFamilyDescription> getDescriptions() {
        return descriptions;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public String getId() {
        return id;
    }

    public FareFamilyMetaData getMetaData() {
        return metaData;
    }

    public String getName() {
        return name;
    }

    /**
     * Parses the price as a float, truncates it toward zero and passes the whole-number string to
     * StringUtil for formatting; e.g. "1499.90" becomes 1499 before formatting. A null price
     * throws NullPointerException and a non-numeric one NumberFormatException.
     */
    public String getPrice() {
        return StringUtil.splitAndReturnPrice(String.valueOf((int) Float.parseFloat(price)));
    }

    /**
     * Same truncation without formatting: "1499.90" gives "1499". Because the value passes through
     * a float, whole amounts above 16,777,216 may come back rounded.
     */
    public String getRawPrice() {
        return String.valueOf((int) Float.parseFloat(price));
    }

    public String getRoutes() {
        return routes;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescriptions(List<FareFamilyDescription> descriptions) {
        this.descriptions = descriptions;
    }

    public void setFareBasis(String fareBasis) {
        this.fareBasis = fareBasis;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMetaData(FareFamilyMetaData metaData) {
        this.metaData = metaData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoutes(String routes) {
        this.routes = routes;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(code);
        parcel.writeString(fareBasis);
        parcel.writeString(this._class);
        parcel.writeString(airline);
        parcel.writeString(routes);
        parcel.writeString(serviceFee);
        parcel.writeString(price);
        parcel.writeString(currency);
        parcel.writeList(descriptions);
        // FareFamilyMetaData is not Parcelable, so its fields are written one by one after a
        // presence flag.
        parcel.writeByte((byte) (metaData == null ? 0 : 1));
        if (metaData != null) {
            // The values follow the flag in the order discount, optimal, price difference,
            // matching the constructor's argument order.
            parcel.writeParcelable(metaData.getDiscount(), flags);
            parcel.writeByte((byte) (metaData.isOptimal() ? 1 : 0));
            parcel.writeInt(metaData.getPriceDifference());
        }
    }

    /**
     * Mirrors writeToParcel field by field; a change to the order on one side must be made on the
     * other.
     */
    public FareFamilyData(final Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        code = parcel.readString();
        fareBasis = parcel.readString();
        this._class =  parcel.readString();
        airline = parcel.readString();
        routes = parcel.readString();
        serviceFee = parcel.readString();
        price = parcel.readString();
        currency = parcel.readString();
        descriptions = new ArrayList<>();
        parcel.readList(descriptions, FareFamilyDescription.class.getClassLoader());
        // A zero flag means no meta was written, leaving metaData null with nothing more to read.
        if (parcel.readByte() != 0) {
            // Java evaluates arguments left to right, so the discount, the optimal byte and the
            // price difference are consumed in the order they were written.
            metaData = new FareFamilyMetaData(parcel.readParcelable(FareFamilyDescription.class.getClassLoader()),
                    parcel.readByte() != 0, parcel.readInt());
        }
    }
}
