/*
 * Groups per-passenger ancillary data and answers queries over it: title lookup by id, the flat
 * list of selected ids, whether anything is selected, and the summed price of the selections. init
 * builds a passenger → flight → segment tree from flat passenger, ancillary and segment lists. The
 * Parcel constructor and writeToParcel mirror each other so the tree survives parceling.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable
import valnevik.com.cabinet.model.CabinetPassenger

data class AncillaryInfo(val ancillaryPaxes: List<AncillaryPax>) : Parcelable {
    /**
     * Walks every passenger, flight, segment and ancillary in that order and returns the title of
     * the first ancillary whose id matches, or null when none does.
     */
    fun getAncillaryTitleById(id: String): String? {
        return ancillaryPaxes.flatMap { it.flights }
            .flatMap { it.ancillarySegments }
            .flatMap { it.ancillaries }
            .find { it.id == id }?.title
    }

    /**
     * Flattens each passenger's per-segment id lists into one list; duplicate ids are kept.
     */
    fun getAllSelectedAncillaries(): ArrayList<String> {
        val ids = arrayListOf<String>()
        ancillaryPaxes.forEach { pax ->
            pax.getSelectedAncillaryIds().forEach { ids.addAll(it) }
        }
        return ids
    }

    fun hasSelectedAncillaries(): Boolean {
        return ancillaryPaxes.any { it.getSelectedAncillaryIds().isNotEmpty() }
    }

    /**
     * Adds up, over all segments of all passengers, each selected ancillary's price amount
     * converted with toInt; an empty passenger list gives 0.
     */
    val selectedAncillaryPrice: Int
        get() = ancillaryPaxes.flatMap { it.getAllSegments() }
            .map { ancillarySegment ->
                ancillarySegment.selectedAncillaries
                    .map { it.price.amount.toInt() }
                    .sum()
            }
            .sum()

    constructor(parcel: Parcel) : this(
        mutableListOf<AncillaryPax>().apply {
            repeat(parcel.readInt()) {
                add(AncillaryPax.CREATOR.createFromParcel(parcel)!!)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ancillaryPaxes.size)
        ancillaryPaxes.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun init(
            passengers: List<CabinetPassenger>,
            ancillaries: List<Ancillary>,
            segments: List<Segment>,
            ancillaryType: String
        ) = AncillaryInfo(
            passengers.mapIndexed { index, passenger ->
                val availableAncillaries = ancillaries
                    .filter {
                        // An ancillary is offered only to the passenger at the same position in
                        // passengers, only if it has the requested type, and only when
                        // areAllSegmentsEnabled holds.
                        it.passengerIndex == index &&
                            it.type == ancillaryType &&
                            it.areAllSegmentsEnabled()
                    }

                val ancillarySegments = segments.map { segment ->
                    val segmentAncillaries = availableAncillaries.filter { it.segments.first() == segment.segmentIndex }
                    AncillarySegment(
                        segment = segment,
                        ancillaries = segmentAncillaries,
                        state = if (segmentAncillaries.isEmpty()) {
                            AncillaryState.Unavailable
                        } else {
                            AncillaryState.Unselected
                        }
                    )
                }

                // Segments are split into two flights by direction index 0 and 1
                AncillaryPax(
                    passenger.fullName,
                    flights = listOf(
                        AncillaryFlight(
                            ancillarySegments = ancillarySegments.filter { it.segment.index == 0 }
                        ),
                        AncillaryFlight(
                            ancillarySegments = ancillarySegments.filter { it.segment.index == 1 }
                        )
                    )
                )
            })

        @JvmField
        val CREATOR = object : Parcelable.Creator<AncillaryInfo> {
            override fun createFromParcel(parcel: Parcel): AncillaryInfo {
                return AncillaryInfo(parcel)
            }

            override fun newArray(size: Int): Array<AncillaryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
