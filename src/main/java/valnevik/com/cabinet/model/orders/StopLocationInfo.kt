/*
 * Carries the display details of a stop airport (code, airport name and city name), decoded by
 * Gson and passed between Android components as a Parcel of three strings.
 */
package valnevik.com.cabinet.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StopLocationInfo(
    @SerializedName("iata_code")
    val iataCode: String,
    @SerializedName("airport_name")
    val airportName: String,
    @SerializedName("city_name")
    val cityName: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StopLocationInfo> {
        /**
         * Fields are read in the same order writeToParcel writes them; any null string makes the
         * cast to String throw.
         */
        override fun createFromParcel(parcel: Parcel): StopLocationInfo =
            StopLocationInfo(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )

        override fun newArray(size: Int): Array<StopLocationInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iataCode)
        dest.writeString(airportName)
        dest.writeString(cityName)
    }
}
