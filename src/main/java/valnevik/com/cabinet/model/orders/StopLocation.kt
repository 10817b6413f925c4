/*
 * Holds one intermediate stop of a route, mapped from JSON by Gson field names, with formatted
 * arrival and departure times and Parcelable support that writes and reads its three strings in
 * constructor order.
 */
package valnevik.com.cabinet.model.orders

import android.os.Parcel
import android.os.Parcelable
import valnevik.com.util.StringUtil
import com.google.gson.annotations.SerializedName
import com.galnemex.extensionkit.toString

class StopLocation(
    @SerializedName("location_code")
    val locationCode: String,
    @SerializedName("arrival_date_time")
    val arrivalDateTime: String,
    @SerializedName("departure_date_time")
    val departureDateTime: String
) : Parcelable {

    /**
     * Both time getters pass the raw string through StringUtil.getFormattedSegmentDate and format
     * the result with the same pattern, so arrival and departure always display alike.
     */
    fun getArrivalTimeFormatted(): String =
        StringUtil.getFormattedSegmentDate(arrivalDateTime).toString("HH:mm (dd MMM)")

    fun getDepartureTimeFormatted(): String =
        StringUtil.getFormattedSegmentDate(departureDateTime).toString("HH:mm (dd MMM)")

    companion object CREATOR : Parcelable.Creator<StopLocation> {
        // Reads must follow writeToParcel order exactly (code, arrival, departure); a null string
        // fails the cast to String.
        override fun createFromParcel(parcel: Parcel): StopLocation =
            StopLocation(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )

        override fun newArray(size: Int): Array<StopLocation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationCode)
        dest.writeString(arrivalDateTime)
        dest.writeString(departureDateTime)
    }
}
