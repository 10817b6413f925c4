/*
 * Parcelable model of a booking product's title, description, condition list, insurance sum and
 * insurer-expenses text, with Gson field names from the annotations. writeToParcel and the Parcel
 * constructor must handle fields in the same order, or values load into the wrong properties.
 */
package valnevik.com.avia.ui.adapter.booking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookingProductDetail(

        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("conditions")
        val conditions: ArrayList<String>,
        @SerializedName("insurance_sum")
        val insuranceSum: Int,
        @SerializedName("expenses_of_the_insurer")
        val expenses: String) : Parcelable {

    /**
     * Android finds this companion through the CREATOR name and uses it to rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BookingProductDetail> {
        override fun createFromParcel(parcel: Parcel): BookingProductDetail {
            return BookingProductDetail(parcel)
        }

        override fun newArray(size: Int): Array<BookingProductDetail?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            ArrayList<String>().apply { repeat(parcel.readInt()) { add(parcel.readString()) } },
            parcel.readInt(),
            parcel.readString()
    )

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(description)
            // The size comes before the items so the reading constructor knows how many strings to
            // read.
            writeInt(conditions.size)
            for (condition in conditions) writeString(condition)
            writeInt(insuranceSum)
            writeString(expenses)
        }
    }
}
