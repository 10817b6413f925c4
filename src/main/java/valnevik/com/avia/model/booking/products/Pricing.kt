package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An ancillary's pricing as the booking products answer gives it; Ancillary writes it inline into
 * its own parcel, total first, then currency.
 */
data class Pricing(
        @SerializedName("total")
        val total: String?,
        @SerializedName("currency")
        val currency: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(total)
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pricing> {
            override fun createFromParcel(parcel: Parcel) = Pricing(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<Pricing?> = arrayOfNulls(size)
        }
    }
}
