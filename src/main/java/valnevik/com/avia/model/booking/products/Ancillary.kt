/*
 * Describes one purchasable item tied to a passenger index and a list of segment indices. It is
 * filled from JSON through Gson field names and passed between Android components as a Parcelable.
 * The chosen field has no SerializedName and defaults to false, but it is still parcelled. Nested
 * Pricing and Price are written inline through their own writeToParcel and read back through their
 * creators, so the field order must match on both sides.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Ancillary(

        @SerializedName("type")
        val type: String,

        @SerializedName("code")
        val code: String,

        @SerializedName("parent_code")
        val parentCode: String?,

        @SerializedName("title")
        val title: String,

        @SerializedName("pricing")
        val pricing: Pricing,

        @SerializedName("segments")
        val segments: ArrayList<Int>,

        @SerializedName("passenger_idx")
        val passengerIndex: Int,

        @SerializedName("price")
        val price: Price,

        @SerializedName("id")
        val id: String,

        var chosen: Boolean = false

): Parcelable {

    /**
     * True when each index is one more than the previous. For example, [1,2,3] gives true and
     * [1,3] gives false, while empty or single-element lists give true.
     */
    fun areAllSegmentsEnabled() = segments.windowed(2).all { (first, second) ->
        first + 1 == second
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(code)
        parcel.writeString(parentCode)
        parcel.writeString(title)
        pricing.writeToParcel(parcel, 0)
        parcel.writeInt(segments.size)
        segments.forEach { parcel.writeInt(it) }
        parcel.writeInt(passengerIndex)
        price.writeToParcel(parcel, 0)
        parcel.writeString(id)
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (chosen)  1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Ancillary> {

        const val ADDITIONAL_LUGGAGE = "airflow.ancillary.baggage"
        const val ADDITIONAL_MEAL = "airflow.ancillary.meal"

        override fun createFromParcel(parcel: Parcel): Ancillary {
            return Ancillary(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    Pricing.CREATOR.createFromParcel(parcel),
                    ArrayList<Int>().apply {
                        val elementCount = parcel.readInt()
                        repeat(elementCount) {
                            add(parcel.readInt())
                        }
                    },
                    parcel.readInt(),
                    Price.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Ancillary?> {
            return arrayOfNulls(size)
        }

    }

}
