/*
 * Parcelable wrapper for a flat list of NearestDate cells, written as a count followed by each
 * item and rebuilt by Creator in that same order.
 */
package valnevik.com.avia.model.search

import android.os.Parcel
import android.os.Parcelable

data class OneWayNearestDatesData(
    val prices: ArrayList<NearestDate>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(prices.size)
        prices.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<OneWayNearestDatesData> {

        override fun createFromParcel(source: Parcel) = OneWayNearestDatesData(
            ArrayList(
                List(source.readInt()) {
                    // The !! throws if a null entry is read; the writer only emits items of a
                    // non-null list.
                    source.readParcelable<NearestDate>(OneWayNearestDatesData::class.java.classLoader)!!
                },
            ),
        )

        override fun newArray(size: Int) = arrayOfNulls<OneWayNearestDatesData>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OneWayNearestDatesData> = Creator()
    }
}
