/*
 * Describes one feature of a fare family as received from JSON, and parcels it so it can travel
 * inside FareFamilyData's description list. Its isActive and isChargable checks compare the type
 * string against fixed constants rather than reading the numeric is_active value. writeToParcel
 * and the Parcel constructor exchange five fields in one fixed order.
 */
package valnevik.com.avia.model.booking.farefamilies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FareFamilyDescription implements Parcelable {

    /**
     * Annotation with no members, kept only in source and absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private final static String ACTIVE = "ACTIVE";
    private final static String INACTIVE = "INACTIVE";
    private final static String CHARGABLE = "CHARGABLE";

    @Expose
    @SerializedName("family_name")
    private String familyName;
    @Expose
    @SerializedName("payment_type")
    private String paymentType;
    @Expose
    @SerializedName("family_type")
    private String familyType;
    /**
     * Kept as a nullable Integer so a missing JSON value stays null; isActive() does not read it.
     */
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("type")
    private String type;

    public final static Parcelable.Creator<FareFamilyDescription> CREATOR = new Creator<FareFamilyDescription>() {
        @Override
        public FareFamilyDescription createFromParcel(final Parcel in) {
            return new FareFamilyDescription(in);
        }

        public FareFamilyDescription[] newArray(final int size) {
            return new FareFamilyDescription[size];
        }
    };

    public FareFamilyDescription() {
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilyType() {
        return familyType;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getType() {
        return type;
    }

    /**
     * Exact, case-sensitive match against "ACTIVE"; a null type gives false instead of throwing.
     */
    public boolean isActive() {
        return type != null && type.equals(ACTIVE);
    }

    public boolean isChargable() {
        return type != null && type.equals(CHARGABLE);
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyType(String familyType) {
        this.familyType = familyType;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(familyName);
        parcel.writeString(familyType);
        parcel.writeString(paymentType);
        // writeValue tags the value with its type, so a null Integer survives the round trip;
        // readValue in the Parcel constructor restores it.
        parcel.writeValue(isActive);
        parcel.writeString(type);
    }

    /**
     * Reads the five fields in the order writeToParcel wrote them, so both sides must change
     * together.
     */
    public FareFamilyDescription(final Parcel parcel) {
        familyName = parcel.readString();
        familyType = parcel.readString();
        paymentType = parcel.readString();
        isActive = ((Integer) parcel.readValue((Integer.class.getClassLoader())));
        type = parcel.readString();
    }
}
