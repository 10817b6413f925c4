/*
 * Holds a rail fare's outbound segment and an optional return segment and passes them through a
 * Parcel, using an int flag to mark whether the return segment is present.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailFareInfo(
    @SerializedName("journeySegment")
    val journeySegment: RailJourneySegment,
    @SerializedName("roundtrip_journeySegment")
    val roundtripJourneySegment: RailJourneySegment?
) : Parcelable {
    /**
     * Reads the outbound segment and then the flag. A flag of 0 yields null, and any other value
     * reads a return segment, matching the 1 or 0 written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        RailJourneySegment.createFromParcel(parcel),
        parcel.readInt().takeIf { it != 0 }?.let { RailJourneySegment.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        journeySegment.writeToParcel(parcel, 0)
        // The flag goes before the segment so the reader knows whether to parse one; without it
        // the reads would fall out of step.
        if (roundtripJourneySegment != null) {
            parcel.writeInt(1)
            roundtripJourneySegment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RailFareInfo> {
        override fun createFromParcel(parcel: Parcel): RailFareInfo {
            return RailFareInfo(parcel)
        }

        override fun newArray(size: Int): Array<RailFareInfo?> {
            return arrayOfNulls(size)
        }
    }
}
