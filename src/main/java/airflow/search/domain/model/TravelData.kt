/*
 * Holds one flight search's route, dates, cabin class and passenger counts, and turns them into
 * compact strings that serve as search keys. toString joins the route, the departure date, and
 * (for a round trip) the reverse route and return date, then the four counts and a one-letter
 * cabin code, with no separators. The two one-way helpers build the same shape for a single leg.
 * equals and hashCode cover all nine fields, with DateInfo compared by value, so separately built
 * searches with equal values match.
 */
package airflow.search.domain.model

class TravelData (
    val originCity : String,
    val destinationCity : String,
    val departureDateInfo : DateInfo,
    val arrivalDateInfo : DateInfo?,
    val cabinClass: CabinClass,
    val adultCount : Int,
    val childCount : Int,
    val infantCount : Int,
    val youthCount : Int,
) {

    /**
     * Builds the return leg alone: the route is reversed and the arrival date takes the place of
     * the departure date.
     */
    fun makeOneWayFromArrivalDirection(): String = "${this.destinationCity}-${this.originCity}${this.arrivalDateInfo}$adultCount$childCount$infantCount$youthCount${this.cabinClass.classNameShort}"

    fun makeOneWayFromOriginDirection(): String = "${this.originCity}-${this.destinationCity}${this.departureDateInfo}$adultCount$childCount$infantCount$youthCount${this.cabinClass.classNameShort}"

    /**
     * A round trip is chosen whenever arrivalDateInfo is non-null. For example, one adult flying
     * economy one way from A to B gives "A-B", then the date digits, then "1000E".
     */
    override fun toString(): String =
        arrivalDateInfo?.let {
            "${this.originCity}-${this.destinationCity}" +
                    "${this.departureDateInfo}" +
                    "${this.destinationCity}-${this.originCity}" +
                    "$arrivalDateInfo" +
                    "$adultCount" +
                    "$childCount" +
                    "$infantCount" +
                    "$youthCount" +
                    "${this.cabinClass.classNameShort}"
        } ?:
        "${this.originCity}-${this.destinationCity}" +
                "$departureDateInfo" +
                "$adultCount" +
                "$childCount" +
                "$infantCount" +
                "$youthCount" +
                "${this.cabinClass.classNameShort}"

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other is TravelData -> when {
                this.originCity == other.originCity &&
                        this.destinationCity == other.destinationCity &&
                        this.departureDateInfo == other.departureDateInfo &&
                        this.arrivalDateInfo == other.arrivalDateInfo &&
                        this.cabinClass == other.cabinClass &&
                        this.adultCount == other.adultCount &&
                        this.childCount == other.childCount &&
                        this.infantCount == other.infantCount &&
                        this.youthCount == other.youthCount -> true
                else -> false
            }
            else -> false
        }

    /**
     * Uses the usual 31-multiplier fold over the same fields equals compares, so equal objects
     * hash alike. A missing arrival date contributes 0.
     */
    override fun hashCode(): Int {
        var result = originCity.hashCode()
        result = 31 * result + destinationCity.hashCode()
        result = 31 * result + departureDateInfo.hashCode()
        result = 31 * result + (arrivalDateInfo?.hashCode() ?: 0)
        result = 31 * result + cabinClass.hashCode()
        result = 31 * result + adultCount
        result = 31 * result + childCount
        result = 31 * result + infantCount
        result = 31 * result + youthCount
        return result
    }

    class DateInfo(
        val day : String,
        val month : String,
        val year : String
    ){
        /**
         * Orders the date as year, month, day with no separators, so the string keeps whatever
         * padding the fields already have.
         */
        override fun toString(): String = "$year$month$day"

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other is DateInfo -> when {
                    this.day == other.day &&
                            this.month == other.month &&
                            this.year == other.year -> true
                    else -> false
                }
                else -> false
            }

        override fun hashCode(): Int {
            var result = day.hashCode()
            result = 31 * result + month.hashCode()
            result = 31 * result + year.hashCode()
            return result
        }
    }

    enum class CabinClass(val classNameShort : String){
        ECONOMY("E"),
        BUSINESS("B");

        companion object{
            /**
             * Only the exact string "B" gives BUSINESS. Any other input, including "b" or an empty
             * string, falls back to ECONOMY.
             */
            fun configureCabinClass(value: String): CabinClass =
                when(value) {
                    "B" -> BUSINESS
                    else -> ECONOMY
                }
        }
    }
}
