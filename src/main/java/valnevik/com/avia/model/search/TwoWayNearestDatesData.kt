/*
 * Carries a price grid of NearestDate cells, with date headers for rows and columns, and writes it
 * to a Parcel by hand. writeToParcel emits each list as its size followed by its elements, and
 * Creator.createFromParcel reads them back in the same order, so the two must change together.
 */
package valnevik.com.avia.model.search

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TwoWayNearestDatesData(
        val rowHeaders: ArrayList<Date>,
        val columnHeaders: ArrayList<Date>,
        val prices: ArrayList<ArrayList<NearestDate>>
) : Parcelable {

    class Creator : Parcelable.Creator<TwoWayNearestDatesData> {
        override fun createFromParcel(parcel: Parcel): TwoWayNearestDatesData {

            // Each size read here presizes the list, then that many Dates are read back as
            // Serializable.
            val rowHeadersSize = parcel.readInt()
            val rowHeader = ArrayList<Date>(rowHeadersSize)
            repeat(rowHeadersSize) { rowHeader.add(parcel.readSerializable() as Date) }

            val columnHeadersSize = parcel.readInt()
            val columnHeader = ArrayList<Date>(columnHeadersSize)
            repeat(columnHeadersSize) { columnHeader.add(parcel.readSerializable() as Date) }

            val priceListRows = parcel.readInt()
            val priceList = ArrayList<ArrayList<NearestDate>>(priceListRows)
            repeat(priceListRows) {
                // Each row carries its own count, so rows may differ in length; for example, rows
                // of 2 and 3 cells arrive as 2, then 2, a, b, then 3, c, d, e.
                val singlePriceRow = parcel.readInt()
                val singlePriceList = ArrayList<NearestDate>(singlePriceRow)
                repeat(singlePriceRow) {
                    // The class's loader is passed so that NearestDate can be resolved.
                    singlePriceList.add(
                            parcel.readParcelable(
                                    TwoWayNearestDatesData::class.java.classLoader
                            ) as NearestDate
                    )
                }

                priceList.add(singlePriceList)
            }

            return TwoWayNearestDatesData(
                    rowHeader, columnHeader, priceList
            )
        }

        override fun newArray(size: Int): Array<TwoWayNearestDatesData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rowHeaders.size)
        for (i in rowHeaders) parcel.writeSerializable(i)
        parcel.writeInt(columnHeaders.size)
        for (i in columnHeaders) parcel.writeSerializable(i)

        parcel.writeInt(prices.size)
        for (i in prices)
            // writeInt returns Unit, so apply only scopes the loop that writes this row's cells
            // after its count.
            parcel.writeInt(i.size).apply {
                for (j in i) parcel.writeParcelable(j, flags)
            }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwoWayNearestDatesData> = Creator()
    }
}
