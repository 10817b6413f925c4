/*
 * One journey leg, holding departure and arrival codes, names and date-time strings. Gson fills it
 * from the snake_case JSON keys, and writeToParcel and createFromParcel below make it Parcelable
 * by hand.
 */
package valnevik.com.cabinet.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JourneySegment(
    @SerializedName("departure_code") val departureCode: String,
    @SerializedName("departure_name") val departureName: String,
    @SerializedName("departure_date_time") val departureDateTime: String,
    @SerializedName("arrival_code") val arrivalCode: String,
    @SerializedName("arrival_name") val arrivalName: String,
    @SerializedName("arrival_date_time") val arrivalDateTime: String
) : Parcelable {
    /**
     * Writes the six strings in constructor order. createFromParcel must read them in exactly this
     * order, or the fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(departureCode)
        dest.writeString(departureName)
        dest.writeString(departureDateTime)
        dest.writeString(arrivalCode)
        dest.writeString(arrivalName)
        dest.writeString(arrivalDateTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JourneySegment> {

        /**
         * Each !! throws on a null string. Gson can leave a non-null Kotlin field null when a JSON
         * key is missing, so such a segment fails here on unparcelling.
         */
        override fun createFromParcel(source: Parcel) = JourneySegment(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<JourneySegment>(size)
    }
}
