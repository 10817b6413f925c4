/*
 * Describes the JSON of an order product for decoding with kotlinx.serialization, with
 * ProductResponse as the root and nested classes for flights, segments, passengers, ancillaries,
 * fare rules and refundability. One decode fills the whole tree, and @SerialName maps snake_case
 * or short keys onto camelCase properties. With the library's default settings, properties that
 * have a default may be missing from the input. Those without one, nullable or not, are required,
 * so a single missing key fails the whole decode.
 */
package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only tickets and wenrix have defaults at this level, so input without them gives an empty list
 * and false. receiptDownloadUrl, fareRules and refundExchangeBlockCaption accept null but still
 * need their keys, and receiptDownloadUrl is read from receipt_url.
 */
@Serializable
data class ProductResponse(
    val id: String,
    val status: String,
    @SerialName("provider_reference")
    val providerReference: String,
    @SerialName("cabin_class")
    val cabinClass: String,
    @SerialName("created_at")
    val createdAt: String,
    val flights: List<Flight>,
    val label: LabelResponse,
    @SerialName("passengers_count")
    val passengersCount: Int,
    val passengers: List<Passenger>,
    val tickets: List<TicketResponse> = emptyList(),
    val refundable: Refundable,
    @SerialName("has_statuses")
    val hasStatuses: Boolean,
    @SerialName("has_passengers_to_refund")
    val hasPassengersToRefund: Boolean,
    @SerialName("has_passengers_to_exchange")
    val hasPassengersToExchange: Boolean,
    @SerialName("receipt_url")
    val receiptDownloadUrl: String?,
    @SerialName("fare_rules")
    val fareRules: List<FareRule>?,
    @SerialName("refund_exchange_block_caption")
    val refundExchangeBlockCaption: String?,
    val wenrix: Boolean = false
) {
    /**
     * Keeps level as raw text beside the value flag, and nothing here links the two.
     */
    @Serializable
    data class Refundable(
        val level: String,
        val value: Boolean,
    )

    /**
     * Here arr and dep become plain strings named arrival and departure, while Flight reads the
     * same keys as City objects. airline and fareBasis are private but are still required when
     * decoding, and only code outside the class cannot read them.
     */
    @Serializable
    data class FareRule(
        @SerialName("arr")
        val arrival: String,
        @SerialName("dep")
        val departure: String,
        val rules: List<Rule>?,
        @SerialName("mini_rules")
        val miniRules: List<String>,
        private val airline: String,
        @SerialName("fare_basis")
        private val fareBasis: String,
    ) {
        /**
         * description holds a list of text lines under one title.
         */
        @Serializable
        data class Rule(
            val title: String,
            val description: List<String>,
        )
    }

    /**
     * The JSON keys "dep" and "arr" are read into origin and destination.
     */
    @Serializable
    data class Flight(
        val idx: Int,
        @SerialName("additional_days") val additionalDays: Int,
        val duration: Double,
        val segments: List<Segment>,
        @SerialName("dep") val origin: Segment.City,
        @SerialName("arr") val destination: Segment.City,
        @SerialName("layovers_count") val layoversCount: Int,
        @SerialName("reversed_icon") val reversedIcon: Boolean,
    ) {
        /**
         * dep and arr map to origin and destination, as on Flight. connection is nullable without
         * a default, so its key is expected even when it holds null.
         */
        @Serializable
        data class Segment (
            @SerialName("dep")
            val origin: City,
            @SerialName("arr")
            val destination: City,
            val duration: Double,
            @SerialName("additional_days")
            val additionalDays: Int,
            val airline: String,
            @SerialName("airline_name")
            val airlineName: String,
            @SerialName("marketing_airline")
            val marketingAirline: String,
            val cabin: Cabin,
            val baggage: Baggage,
            @SerialName("hand_luggage")
            val handLuggage: Baggage,
            val stops: Stops,
            @SerialName("flight_number")
            val flightNumber: String,
            val equipment: Equipment,
            val connection: Connection?
        ){
            /**
             * Also reused by ancillary segments. at stays as the raw string from the JSON, and
             * terminal is the only nullable field.
             */
            @Serializable
            data class City(
                val at: String,
                val airport: String,
                val terminal: String?,
                val city: String,
                @SerialName("airport_name")
                val airportName: String
            )

            /**
             * Used for both baggage and handLuggage, and either field may be null.
             */
            @Serializable
            data class Baggage(
                val unit: String?,
                val value: Int?
            )

            /**
             * Reads the JSON key class, which is a Kotlin keyword, as cabinClass.
             */
            @Serializable
            data class Cabin(
                @SerialName("class")
                val cabinClass: String
            )

            @Serializable
            data class Equipment(
                val code: String?,
                val name: String?
            )

            /**
             * count is decoded on its own and locations may be null, so count is not taken from
             * the list size.
             */
            @Serializable
            data class Stops(
                val count: Int,
                val locations: List<Location>?,
            ) {
                @Serializable
                data class Location(
                    val airport: String,
                    val city: String,
                    val duration: Double,
                )
            }

            /**
             * duration is a Long here, while other durations in this tree are Double.
             */
            @Serializable
            data class Connection(
                val duration: Long
            )
        }
    }

    /**
     * iin is optional and becomes null when absent, and refunded and exchanged are flags for this
     * passenger only.
     */
    @Serializable
    data class Passenger(
        val idx: Int,
        val document: Document,
        @SerialName("iin")
        val passengersIin: String? = null,
        @SerialName("full_name")
        val fullName: String,
        val ancillaries: List<Ancillary>,
        val refunded: Boolean,
        val exchanged: Boolean,
        val citizenship: Citizenship,
    ) {

        /**
         * expiresAt defaults to null, while number and type are required.
         */
        @Serializable
        data class Document(
            @SerialName("expires_at")
            val expiresAt: String? = null,
            val number: String,
            val type: String,
        )

        @Serializable
        data class Citizenship(
            val code: String,
            @SerialName("code_alpha_3")
            val codeAlpha: String,
        )

        /**
         * type is raw text, and data carries the details of the extra service.
         */
        @Serializable
        data class Ancillary(
            val type: String,
            val data: Data,
        ) {
            /**
             * unit and value default to null, while title, segments and pricing must be present.
             */
            @Serializable
            data class Data(
                val unit: String? = null,
                val value: Int? = null,
                val title: String,
                val segments: List<Segment>,
                val pricing: Pricing,
            ) {
                /**
                 * Keys are matched by name, so declaring arr before dep does not change decoding.
                 */
                @Serializable
                data class Segment(
                    @SerialName("arr")
                    val arrival: Flight.Segment.City,
                    @SerialName("dep")
                    val departure: Flight.Segment.City,
                )

                /**
                 * Amounts stay as strings, so any arithmetic needs an explicit conversion first.
                 */
                @Serializable
                data class Pricing(
                    val converted: Converted,
                    val currency: String,
                    val total: String
                ) {
                    /**
                     * rate and modifiers are also kept as text.
                     */
                    @Serializable
                    data class Converted(
                        val currency: String,
                        val modifiers: String,
                        val rate: String,
                        val total: String
                    )
                }
            }
        }
    }
}
