/*
 * A read-only value model of an order product: the product holds flights, passengers, tickets and
 * fare rules, and each flight holds segments with cities, baggage and optional stops. All types
 * are data classes, so equality, hashCode and copy come from their constructor fields, and none of
 * them validates its values.
 */
package orders.domain.model

/**
 * Counts and flags such as passengersCount, hasPassengersToRefund and hasPassengersToExchange are
 * stored values, so nothing here checks them against passengers. A null fareRules is a separate
 * state from an empty list.
 */
data class Product(
    val id: String,
    val status: OrderStatusType,
    val providerReference: String,
    val cabinClass: String,
    val flights: List<Flight>,
    val label: OrderListItem.Label,
    val passengersCount: Int,
    val passengers: List<Passenger>,
    val tickets: List<Ticket>,
    val refundable: Boolean,
    val hasStatuses: Boolean,
    val hasPassengersToRefund: Boolean,
    val hasPassengersToExchange: Boolean,
    val fareRules: List<FareRules>?,
    val receiptDownloadUrl: String?,
    val refundExchangeBlockCaption: String?,
    val wenrix: Boolean
) {
    /**
     * The flight's origin, destination and totalTransferCount are stored alongside segments and
     * are not computed from them.
     */
    data class Flight(
        val idx: Int,
        val travelDuration: Duration,
        val segments: List<Segment>,
        val origin: Segment.City,
        val destination: Segment.City,
        val totalTransferCount: Int,
        val reversedIcon: Boolean
    ) {
        /**
         * Both stopLocations and connection may be null, so callers must handle a missing list or
         * duration.
         */
        data class Segment(
            val destination: City,
            val origin: City,
            val cabinClass: String,
            val stopsCount: Int,
            val stopLocations: List<StopLocation>?,
            val airline: String,
            val airlineName: String,
            val baggage: Baggage,
            val handLuggage: Baggage,
            val equipmentCode: String,
            val equipmentName: String,
            val connection: Duration?,
            val flightNumber: String,
            val marketingAirline: String,
            val additionalDays: Int,
            val duration: Duration
        ) {
            data class StopLocation(
                val airport: String,
                val city: String,
                val duration: Duration
            )

            data class City(
                val airport: String,
                val airportName: String,
                val cityName: String,
                val atDate: String,
                val time: String,
                val date: String,
                val terminal: String?
            )

            /**
             * unit and value may each be null, but valueString is always present.
             */
            data class Baggage(
                val unit: String?,
                val value: Int?,
                val valueString: String
            )
        }
    }

    data class Passenger(
        val id: Int,
        val fullName: String,
        val documentNumber: String,
        val passengersIin: String?,
        val ancillaries: List<Ancillary>,
        val refunded: Boolean,
        val exchanged: Boolean,
        val citizenship: String
    ) {
        data class Ancillary(
            val type: PassengerAncillaryType,
            val unit: String?,
            val value: Int?,
            val cityFromName: String,
            val cityToName: String
        )
    }

    /**
     * totalDuration is stored next to days, hours and minutes, and nothing here makes the two
     * forms agree.
     */
    data class Duration(
        val totalDuration: Long,
        val days: Int,
        val hours: Int,
        val minutes: Int
    )

    /**
     * bigRules and miniRules are nullable independently of each other.
     */
    data class FareRules(
        val route: String,
        val bigRules: String?,
        val miniRules: String?
    )
}
