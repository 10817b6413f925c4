/*
 * Holds the stations and dates of a train search and makes them Parcelable, so they can be written
 * to a Parcel and rebuilt from it.
 */
package valnevik.com.railways.ui.activity.search.data

import android.os.Parcel
import android.os.Parcelable

data class TrainSearchParams(val departureStationCode: String,
                             val departureStationName: String? = null,
                             val arrivalStationCode: String,
                             val arrivalStationName: String? = null,
                             var departureDate: String, val returnDate: String? = null) : Parcelable{
    override fun describeContents() = 0
    /**
     * Writes every field in constructor order, and createFromParcel depends on reading them back
     * in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(departureStationCode)
        writeString(departureStationName)
        writeString(arrivalStationCode)
        writeString(arrivalStationName)
        writeString(departureDate)
        writeString(returnDate)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainSearchParams> = Creator()
    }
    class Creator : Parcelable.Creator<TrainSearchParams> {
        /**
         * The two station codes and departureDate are read with !!, so a null in any of them
         * throws here.
         */
        override fun createFromParcel(source: Parcel) = TrainSearchParams(source.readString()!!, source.readString(), source.readString()!!, source.readString(), source.readString()!!, source.readString())
        override fun newArray(size: Int) = arrayOfNulls<TrainSearchParams>(size)
    }
}
