/*
 * Represents one passenger's ancillary choices as a list of flights, each holding segments.
 * getAllSegments flattens the flights into one list in order, and getSelectedAncillaryIds builds
 * on that list. Parceling writes the name, the flight count, the flights and totalPrice, and the
 * Parcel constructor reads them back in exactly that order.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable

data class AncillaryPax(
    val fullName: String,
    val flights: List<AncillaryFlight>,
    val totalPrice: Int = 0
) : Parcelable {

    /**
     * Only segments in the Selected state contribute, and each one yields its own id list, so the
     * result has one entry per selected segment.
     */
    fun getSelectedAncillaryIds(): List<List<String>> {
        return getAllSegments()
            .filter { it.state is AncillaryState.Selected }
            .map { it.selectedAncillaryIds }
    }

    /**
     * Builds a fresh list on every call, so callers can change it without touching flights.
     */
    fun getAllSegments(): ArrayList<AncillarySegment> {
        val allSegments = ArrayList<AncillarySegment>()
        this.flights.forEach {
            allSegments.addAll(it.ancillarySegments)
        }
        return allSegments
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<AncillaryFlight>().apply {
            repeat(parcel.readInt()) {
                add(AncillaryFlight.CREATOR.createFromParcel(parcel)!!)
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeInt(flights.size)
        flights.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(totalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AncillaryPax> {
        override fun createFromParcel(parcel: Parcel): AncillaryPax {
            return AncillaryPax(parcel)
        }

        override fun newArray(size: Int): Array<AncillaryPax?> {
            return arrayOfNulls(size)
        }
    }
}
