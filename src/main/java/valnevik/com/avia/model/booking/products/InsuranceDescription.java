/*
 * Holds an insurance product's title and conditions text, filled by Gson from the JSON keys
 * "title" and "conditions" and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor move the two strings in the same order, so a round trip keeps both
 * values.
 */
package valnevik.com.avia.model.booking.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsuranceDescription implements Parcelable {

    @Expose
    @SerializedName("title")
    private String mTitle;

    /**
     * The JSON key "conditions" lands in mDescription, so getDescription returns the conditions
     * text.
     */
    @Expose
    @SerializedName("conditions")
    private String mDescription;

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDescription(String _description) {
        mDescription = _description;
    }

    public void setTitle(String _title) {
        mTitle = _title;
    }

    public static final Creator<InsuranceDescription> CREATOR = new Creator<InsuranceDescription>() {
        @Override
        public InsuranceDescription createFromParcel(Parcel in) {
            return new InsuranceDescription(in);
        }

        @Override
        public InsuranceDescription[] newArray(int size) {
            return new InsuranceDescription[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Title goes before description, and the Parcel constructor reads them in that order;
        // changing only one side would swap the two values.
        parcel.writeString(mTitle);
        parcel.writeString(mDescription);
    }

    public InsuranceDescription(Parcel in) {
        mTitle = in.readString();
        mDescription = in.readString();
    }

    public InsuranceDescription() {
    }
}
