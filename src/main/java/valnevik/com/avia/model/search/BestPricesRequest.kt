/*
 * Mutable, parcelable set of search filters for a best-prices query that is flattened into a
 * string map for the request. Every field starts null except flightMode, which starts at one-way.
 * The caller sets fields, may call switchDirection, then reads requestParams. writeToParcel and
 * the Parcel constructor must keep the same eight-field order, and CREATOR relies on that
 * constructor to rebuild instances.
 */
package valnevik.com.avia.model.search

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef

class BestPricesRequest() : Parcelable {

    var startLocation: String? = null
    var destinationLocation: String? = null
    var period: String? = null
    var tripDuration: String? = null
    var budgetAmount: String? = null
    /**
     * Holds "1" for one-way or "2" for round trip, the two values listed in Direction.
     */
    var flightMode: String? = DIRECTION_ONE_WAY
    var visaBorder: String? = null
    var visaFree: String? = null

    /**
     * Builds a new map on each read with all eight keys present. For example, with only
     * startLocation set to "MOW", city_1 maps to "MOW" and the other seven keys map to "".
     */
    val requestParams: Map<String, String> get() {
        val params = HashMap<String, String>()
        with(params) {
            put("city_1", startLocation ?: "")
            put("city_2", destinationLocation ?: "")
            put("period", period  ?: "")
            put("trip_duration", tripDuration ?: "")
            put("amount", budgetAmount ?: "")
            put("flight_mode", flightMode ?: "")
            put("visa_border", visaBorder ?: "")
            put("visa_free", visaFree ?: "")
        }
        return params
    }

    /**
     * Toggles between the two modes; any value other than "1", including null, becomes one-way.
     */
    fun switchDirection() {
        flightMode = when (flightMode) {
            DIRECTION_ONE_WAY -> DIRECTION_ROUNDTRIP
            else -> DIRECTION_ONE_WAY
        }
    }

    val isOneWay: Boolean
        get() = flightMode == DIRECTION_ONE_WAY

    /**
     * Nulls are written as they are, and this order must match the reads in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(startLocation)
            writeString(destinationLocation)
            writeString(period)
            writeString(tripDuration)
            writeString(budgetAmount)
            writeString(flightMode)
            writeString(visaBorder)
            writeString(visaFree)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Reads in writeToParcel's order; a null that was written comes back null, so flightMode can
     * be null here.
     */
    constructor(parcel: Parcel) : this() {
        with(parcel) {
            startLocation = readString()
            destinationLocation = readString()
            period = readString()
            tripDuration = readString()
            budgetAmount = readString()
            flightMode = readString()
            visaBorder = readString()
            visaFree = readString()
        }
    }

    override fun toString(): String {
        return "BestPricesRequest(startLocation=$startLocation, destinationLocation=$destinationLocation, period=$period, tripDuration=$tripDuration, budgetAmount=$budgetAmount, flightMode=$flightMode, visaBorder=$visaBorder, visaFree=$visaFree)"
    }

    companion object {
        const val YES = "1"
        const val NO = "0"

        private const val DIRECTION_ONE_WAY = "1"
        private const val DIRECTION_ROUNDTRIP = "2"

        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR = object : Parcelable.Creator<BestPricesRequest> {
            /**
             * Create a new instance of the Parcelable class, instantiating it
             * from the given Parcel whose data had previously been written by
             * [Parcelable.writeToParcel].
             *
             * @param source The Parcel to read the object's data from.
             * @return Returns a new instance of the Parcelable class.
             */
            override fun createFromParcel(source: Parcel): BestPricesRequest {
                return BestPricesRequest(source)
            }

            override fun newArray(size: Int): Array<BestPricesRequest?>  {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Source-only marker limiting a String to the two direction constants; nothing in this class
     * is annotated with it.
     */
    @StringDef(DIRECTION_ONE_WAY, DIRECTION_ROUNDTRIP)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Direction
}
