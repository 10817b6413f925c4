/*
 * Models one flight segment with its offered ancillaries, a selection state and the picked ids,
 * and moves it through Android parcels. selectedAncillaries derives the picked items by matching
 * ids against the offered list. writeToParcel and createFromParcel must keep one field order:
 * segment, ancillary count and items, state, then the id list.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable

data class AncillarySegment(
    val segment: Segment,
    val ancillaries: List<Ancillary>,
    var state: AncillaryState = AncillaryState.Unselected,
    var selectedAncillaryIds: List<String> = mutableListOf()

) : Parcelable {

    val selectedAncillaries: List<Ancillary>
        get() {
            // The result follows the order of ancillaries, not of selectedAncillaryIds, and ids
            // that match nothing are dropped, so ids [b, x] against ancillaries [a, b] give [b].
            val mutableList = mutableListOf<Ancillary>()
            ancillaries.forEach {
                if (selectedAncillaryIds.contains(it.id)) mutableList.add(it)
            }
            return mutableList
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            segment.writeToParcel(this, 0)
            // Items follow back to back with no markers, so the reader relies on this count.
            writeInt(ancillaries.size)
            for (ancillary in ancillaries) {
                ancillary.writeToParcel(this, 0)
            }
            writeParcelable(state, flags)
            writeStringList(selectedAncillaryIds)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AncillarySegment> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            AncillarySegment(
                segment = Segment.CREATOR.createFromParcel(this),
                ancillaries = readInt().let { size ->
                    ArrayList<Ancillary>(size).apply {
                        for (i in 0 until size) {
                            add(Ancillary.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                state = readParcelable<AncillaryState>(AncillarySegment::class.java.classLoader)!!,
                selectedAncillaryIds = createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<AncillarySegment?> {
            return arrayOfNulls(size)
        }
    }
}
