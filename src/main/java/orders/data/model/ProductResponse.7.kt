package orders.data.model

import kotlinx.serialization.Serializable

/**
 * Prices, dates and counts arrive as strings and nothing here parses them, so they need converting
 * before any arithmetic or comparison.
 */
@Serializable
data class ProductResponse(
    val departureDate: String,
    val arrivalDate: String,
    val priceBreakdown: PriceBreakdown,
    val segments: List<Segment>,
    val passengers: List<Passenger>,
    val pnr: String,
    val pnrStatus: PnrStatus,
    val deepLink: String,
    val currentPrice: CurrentPrice
) {
    @Serializable
    data class PriceBreakdown(
        val pricing: Pricing,
        val totalPrice: String,
        val totalTaxes: String
    ) {
        @Serializable
        data class Pricing(
            val fare: Fare,
            val ancillaries: List<Any>?,
            val farePlus: String,
            val taxes: String
        ) {
            @Serializable
            data class Fare(
                val converted: Converted,
                val currency: String,
                val total: String
            ) {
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

    @Serializable
    data class Segment(
        val flightNumber: String,
        val iataCodeAirlineMarketing: String,
        val departureDate: String,
        val arrivalDate: String,
        val cabin: String,
        val class_: String,
        val arrivalTime: String,
        val departureTime: String,
        val isCabinBag: Boolean,
        val checkInLimit: String,
        val departureAirport: DepartureAirport,
        val arrivalAirport: ArrivalAirport,
        val airlineName: String,
        val marketingAirlineLogoURL: String,
        val layoverTime: String?,
        val layoverDuration: String?
    ) {
        @Serializable
        data class DepartureAirport(
            val code: String,
            val name: String,
            val city: City
        ) {
            @Serializable
            data class City(
                val code: String,
                val name: String
            )
        }

        /**
         * Matches DepartureAirport field for field but is a separate type.
         */
        @Serializable
        data class ArrivalAirport(
            val code: String,
            val name: String,
            val city: City
        ) {
            @Serializable
            data class City(
                val code: String,
                val name: String
            )
        }
    }

    @Serializable
    data class Passenger(
        val passengerCount: String,
        val lastName: String,
        val ancillaries: List<Ancillary>
    ) {
        @Serializable
        data class Ancillary(
            val type: String,
            val data: Data
        ) {
            /**
             * Every field here without a default must be in the JSON; only unit and value may be
             * left out. Segment resolves to the top-level ProductResponse.Segment, so each entry
             * needs that full shape.
             */
            @Serializable
            data class Data(
                val unit: String? = null,
                val value: Int? = null,
                val title: String,
                val segments: List<Segment>,
                val pricing: Pricing
            ) {
                /**
                 * Same shape as Fare and CurrentPrice.Pricing, yet a distinct type, so values
                 * can't be passed between them.
                 */
                @Serializable
                data class Pricing(
                    val converted: Converted,
                    val currency: String,
                    val total: String
                ) {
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

    @Serializable
    data class PnrStatus(
        val eticket: String,
        val is24hBeforeDeparture: Boolean,
        val isVcxEligible: Boolean,
        val canCheckInBySingleSegment: Boolean
    )

    @Serializable
    data class CurrentPrice(
        val total: String,
        val pricing: Pricing
    ) {
        @Serializable
        data class Pricing(
            val converted: Converted,
            val currency: String,
            val total: String
        ) {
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
