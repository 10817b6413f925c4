/*
 * Holds the state of an exchange request as immutable values: the booked product, its current
 * status, a timeline of status entries, a display identifier and two flags for cancelling or
 * requesting again. A timeline entry may carry an Action whose payload is one of the
 * ExchangeActionData subtypes. The choice and surcharge payloads nest flight offers, their
 * segments and priced surcharge lines. There is no behaviour here beyond what data classes
 * generate: equality, copy and component functions.
 */
package exchange.domain.model

import orders.domain.model.ApplicationStatus
import orders.domain.model.Product
import refund.domain.model.StatusIcon

data class ExchangeStatus(
    val booking: Product,
    val currentStatus: ApplicationStatus,
    val statuses: List<Status>,
    val displayId: String,
    val possibleToCancel: Boolean,
    val possibleToRequestAgain: Boolean
) {

    /**
     * Title, caption, creation time and action are all nullable, so an entry may hold only its
     * status and icon.
     */
    data class Status(
        val status: ApplicationStatus,
        val icon: StatusIcon,
        val title: String?,
        val caption: String?,
        val created: String?,
        val action: Action?
    )

    data class Action(
        val name: String,
        val button: String,
        val data: ExchangeActionData
    ) {

        /**
         * Sealed, so a when over the payload covers Default, NewBooking, ChoicesAction and
         * SurchargeAction without an else branch; Flight and the item types below are not
         * subtypes.
         */
        sealed class ExchangeActionData

        object Default : ExchangeActionData()

        data class NewBooking(
            val id: String
        ) : ExchangeActionData()

        /**
         * The nullable chosenIdx lets the payload exist with no chosen index.
         */
        data class ChoicesAction(
            val items: List<ExchangeItem>,
            val chosenIdx: Int?
        ) : ExchangeActionData()

        data class SurchargeAction(
            val items: List<ExchangeSurcharge>,
            val total: Double,
            val surchargeUrl: String
        ) : ExchangeActionData()

        /**
         * Origin and destination reuse Segment.City, the same type as each segment's endpoints.
         */
        data class Flight(
            val idx: Int,
            val travelDuration: Double,
            val segments: List<Segment>,
            val origin: Segment.City,
            val destination: Segment.City,
            val totalTransferCount: Int,
            val reversedIcon: Boolean
        ) {

            /**
             * Both stopLocations and connection are nullable, so a segment may omit stop details
             * and connection time.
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
                val connection: Double?,
                val flightNumber: String,
                val marketingAirline: String,
                val additionalDays: Int,
                val duration: Double
            ) {

                data class StopLocation(
                    val airport: String,
                    val city: String,
                    val duration: Double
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
                 * The text form is always present, while unit and numeric value may be null.
                 */
                data class Baggage(
                    val unit: String?,
                    val value: Int?,
                    val valueString: String
                )

            }
        }

        data class ExchangeItem(
            val flights: List<Flight>,
            val surcharge: FullExchangeSurcharge?,
            val idx: Int,
        )

        /**
         * Nothing here checks that total equals the sum of the items' amounts.
         */
        data class FullExchangeSurcharge(
            val total: Double,
            val items: List<ExchangeSurcharge>
        )

        data class ExchangeSurcharge(
            val title: String,
            val count: Int,
            val amount: Double
        )
    }
}
