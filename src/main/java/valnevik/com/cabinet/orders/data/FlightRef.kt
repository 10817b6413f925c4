/*
 * Describes one flight leg (airports, terminals, cities, times, plane type and airline logo) as
 * decoded by Gson. Parcelling writes all twelve fields as strings in constructor order, and
 * createFromParcel reads them back positionally in that same order. FlightOptionRef depends on
 * this, since it writes several flights back to back into one parcel and reads them with this
 * creator.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FlightRef(
    @SerializedName("depart_airport_code") val departureCode: String,
    @SerializedName("arrival_airport_code") val arrivalCode: String,
    @SerializedName("depart_airport_name") val departAirportName: String,
    @SerializedName("arrival_airport_name") val arrivalAirportName: String,
    @SerializedName("depart_airport_terminal") val departureTerminal: String?,
    @SerializedName("arrival_airport_terminal") val arrivalTerminal: String?,
    @SerializedName("depart_city_name") val departureCity: String,
    @SerializedName("arrival_city_name") val arrivalCity: String,
    @SerializedName("depart_date_time") val departureTime: String,
    @SerializedName("arrival_date_time") val arrivalTime: String,
    @SerializedName("plane_type") val planeType: String?,
    @SerializedName("airline_logo") val airlineLogo: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FlightRef> {
        override fun createFromParcel(parcel: Parcel): FlightRef {
            // Reads are positional: the two terminals (5th and 6th) and the last two fields may be
            // null, while every other read uses !! and throws if the parcel holds null there.
            return FlightRef(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FlightRef?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any change to field order or count must be mirrored in createFromParcel, or this flight's
     * later fields and any flights that follow it in a FlightOptionRef parcel are read into the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departureCode)
        parcel.writeString(arrivalCode)
        parcel.writeString(departAirportName)
        parcel.writeString(arrivalAirportName)
        parcel.writeString(departureTerminal)
        parcel.writeString(arrivalTerminal)
        parcel.writeString(departureCity)
        parcel.writeString(arrivalCity)
        parcel.writeString(departureTime)
        parcel.writeString(arrivalTime)
        parcel.writeString(planeType)
        parcel.writeString(airlineLogo)
    }

    override fun describeContents(): Int {
        return 0
    }
}
