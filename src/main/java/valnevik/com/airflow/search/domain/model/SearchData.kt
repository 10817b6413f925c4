/*
 * Holds the state of a flight search and moves it between Android parcels, a compact search hash
 * and other models. SearchData keeps both locations, dates as "yyyy-MM-dd" strings, a cabin class
 * and four passenger counts. It and its nested Location, Airport and Country types each write
 * themselves to a Parcel by hand, and each CREATOR reads the fields back in exactly the written
 * order. The companion parses a fixed-layout hash string into a new SearchData. Top-level mapper
 * lambdas convert to and from City, LocationResult and TravelData, and searchDataReducer turns
 * each SearchAction into a fresh copy of the state.
 */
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
import airflow.cities.domain.model.City
import airflow.search.domain.model.TravelData
import valnevik.com.airflow.locationsearch.domain.model.DirectionType
import valnevik.com.airflow.presentation.ui.view.calendarview.SelectionDateType
import valnevik.com.airflow.search.extension.isBeforeWithoutTimePortion
import valnevik.com.airflow.search.presentation.viewmodel.SearchAction
import com.galnemex.extensionkit.getDayOfMonth
import com.galnemex.extensionkit.getMonthOfYear
import com.galnemex.extensionkit.getYearOfDate

/**
 * Immutable state; every change goes through copy in searchDataReducer. The default departure date
 * is computed from the current Date each time the constructor runs without one, passed through
 * addDay(1) and formatted as yyyy-MM-dd. Both nullable locations start empty and the return date
 * starts null.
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
     * A positive youth count takes precedence over the other three counts. For example, adult 2,
     * child 1, infant 1, youth 0 gives 4, while youth 3 gives 3 whatever the others hold.
     * searchDataReducer keeps the two groups apart by zeroing one side on each SavePassengers.
     */
    val passengersCount: Int
        get() = if (youthCount > 0) youthCount else adultCount + childCount + infantCount

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match CREATOR.createFromParcel field for field. That order is departure
     * flag and location, arrival flag and location, the two date strings, the cabin class name,
     * then adult, child, infant and youth counts. Reordering either side misaligns every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable nested object is written as a 1 followed by its fields, or as a lone 0 when
        // absent. The reader takes any non-zero int as present.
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
        // The enum is stored by name and restored with valueOf. A constant renamed between write
        // and read makes valueOf throw IllegalArgumentException.
        parcel.writeString(cabinClass.name)
        parcel.writeInt(adultCount)
        parcel.writeInt(childCount)
        parcel.writeInt(infantCount)
        parcel.writeInt(youthCount)
    }

    /**
     * One end of the route: an IATA-style city code, localized city names, a required country and
     * an optional chosen airport.
     */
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
         * Joins the city code with the selected airport's code when an airport is set, otherwise
         * returns the city code alone. For example, city "AAA" with airport "BBB" gives "AAABBB".
         * searchDataToTravelDataMapper sends this value as origin and destination.
         */
        val combinedIataCode: String
            get() = selectedAirport?.run {
                // Inside run, a bare code would resolve to Airport.code, so the qualified receiver
                // is needed to reach the city's code.
                this@Location.code + this.code
            } ?: code

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes code, cityName, the three localized names, the country inline with no flag
         * because it is non-null, then a presence flag and the optional airport.
         */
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
                // Reads in the same order as writeToParcel. The !! on code and cityName holds
                // because those properties are non-null, so the writer never stores null for them.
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

    /**
     * Airport chosen within a city, with a code, a required display name and optional localized
     * names.
     */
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

        /**
         * Five strings in fixed order, mirrored by createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(airportName)
            parcel.writeString(airportNameEng)
            parcel.writeString(airportNameRus)
            parcel.writeString(airportNameKaz)
        }

        companion object CREATOR : Parcelable.Creator<Airport> {
            /**
             * The !! on code and airportName relies on writeToParcel always writing their non-null
             * values first.
             */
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

    /**
     * Country of a Location, with a code, a required name and optional localized names. It is
     * always written inline with no presence flag.
     */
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

        /**
         * Five strings in fixed order, mirrored by createFromParcel below.
         */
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

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * mechanism looks up on the class.
     */
    companion object CREATOR : Parcelable.Creator<SearchData> {
        /**
         * Consumes the ints and strings in the order writeToParcel produced them. Each location is
         * read only after its presence int is non-zero.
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
            // Only a hash of exactly 35 characters carries a return date, at inclusive indices
            // 22..29, which are eight yyyyMMdd characters. Any other length leaves the return date
            // null.
            val arrivalDigits =
                hashCode.takeIf { it.length == 35 }?.slice(indices = ARRIVAL_DATE_INT_RANGE)

            // Indices 7..14 hold the departure date as eight yyyyMMdd characters. The date is
            // reformatted to the yyyy-MM-dd form used everywhere else in SearchData.
            val departureDate = hashCode.slice(indices = DEPARTURE_DATE_INT_RANGE)
                .toDate(format = "yyyyMMdd")
                .toString(format = "yyyy-MM-dd")

            val arrivalDate =
                arrivalDigits?.toDate(format = "yyyyMMdd")?.toString(format = "yyyy-MM-dd")

            // The last five characters are read from the end, so they work for any hash length.
            // For length n, index n-5 is the adult digit, n-4 child, n-3 infant and n-2 youth, and
            // the final character selects the cabin class. A tail of "2100" plus the cabin
            // character gives 2 adults, 1 child and no infants or youths.
            val adultPassengersCount = hashCode.takeLast(5).first().getDigit()
            val childPassengersCount = hashCode.takeLast(4).first().getDigit()
            val infantPassengersCount = hashCode.takeLast(3).first().getDigit()
            val youthPassengersCount = hashCode.takeLast(2).first().getDigit()

            // The hash supplies only the codes: origin from indices 0..2 and destination from
            // 4..6. City and country names are left as empty strings, and no airport is set.
            return SearchData(
                departureLocation = Location(
                    code = hashCode.take(3),
                    cityName = "",
                    country = Country("", "")
                ),
                arrivalLocation = Location(
                    code = hashCode.slice(indices = DESTINATION_CITY),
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

        @JvmField
        val DESTINATION_CITY = 4..6
        @JvmField
        val DEPARTURE_DATE_INT_RANGE = 7..14
        @JvmField
        val ARRIVAL_DATE_INT_RANGE = 22..29
    }
}

/**
 * Builds a Location from a City and an optional airport. The country's isoCode becomes
 * Country.code, and the airport is converted through airportMapper only when present.
 */
val searchDataToAirflowLocationMapper:(City, City.Airport?) -> SearchData.Location = {city, airport ->
    SearchData.Location(
        code = city.iataCode,
        cityName = city.cityName,
        cityNameEng = city.cityNameEng,
        cityNameRus = city.cityNameRus,
        cityNameKaz = city.cityNameKaz,
        country = SearchData.Country(
            code = city.country.isoCode,
            countryName = city.country.countryName,
            countryNameEng = city.country.countryNameEng,
            countryNameRus = city.country.countryNameRus,
            countryNameKaz = city.country.countryNameKaz,
        ),
        selectedAirport = airport?.let { airportMapper(airport) }
    )
}

/**
 * Maps a City.Airport's iata and name fields onto SearchData.Airport.
 */
val airportMapper:(City.Airport) -> SearchData.Airport = { airport ->
    SearchData.Airport(
        code = airport.iata,
        airportName = airport.airportName,
        airportNameEng = airport.airportNameEng,
        airportNameKaz = airport.airportNameKaz,
        airportNameRus = airport.airportNameRus
    )

}

/**
 * Splits each yyyy-MM-dd string into zero-padded day and month strings for TravelData. The month
 * is one more than getMonthOfYear's result, and a missing date gives day and month 0.
 */
val searchDataToTravelDataMapper: (SearchData) -> TravelData = { searchData ->

    val departureMonth = searchData.departureDateInfo?.toDate("yyyy-MM-dd")?.getMonthOfYear()?.let {
        // If getMonthOfYear returns 2, this gives 3, which the padding below turns into "03". A
        // single-digit day such as 7 likewise becomes "07".
        it + 1
    } ?: 0

    val arrivalMonth = searchData.arrivalDateInfo?.toDate("yyyy-MM-dd")?.getMonthOfYear()?.let {
        it + 1
    }?:0

    val departureDay = searchData.departureDateInfo?.toDate("yyyy-MM-dd")?.getDayOfMonth()?:0

    val arrivalDay = searchData.arrivalDateInfo?.toDate("yyyy-MM-dd")?.getDayOfMonth()?:0

    TravelData(
        originCity = searchData.departureLocation?.combinedIataCode ?:"",
        destinationCity = searchData.arrivalLocation?.combinedIataCode ?: "",
        departureDateInfo = TravelData.DateInfo(
            day = "${if(departureDay<10) "0$departureDay" else "$departureDay" }",
            month = "${ if( departureMonth < 10 ) "0$departureMonth" else "$departureMonth" }",
            year = searchData.departureDateInfo?.toDate("yyyy-MM-dd")?.getYearOfDate().toString()
        ),
        arrivalDateInfo = if(searchData.arrivalDateInfo!=null) {
            // Built only when a return date exists. The null check smart-casts arrivalDateInfo, so
            // toDate is called without a safe call.
            TravelData.DateInfo(
                day = "${if(arrivalDay<10) "0$arrivalDay" else "$arrivalDay" }",
                month = "${if(arrivalMonth< 10) "0$arrivalMonth" else "$arrivalMonth" }",
                year = searchData.arrivalDateInfo.toDate("yyyy-MM-dd").getYearOfDate().toString()
            )
        } else null,
        cabinClass = TravelData.CabinClass.configureCabinClass(searchData.cabinClass.cabinClass),
        adultCount = searchData.adultCount,
        childCount = searchData.childCount,
        infantCount = searchData.infantCount,
        youthCount = searchData.youthCount
    )
}


/**
 * Converts both ends into LocationResult.City values. An absent location or country produces empty
 * code and name strings instead of null, while the localized names and airport stay nullable.
 */
val searchDataToLocationResultMapper: (SearchData) -> LocationResult.Route = { searchData ->

    LocationResult.Route(
        departureLocation = LocationResult.City(
            code = searchData.departureLocation?.code?:"",
            cityName = searchData.departureLocation?.cityName?:"",
            cityNameRus = searchData.departureLocation?.cityNameRus,
            cityNameEng = searchData.departureLocation?.cityNameEng,
            cityNameKaz = searchData.departureLocation?.cityNameKaz,
            airport = searchData.departureLocation?.selectedAirport?.let { airport ->
                LocationResult.Airport(
                    code = airport.code,
                    airportName = airport.airportName,
                    airportNameKaz = airport.airportNameKaz,
                    airportNameEng = airport.airportNameEng,
                    airportNameRus = airport.airportNameRus
                )
            },
            country = LocationResult.Country(
                code = searchData.departureLocation?.country?.code?:"",
                countryName = searchData.departureLocation?.country?.countryName?:"",
                countryNameRus = searchData.departureLocation?.country?.countryNameRus,
                countryNameEng = searchData.departureLocation?.country?.countryNameEng,
                countryNameKaz = searchData.departureLocation?.country?.countryNameKaz
            )
        ),
        arrivalLocation = LocationResult.City(
            code = searchData.arrivalLocation?.code?:"",
            cityName = searchData.arrivalLocation?.cityName?:"",
            cityNameRus = searchData.arrivalLocation?.cityNameRus,
            cityNameEng = searchData.arrivalLocation?.cityNameEng,
            cityNameKaz = searchData.arrivalLocation?.cityNameKaz,
            airport = searchData.arrivalLocation?.selectedAirport?.let { airport ->
                LocationResult.Airport(
                    code = airport.code,
                    airportName = airport.airportName,
                    airportNameKaz = airport.airportNameKaz,
                    airportNameEng = airport.airportNameEng,
                    airportNameRus = airport.airportNameRus
                )
            },
            country = LocationResult.Country(
                code = searchData.arrivalLocation?.country?.code?:"",
                countryName = searchData.arrivalLocation?.country?.countryName?:"",
                countryNameRus = searchData.arrivalLocation?.country?.countryNameRus,
                countryNameEng = searchData.arrivalLocation?.country?.countryNameEng,
                countryNameKaz = searchData.arrivalLocation?.country?.countryNameKaz
            )
        )
    )
}

/**
 * Picks one side of a route by direction and converts it back into a Location, carrying over the
 * country and the optional airport.
 */
val routeToLocationMapper: (DirectionType, LocationResult.Route) -> SearchData.Location = { directionType, route ->
    when(directionType){
        DirectionType.DEPARTURE -> {
            SearchData.Location(
                cityName = route.departureLocation.cityName,
                cityNameRus = route.departureLocation.cityNameRus,
                cityNameKaz = route.departureLocation.cityNameKaz,
                cityNameEng = route.departureLocation.cityNameEng,
                code = route.departureLocation.code,
                country = SearchData.Country(
                    code = route.departureLocation.country.code,
                    countryName = route.departureLocation.country.countryName,
                    countryNameEng = route.departureLocation.country.countryNameEng,
                    countryNameKaz = route.departureLocation.country.countryNameKaz,
                    countryNameRus = route.departureLocation.country.countryNameRus
                ),
               selectedAirport = route.departureLocation.airport?.let { airport ->
                   SearchData.Airport(
                       code = airport.code,
                       airportName = airport.airportName,
                       airportNameRus = airport.airportNameRus,
                       airportNameKaz = airport.airportNameKaz,
                       airportNameEng = airport.airportNameEng
                   )
               }
            )
        }
        DirectionType.ARRIVAL -> {
            SearchData.Location(
                cityName = route.arrivalLocation.cityName,
                cityNameRus = route.arrivalLocation.cityNameRus,
                cityNameKaz = route.arrivalLocation.cityNameKaz,
                cityNameEng = route.arrivalLocation.cityNameEng,
                code = route.arrivalLocation.code,
                country = SearchData.Country(
                    code = route.arrivalLocation.country.code,
                    countryName = route.arrivalLocation.country.countryName,
                    countryNameEng = route.arrivalLocation.country.countryNameEng,
                    countryNameKaz = route.arrivalLocation.country.countryNameKaz,
                    countryNameRus = route.arrivalLocation.country.countryNameRus
                ),
                selectedAirport = route.arrivalLocation.airport?.let { airport ->
                    SearchData.Airport(
                        code = airport.code,
                        airportName = airport.airportName,
                        airportNameRus = airport.airportNameRus,
                        airportNameKaz = airport.airportNameKaz,
                        airportNameEng = airport.airportNameEng
                    )
                }
            )
        }
    }
}


/**
 * Pure reducer: each handled action returns a new SearchData built from the current state, and
 * unhandled actions return the state unchanged.
 */
val searchDataReducer : (SearchData, SearchAction) -> SearchData = { state, action ->

    when(action){
        is SearchAction.SaveRoute -> {
            // One route replaces both ends together, so a route from the location search keeps
            // origin and destination consistent.
            state.copy(
                departureLocation = routeToLocationMapper(DirectionType.DEPARTURE,action.route),
                arrivalLocation = routeToLocationMapper(DirectionType.ARRIVAL,action.route),
            )
        }
        is SearchAction.SavePassengers -> {
            // Segment position 0 stores adult, child and infant counts and clears youth. Any other
            // position clears those three and stores only youth, so passengersCount never mixes
            // the two groups.
            if(action.result.segmentPosition ==0) {
                state.copy(
                    cabinClass = action.result.cabinClass,
                    adultCount = action.result.adultCount,
                    childCount = action.result.childCount,
                    infantCount = action.result.infantCount,
                    youthCount = 0
                )
            }else{
                    state.copy(
                        cabinClass = action.result.cabinClass,
                        adultCount = 0,
                        childCount = 0,
                        infantCount = 0,
                        youthCount = action.result.youthCount
                    )
            }
        }
        is SearchAction.SaveDate ->{
            // Each branch updates only the chosen date and leaves the other date as it was.
            when(action.selectionDateType){
                SelectionDateType.DEPARTURE_DATE -> {
                    state.copy(
                        departureDateInfo = action.date.toString("yyyy-MM-dd")
                    )
                }
                SelectionDateType.ARRIVAL_DATE -> {
                    state.copy(
                        arrivalDateInfo = action.date.toString("yyyy-MM-dd")
                    )
                }
            }
        }
        is SearchAction.SaveCity -> {
            when(action.type){
                // The picked City and optional airport replace just the selected end.
                DirectionType.DEPARTURE -> {
                    state.copy(
                        departureLocation = searchDataToAirflowLocationMapper(action.location, action.airport)
                    )
                }
                DirectionType.ARRIVAL -> {
                    state.copy(
                        arrivalLocation = searchDataToAirflowLocationMapper(action.location, action.airport)
                    )
                }
            }
        }
        is SearchAction.ExchangeLocations -> {
            // Swaps the two ends without touching the dates or passengers.
            state.copy (
                departureLocation = state.arrivalLocation,
                arrivalLocation = state.departureLocation
            )
        }
        is SearchAction.DeleteArrivalDate -> {
            // Clears the return date only.
            state.copy(
                arrivalDateInfo = null
            )
        }
        is SearchAction.GenerateTripParams -> {
            // Replaces the whole state with the parsed hash, discarding every earlier selection.
            SearchData.createSearchData(action.tripHash)
        }
        is SearchAction.SaveSearchData -> {
            // A saved departure date already in the past moves to tomorrow and drops the return date
            when {
                // A null or unparseable-to-null departure date falls through ?: false and is kept
                // unchanged. A departure that isBeforeWithoutTimePortion reports as before today
                // gets replaced.
                action.searchData.departureDateInfo?.toDate("yyyy-MM-dd")?.isBeforeWithoutTimePortion(Date())
                    ?: false -> action.searchData.copy(
                    departureDateInfo = Date().addDay(1).toString("yyyy-MM-dd"),
                    arrivalDateInfo = null
                )
                else -> action.searchData
            }
        }
        else -> {
            // Actions not listed above leave the state as it is.
            state
        }
    }
}
