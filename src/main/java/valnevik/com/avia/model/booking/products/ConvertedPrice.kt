/*
 * Holds a converted total with its currency and rate, all kept as the strings Gson reads, and
 * parcels them as three strings.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConvertedPrice(
        @SerializedName("total")
        val total: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("rate")
        val rate: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(total)
        dest.writeString(currency)
        dest.writeString(rate)
    }

    class Creator : Parcelable.Creator<ConvertedPrice> {
        /**
         * Reads total, currency and rate in the order writeToParcel wrote them; swapping either
         * side mixes the values up without an error.
         */
        override fun createFromParcel(parcel: Parcel) = ConvertedPrice(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ConvertedPrice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConvertedPrice> = Creator()
    }
}
