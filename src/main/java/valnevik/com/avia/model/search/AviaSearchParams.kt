/*
 * Holds the parameters of one flight search: the two locations, the dates, the passengers, the
 * cabin class and two flags. It is built from best-price data, from a HashMap or from a Bundle,
 * and it moves between Android components as a Parcelable. Passenger counts are packed into one
 * colon-separated string, which is parsed again on every count request.
 */
package valnevik.com.avia.model.search

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import valnevik.com.util.StringUtil

import com.valnevik.R
import com.valnevik.database.models.Location

data class AviaSearchParams(val sourceLocation: Location?,
                            val destinationLocation: Location?,
                            var dateTo: String,
                            var dateBack: String? = null,
                            val passengers: String = DEFAULT_PASSENGERS,
                            val bookClass: Int = DEFAULT_BOOK_CLASS,
                            val polthanoseEnabled: Boolean = false,
                            val fromPriceNotification: Boolean = false) : Parcelable {

    /**
     * Only a null or empty dateBack makes the trip one-way.
     */
    val isOneWay: Boolean
        get() = dateBack.isNullOrEmpty()

    /**
     * Each count splits passengers again. The default "1:0:0:0" gives 1 + 0 + 0 + 0 = 1.
     */
    fun getPassengerCount(): Int {
        return getAdultCount() + getChildCount() + getInfantCount() + getYouthCount()
    }

    /**
     * Takes field 0 of passengers split on colons. A string that is missing a field or holds a
     * non-numeric field throws instead of returning a count.
     */
    fun getAdultCount(): Int {
        return passengers.split(":")[ADULTS_INDEX].toInt()
    }

    fun getChildCount(): Int {
        return passengers.split(":")[CHILDS_INDEX].toInt()
    }

    fun getInfantCount(): Int {
        return passengers.split(":")[INFANTS_INDEX].toInt()
    }

    /**
     * Youths sit in the fourth field, so a three-field string such as "2:1:0" throws here and in
     * getPassengerCount.
     */
    fun getYouthCount(): Int {
        return passengers.split(":")[YOUTHS_INDEX].toInt()
    }

    fun getCabinClass(): String {
        // Only bookClass 2 gives "E". Every other value, including 1, gives "B".
        return if (bookClass == 2) "E" else "B"
    }

    // UI methods
    fun getBookClassInfo(): Int {
        // Only bookClass 1 picks the business label. Any other value, the default 2 included,
        // picks economy.
        return if (bookClass == 1) R.string.business_class else R.string.economy_class
    }

    companion object {
        /**
         * Passengers and class keep their defaults and fromPriceNotification stays false.
         * searchToDate becomes the return date, so a null or empty value makes the search one-way.
         */
        fun createFromBestPriceData(bestPriceData: BestPriceData, polthanoseEnabled: Boolean): AviaSearchParams {
            return AviaSearchParams(
                    bestPriceData.sourceLocation,
                    bestPriceData.destinationLocation,
                    bestPriceData.searchFromDate,
                    bestPriceData.searchToDate,
                    polthanoseEnabled = polthanoseEnabled
            )
        }

        @JvmStatic
        fun deserializeFrom(map: HashMap<String, Any>): AviaSearchParams {
            // The city code fills both code slots of each Location. The casts expect date_to and
            // flight_mode to be present. A flight_mode of 2 adds the return date, and any other
            // value leaves the trip one-way.
            return AviaSearchParams(
                    Location(
                            map[ARG_SOURCE_CITY] as String,
                            null,
                            map[ARG_SOURCE_CITY_CODE] as String,
                            map[ARG_SOURCE_CITY_CODE] as String),
                    Location(
                            map[ARG_DESTINATION_CITY] as String,
                            null,
                            map[ARG_DESTINATION_CITY_CODE] as String,
                            map[ARG_DESTINATION_CITY_CODE] as String),
                    map[ARG_DATE_TO]!! as String,
                    if ((map[ARG_FLIGHT_MODE] as Int) == 2) map[ARG_DATE_BACK] as String else null
            )
        }

        /**
         * Works like the map version, except that a missing flight_mode reads as 0, which gives a
         * one-way search, and fromPriceNotification is set to true.
         */
        fun deserializeFrom(extras: Bundle): AviaSearchParams {
            return AviaSearchParams(
                    Location(
                            extras.getString(ARG_SOURCE_CITY),
                            null,
                            extras.getString(ARG_SOURCE_CITY_CODE),
                            extras.getString(ARG_SOURCE_CITY_CODE)),
                    Location(
                            extras.getString(ARG_DESTINATION_CITY),
                            null,
                            extras.getString(ARG_DESTINATION_CITY_CODE),
                            extras.getString(ARG_DESTINATION_CITY_CODE)),
                    extras.getString(ARG_DATE_TO)!!,
                    if (extras.getInt(ARG_FLIGHT_MODE) == 2) extras.getString(ARG_DATE_BACK) else null,
                                fromPriceNotification = true,
                )
        }

        private const val ARG_SOURCE_CITY = "source_city"
        private const val ARG_DESTINATION_CITY = "destination_city"
        private const val ARG_SOURCE_CITY_CODE = "source_city_code"
        private const val ARG_DESTINATION_CITY_CODE = "destination_city_code"
        private const val ARG_DATE_TO = "date_to"
        private const val ARG_DATE_BACK = "date_back"
        private const val ARG_FLIGHT_MODE = "flight_mode"
        private const val ADULTS_INDEX = 0
        private const val CHILDS_INDEX = 1
        private const val INFANTS_INDEX = 2
        private const val YOUTHS_INDEX = 3
        /**
         * The fields follow the adult, child, infant and youth index order, so the default is one
         * adult and nobody else.
         */
        private const val DEFAULT_PASSENGERS = "1:0:0:0"
        private const val DEFAULT_BOOK_CLASS = 2

        @JvmField
        val CREATOR: Parcelable.Creator<AviaSearchParams> = object : Parcelable.Creator<AviaSearchParams> {
            // Reads the fields in the same order that writeToParcel writes them. dateTo and
            // passengers are asserted non-null, and each flag is true when its int is nonzero.
            override fun createFromParcel(parcel: Parcel): AviaSearchParams {
                return AviaSearchParams(
                        parcel.readParcelable(AviaSearchParams::class.java.classLoader),
                        parcel.readParcelable(AviaSearchParams::class.java.classLoader),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AviaSearchParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sourceLocation, flags)
        parcel.writeParcelable(destinationLocation, flags)
        parcel.writeString(dateTo)
        parcel.writeString(dateBack)
        parcel.writeString(passengers)
        parcel.writeInt(bookClass)
        // Flags are written as 1 or 0 to match the != 0 checks in createFromParcel.
        parcel.writeInt(if (polthanoseEnabled) 1 else 0)
        parcel.writeInt(if (fromPriceNotification) 1 else 0)
    }

    val searchCities: String
        get() = StringUtil.getCitiesInfo(sourceLocation, destinationLocation, !isOneWay)
    val searchDates: String
        get() = StringUtil.getSearchDates(dateTo, dateBack)


}
