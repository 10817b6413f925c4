package valnevik.com.airflow.search.domain.model

import android.os.Parcel
import android.os.Parcelable
import valnevik.com.airflow.search.presentation.model.CabinClass
import com.galnemex.extensionkit.addDay
import com.galnemex.extensionkit.getDigit
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Parcelable is written by hand, so the write and read orders in each class must stay in step.
 * departureDateInfo defaults to tomorrow, computed each time an instance is created without it.
 */
@Serializable
data class SearchData(
    val departureLocation: Location? = null,
    val arrivalLocation: Location? = null,
    val departureDateInfo: String? = Date().addDay(1).toString(format = "yyyy-MM-dd"),
    val arrivalDateInfo: String? = null,
    val cabinClass: CabinClass = CabinClass.ECONOMY,
    val adultCount: Int = 1,
    val childCount: Int = 0,
    val infantCount: Int = 0,
    val youthCount: Int = 0,
) : Parcelable {

    /**
     * A nonzero youthCount replaces the sum of the other counts. For example, adults 2, children
     * 1, infants 0 and youth 0 give 3, while youth 2 gives 2 whatever the other counts are.
     */
    val passengersCount: Int
        get() = if (youthCount > 0) youthCount else adultCount + childCount + infantCount

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly; each nullable Location is preceded by
     * a 1/0 presence flag so the reader knows whether to read it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        departureLocation?.let { location ->
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        arrivalLocation?.let { location ->
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(departureDateInfo)
        parcel.writeString(arrivalDateInfo)
        // The enum is stored by name and restored with valueOf, so renaming a CabinClass constant
        // breaks reading parcels written before the rename.
        parcel.writeString(cabinClass.name)
        parcel.writeInt(adultCount)
        parcel.writeInt(childCount)
        parcel.writeInt(infantCount)
        parcel.writeInt(youthCount)
    }

    @Serializable
    data class Location(
        val code: String,
        val cityName: String,
        val cityNameEng: String? = null,
        val cityNameRus: String? = null,
        val cityNameKaz: String? = null,
        val country: Country,
        val selectedAirport: Airport? = null
    ) : Parcelable {

        /**
         * The airport code is appended to the city code without a separator. For example, city
         * "ABC" with airport "DEF" gives "ABCDEF", and with no airport it gives "ABC".
         */
        val combinedIataCode: String
            get() = selectedAirport?.run {
                this@Location.code + this.code
            } ?: code

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(cityName)
            parcel.writeString(cityNameEng)
            parcel.writeString(cityNameRus)
            parcel.writeString(cityNameKaz)
            country.writeToParcel(parcel, 0)
            selectedAirport?.let { airport ->
                parcel.writeInt(1)
                airport.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                // code and cityName must have been written non-null; a null here throws on `!!`.
                return Location(
                    code = parcel.readString()!!,
                    cityName = parcel.readString()!!,
                    cityNameEng = parcel.readString(),
                    cityNameRus = parcel.readString(),
                    cityNameKaz = parcel.readString(),
                    country = Country.createFromParcel(parcel),
                    selectedAirport = if (parcel.readInt() != 0) Airport.createFromParcel(parcel)
                    else null
                )
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class Airport(
        val code: String,
        val airportName: String,
        val airportNameEng: String? = null,
        val airportNameRus: String? = null,
        val airportNameKaz: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(airportName)
            parcel.writeString(airportNameEng)
            parcel.writeString(airportNameRus)
            parcel.writeString(airportNameKaz)
        }

        companion object CREATOR : Parcelable.Creator<Airport> {
            override fun createFromParcel(parcel: Parcel): Airport {
                return Airport(
                    code = parcel.readString()!!,
                    airportName = parcel.readString()!!,
                    airportNameEng = parcel.readString(),
                    airportNameRus = parcel.readString(),
                    airportNameKaz = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Airport?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class Country(
        val code: String,
        val countryName: String,
        val countryNameEng: String? = null,
        val countryNameRus: String? = null,
        val countryNameKaz: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(countryName)
            parcel.writeString(countryNameEng)
            parcel.writeString(countryNameRus)
            parcel.writeString(countryNameKaz)
        }

        companion object CREATOR : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(
                    code = parcel.readString()!!,
                    countryName = parcel.readString()!!,
                    countryNameEng = parcel.readString(),
                    countryNameRus = parcel.readString(),
                    countryNameKaz = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchData> {
        /**
         * Reads in the same order writeToParcel writes; a reorder on either side shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel) = SearchData(
            departureLocation = if (parcel.readInt() != 0) Location.createFromParcel(parcel)
            else null,
            arrivalLocation = if (parcel.readInt() != 0) Location.createFromParcel(parcel)
            else null,
            departureDateInfo = parcel.readString(),
            arrivalDateInfo = parcel.readString(),
            cabinClass = CabinClass.valueOf(parcel.readString()!!),
            adultCount = parcel.readInt(),
            childCount = parcel.readInt(),
            infantCount = parcel.readInt(),
            youthCount = parcel.readInt()
        )

        override fun newArray(size: Int): Array<SearchData?> {
            return arrayOfNulls(size)
        }

        // Parses a search hash: origin code, destination code, departure date,
        // optional return date (only in 35-char hashes), passenger digits and cabin class.
        fun createSearchData(hashCode: String): SearchData {
            // Only a 35-character hash carries a return date, at indexes 22..29; any other length
            // yields a one-way search with a null arrivalDateInfo.
            val arrivalDigits =
                hashCode.takeIf { it.length == 35 }?.slice(range = ARRIVAL_DATE_INT_RANGE)

            // The departure date occupies indexes 7..14 as yyyyMMdd, so a hash shorter than 15
            // characters fails here. It is reformatted to the yyyy-MM-dd form used by
            // departureDateInfo.
            val departureDate = hashCode.slice(range = DEPARTURE_DATE_INT_RANGE)
                .toDate(format = "yyyyMMdd")
                .toString(format = "yyyy-MM-dd")

            val arrivalDate =
                arrivalDigits?.toDate(format = "yyyyMMdd")?.toString(format = "yyyy-MM-dd")

            // The last five characters are adult, child, infant and youth digits, then the cabin
            // class. Each count is a single character, so it covers only 0..9.
            val adultPassengersCount = hashCode.takeLast(5).first().getDigit()
            val childPassengersCount = hashCode.takeLast(4).first().getDigit()
            val infantPassengersCount = hashCode.takeLast(3).first().getDigit()
            val youthPassengersCount = hashCode.takeLast(2).first().getDigit()

            // Locations built from a hash carry only their codes; city and country names stay
            // empty.
            return SearchData(
                departureLocation = Location(
                    code = hashCode.take(3),
                    cityName = "",
                    country = Country("", "")
                ),
                arrivalLocation = Location(
                    code = hashCode.slice(range = DESTINATION_CITY),
                    cityName = "",
                    country = Country("", "")
                ),
                departureDateInfo = departureDate,
                arrivalDateInfo = arrivalDate,
                cabinClass = CabinClass.configureCabinClass(hashCode.last().toString()),
                adultCount = adultPassengersCount,
                childCount = childPassengersCount,
                infantCount = infantPassengersCount,
                youthCount = youthPassengersCount
            )
        }

        /**
         * Index 3, between the origin code (0..2) and the destination code (4..6), is skipped.
         */
        @JvmField
        val DESTINATION_CITY = 4..6
        @JvmField
        val DEPARTURE_DATE_INT_RANGE = 7..14
        @JvmField
        val ARRIVAL_DATE_INT_RANGE = 22..29
    }
}
