package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable

/**
 * One flight segment for the ancillary and luggage screens: its place across all directions
 * ([segmentIndex]), its direction ([index]: 0 there, 1 back) and its cities.
 */
data class Segment(
    val segmentIndex: Int,
    val index: Int,
    val departureCity: String,
    val arrivalCity: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(segmentIndex)
        parcel.writeInt(index)
        parcel.writeString(departureCity)
        parcel.writeString(arrivalCity)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Segment> {
        override fun createFromParcel(parcel: Parcel) =
            Segment(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Segment?> = arrayOfNulls(size)
    }
}
