/*
 * Holds the ancillary segments of one flight and moves them through an Android Parcel. The segment
 * count is written first, then each segment in list order, and the Parcel constructor reads them
 * back in that same order.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable

data class AncillaryFlight(val ancillarySegments: List<AncillarySegment>) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<AncillarySegment>().apply {
            // The count read here must match the one writeToParcel wrote, or every later read from
            // the parcel is shifted.
            repeat(parcel.readInt()) {
                add(AncillarySegment.CREATOR.createFromParcel(parcel)!!)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ancillarySegments.size)
        ancillarySegments.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AncillaryFlight> {
        override fun createFromParcel(parcel: Parcel): AncillaryFlight {
            return AncillaryFlight(parcel)
        }

        override fun newArray(size: Int): Array<AncillaryFlight?> {
            return arrayOfNulls(size)
        }
    }
}
