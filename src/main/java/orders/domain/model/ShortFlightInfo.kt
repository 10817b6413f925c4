/*
 * Holds the origin and destination cities of a flight with its duration, nullable stop count and
 * two display flags.
 */
package orders.domain.model

data class ShortFlightInfo(
    val destination: City,
    val origin: City,
    val duration: Long,
    val stops: Int?,
    val additionalDays: Int,
    val reversedIcon: Boolean,
    val isArrDepTimeVisible: Boolean
) {
    /**
     * One endpoint; atDate, time and date may be null.
     */
    data class City(
        val airport: String,
        val atDate: String?,
        val city: String,
        val time: String?,
        val date: String?
    )
}
