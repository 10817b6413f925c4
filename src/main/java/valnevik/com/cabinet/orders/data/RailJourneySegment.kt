/*
 * Holds one rail journey leg's station names and raw date and time strings, and exposes display
 * strings formatted through StringUtil. The leg goes through a Parcel as six strings in
 * constructor order. The derived getters are recomputed on every access rather than stored.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable

import valnevik.com.util.StringUtil

import com.google.gson.annotations.SerializedName

data class RailJourneySegment(
    @SerializedName("departureName")
    val departureName: String,
    @SerializedName("arrivalName")
    val arrivalName: String,
    @SerializedName("departureDate")
    val departureDate: String,
    @SerializedName("departureTime")
    val departureTime: String,
    @SerializedName("arrivalDate")
    val arrivalDate: String,
    @SerializedName("arrivalTime")
    val arrivalTime: String
) : Parcelable {
    /**
     * It is declared in the body, so it is left out of equals, hashCode, copy and toString and is
     * not parceled. Each instance creates its own.
     */
    private val stringUtil = StringUtil()

    val directionInfo: String
        get() = "$departureName - $arrivalName"

    /**
     * Joins each date and time with a space before formatting, then links the departure and
     * arrival results with " - ".
     */
    val timeInfo: String
        get() = stringUtil.getJourneyTime("$departureDate $departureTime") + " - " +
                stringUtil.getJourneyTime("$arrivalDate $arrivalTime")

    val departureDateStr: String
        get() = stringUtil.getJourneyDate(departureDate)

    val arrivalDateStr: String
        get() = stringUtil.getJourneyDate(arrivalDate)

    /**
     * Reads the six strings in the order writeToParcel writes them; any null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departureName)
        parcel.writeString(arrivalName)
        parcel.writeString(departureDate)
        parcel.writeString(departureTime)
        parcel.writeString(arrivalDate)
        parcel.writeString(arrivalTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RailJourneySegment> {
        override fun createFromParcel(parcel: Parcel): RailJourneySegment {
            return RailJourneySegment(parcel)
        }

        override fun newArray(size: Int): Array<RailJourneySegment?> {
            return arrayOfNulls(size)
        }
    }
}
