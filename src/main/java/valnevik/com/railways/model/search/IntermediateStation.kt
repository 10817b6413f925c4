/*
 * Maps one station entry from JSON, keeping the raw time strings private and exposing display
 * versions through computed getters. Each getter is evaluated on every read and replaces a null or
 * empty raw value with "-". The arrival and departure getters also cut the text at the first "+".
 */
package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

/**
 * Станция
 *
 * @property stationCode Код станции
 * @property stationName Название станции
 * @property stationCountry Страна станции
 */
class IntermediateStation {

    @SerializedName("stationCode")
    val stationCode: String? = null

    @SerializedName("stationName")
    val stationName: String? = null

    @SerializedName("stationCountry")
    val stationCountry: String? = null

    /**
     * These vals start as null and are filled by Gson through reflection when a response is
     * parsed.
     */
    @SerializedName("stationArrivalTime")
    private val rawArrivalTime: String? = null

    @SerializedName("stationDepartureTime")
    private val rawDepartureTime: String? = null

    @SerializedName("stationStayTime")
    private val rawStayTime: String? = null

    val stationArrivalTime: String
        get() {
            if (rawArrivalTime == null || rawArrivalTime.isEmpty()) {
                return NOT_DEFINED
            }
            // For example, "10:15+1" becomes "10:15", and text with no "+" is returned whole. Text
            // that starts with "+" yields an empty string, not "-".
            val indexOfPlus = rawArrivalTime.indexOf(PLUS)
            var end = indexOfPlus
            if (indexOfPlus == -1) {
                end = rawArrivalTime.length
            }
            return rawArrivalTime.substring(0, end)
        }

    /**
     * The departure time is trimmed with the same rule as the arrival time.
     */
    val stationDepartureTime: String
        get() {
            if (rawDepartureTime == null || rawDepartureTime.isEmpty()) {
                return NOT_DEFINED
            }
            val indexOfPlus = rawDepartureTime.indexOf(PLUS)
            var end = indexOfPlus
            if (indexOfPlus == -1) {
                end = rawDepartureTime.length
            }
            return rawDepartureTime.substring(0, end)
        }

    /**
     * The stay time is returned unchanged, without any cut at "+".
     */
    val stationStayTime: String
        get() =
            if (rawStayTime == null || rawStayTime.isEmpty()) {
                NOT_DEFINED
            } else rawStayTime

    companion object {
        /**
         * This is the placeholder that all three getters return for missing or empty values.
         */
        private const val NOT_DEFINED = "-"
        const val PLUS = "+"
    }
}
