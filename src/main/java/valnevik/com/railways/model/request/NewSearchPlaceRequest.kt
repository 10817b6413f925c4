/*
 * Search request that Gson sends as JSON and Android passes between components as a Parcelable.
 * Gson skips the @Transient fields, but writeToParcel and Creator keep all nine fields in one
 * shared order.
 */
package valnevik.com.railways.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewSearchPlaceRequest(
    @SerializedName("station_from")
    val stationFrom: String,
    @SerializedName("station_to")
    val stationTo: String,
    @SerializedName("admin_departure_datetime")
    val adminDepartureDateTime: String,
    @Transient
    val adminArrivalDateTime: String,
    @SerializedName("train_num")
    val trainNum: String,
    @SerializedName("is_transit")
    val isTransit: Int,
    @Transient
    val duration: String,
    @Transient
    var searchPlaceId: Int? = null,
    @Transient
    var serviceType: String? = null
) : Parcelable {

    val formattedDuration: String
        get() {
            // Eight-character durations get a "0." prefix, so "12:30:00" becomes "0.12:30:00"; in
            // any other duration each space becomes a dot.
            return if (duration.length == 8) "0.$duration"
            else duration.replace(" ", ".")
        }

    /**
     * Creator reads the fields back in exactly this order, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stationFrom)
        parcel.writeString(stationTo)
        parcel.writeString(adminDepartureDateTime)
        parcel.writeString(adminArrivalDateTime)
        parcel.writeString(trainNum)
        parcel.writeInt(isTransit)
        parcel.writeString(duration)
        // Presence flag followed by the value when set
        val searchPlaceId = searchPlaceId
        if (searchPlaceId != null) {
            parcel.writeInt(1)
            parcel.writeInt(searchPlaceId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(serviceType)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<NewSearchPlaceRequest> {
        override fun createFromParcel(parcel: Parcel): NewSearchPlaceRequest {
            // The !! calls throw if a required string comes back null; the flag Int decides
            // whether searchPlaceId is read.
            return NewSearchPlaceRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewSearchPlaceRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when it unparcels
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewSearchPlaceRequest> = Creator()
    }
}
