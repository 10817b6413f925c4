/*
 * Models an SMS notification product as a price and an active flag, both Integer fields mapped by
 * Gson and carried between Android components as a Parcelable.
 */
package valnevik.com.avia.model.booking.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsProduct implements Parcelable {

    @Expose
    @SerializedName("price")
    private Integer mPrice;

    @Expose
    @SerializedName("is_active")
    private Integer mIsActive;

    public Integer getIsActive() {
        return mIsActive;
    }

    public Integer getPrice() {
        return mPrice;
    }

    public void setIsActive(Integer _isActive) {
        mIsActive = _isActive;
    }

    public void setPrice(Integer _price) {
        mPrice = _price;
    }

    public static final Creator<SmsProduct> CREATOR = new Creator<SmsProduct>() {
        @Override
        public SmsProduct createFromParcel(Parcel in) {
            return new SmsProduct(in);
        }

        @Override
        public SmsProduct[] newArray(int size) {
            return new SmsProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue writes each value with a type tag and accepts null, so an unset price or flag
        // comes back as null. writeInt would throw here when it unboxed a null.
        parcel.writeValue(mPrice);
        parcel.writeValue(mIsActive);
    }

    public SmsProduct(Parcel in) {
        // Reads in the order of writeToParcel, price first and then the flag. The cast holds
        // because writeValue stored either an Integer or null.
        mPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        mIsActive = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public SmsProduct() {
    }
}
