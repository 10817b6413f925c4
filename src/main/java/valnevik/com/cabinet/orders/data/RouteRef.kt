/*
 * Holds a validating airline and ordered flight options, mapped from JSON by Gson names and
 * carried as a Parcelable. The first option is the outbound leg and, when two or more exist, the
 * last is the return leg. The getters format those legs' departure and arrival times through
 * StringUtil.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable
import valnevik.com.util.StringUtil
import com.google.gson.annotations.SerializedName

data class RouteRef(
    @SerializedName("validating_airline") val validatingAirline: String,
    @SerializedName("flight_options") val flightOptions: List<FlightOptionRef>
) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    val stringUtil = StringUtil()

    /**
     * Reads fields in the order writeToParcel writes them: airline, option count, then that many
     * options.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { FlightOptionRef.CREATOR.createFromParcel(parcel) }
    )

    /**
     * With three options this returns the third, and with one it returns null, which the
     * return-leg getters pass on as a null time.
     */
    val flightBack get() = if (flightOptions.size > 1) flightOptions.last() else null

    val flightTo get() = flightOptions.first()

    val backTimeInfo get() = stringUtil.getSegmentTime(flightBack?.flights?.first()?.departureTime) +
                " - " + stringUtil.getSegmentTime(flightBack?.flights?.last()?.arrivalTime)

    val departureBackDay get() =
        stringUtil.getSegmentDate(flightBack?.flights?.first()?.departureTime)

    val departureToDay: String get() =
        stringUtil.getSegmentDate(flightTo.flights.first().departureTime)

    val toTimeInfo get() =
        stringUtil.getSegmentTime(flightTo.flights.first().departureTime) +
                " - " + stringUtil.getSegmentTime(flightTo.flights.last().arrivalTime)

    val isOneway: Boolean get() = flightOptions.size == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validatingAirline)
        parcel.writeInt(flightOptions.size)
        flightOptions.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouteRef> {
        override fun createFromParcel(parcel: Parcel): RouteRef {
            return RouteRef(parcel)
        }

        override fun newArray(size: Int): Array<RouteRef?> {
            return arrayOfNulls(size)
        }
    }
}
