/*
 * Defines two parcelable shapes for nearest-date prices: TwoWay holds a grid of prices with row
 * and column date headers, and OneWay holds a flat list. Each writeToParcel puts a count before
 * every list, and the matching Creator reads that count to decide how many items to rebuild. The
 * reader must consume fields in exactly the order the writer emits them, so the two must change
 * together.
 */
package valnevik.com.avia.model.search

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

sealed class NearestDatesData : Parcelable {

    /**
     * Each inner prices list is written with its own length, so rows may differ in size; nothing
     * checks them against rowHeaders or columnHeaders.
     */
    data class TwoWay(
        val rowHeaders: ArrayList<Date>,
        val columnHeaders: ArrayList<Date>,
        val prices: ArrayList<ArrayList<NearestDate>>,
    ) : NearestDatesData() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Layout is size then items, for rowHeaders, then columnHeaders, then prices;
            // createFromParcel reads in this same order.
            parcel.writeInt(rowHeaders.size)
            rowHeaders.forEach {
                // Dates go in as Serializable and come back through readSerializable with a cast
                // to Date.
                parcel.writeSerializable(it)
            }
            parcel.writeInt(columnHeaders.size)
            columnHeaders.forEach {
                parcel.writeSerializable(it)
            }
            parcel.writeInt(prices.size)
            prices.forEach { list ->
                parcel.writeInt(list.size)
                list.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        class Creator : Parcelable.Creator<TwoWay> {

            /**
             * Kotlin evaluates constructor arguments left to right, and List(n) runs its lambda n
             * times in order, so the reads follow the write order.
             */
            override fun createFromParcel(source: Parcel) = TwoWay(
                ArrayList(List(source.readInt()) { source.readSerializable() as Date }),
                ArrayList(List(source.readInt()) { source.readSerializable() as Date }),
                ArrayList(
                    List(source.readInt()) {
                        ArrayList(
                            List(source.readInt()) {
                                // The !! throws if a null element is read back; the writer only
                                // emits elements of a non-null list.
                                source.readParcelable<NearestDate>(
                                    TwoWay::class.java.classLoader,
                                )!!
                            },
                        )
                    },
                ),
            )

            override fun newArray(size: Int) = arrayOfNulls<TwoWay>(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<TwoWay> = Creator()
        }
    }

    data class OneWay(val prices: ArrayList<NearestDate>) : NearestDatesData() {

        override fun describeContents(): Int = 0

        /**
         * OneWay uses the same count-then-items layout as one row of TwoWay.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(prices.size)
            prices.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        class Creator : Parcelable.Creator<OneWay> {

            override fun createFromParcel(source: Parcel) = OneWay(
                ArrayList(
                    List(source.readInt()) {
                        source.readParcelable<NearestDate>(OneWay::class.java.classLoader)!!
                    },
                ),
            )

            override fun newArray(size: Int) = arrayOfNulls<OneWay>(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OneWay> = Creator()
        }
    }
}
