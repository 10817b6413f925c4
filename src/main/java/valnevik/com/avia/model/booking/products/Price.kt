/*
 * Holds an amount and currency as strings from JSON and parcels them as two strings, written and
 * read in the same order.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Price(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("currency")
        val currency: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(currency)
    }

    class Creator : Parcelable.Creator<Price> {
        /**
         * amount is read first, then currency, matching writeToParcel; an extra or missing string
         * on either side shifts both values.
         */
        override fun createFromParcel(parcel: Parcel) = Price(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }
}
