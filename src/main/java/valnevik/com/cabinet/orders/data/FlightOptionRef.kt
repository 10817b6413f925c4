/*
 * Groups one direction's flights with its duration and direction id, mapped from JSON by Gson, and
 * parcels them as duration, direction id, flight count, then each FlightRef inline.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FlightOptionRef(
    @SerializedName("duration") val duration: String,
    @SerializedName("direction_id") val directionId: Int,
    @SerializedName("flights") val flights: List<FlightRef>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FlightOptionRef> {
        override fun createFromParcel(parcel: Parcel): FlightOptionRef {
            // The non-null assertion makes a null duration in the parcel throw here.
            val duration = parcel.readString()!!
            val directionId = parcel.readInt()
            // Flights are stored as a count followed by each flight's fields
            val size = parcel.readInt()
            // Presized to the stored count; a count of 0 yields an empty list.
            val flights = ArrayList<FlightRef>(size)
            for (index in 0 until size) {
                flights.add(FlightRef.CREATOR.createFromParcel(parcel))
            }
            return FlightOptionRef(
                duration,
                directionId,
                flights
            )
        }

        override fun newArray(size: Int): Array<FlightOptionRef?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        parcel.writeInt(directionId)
        parcel.writeInt(flights.size)
        for (flight in flights) {
            // Flights are nested inline, not as separate parcelables, so FlightRef's read and
            // write field orders must stay in step or every later flight is misread.
            flight.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
