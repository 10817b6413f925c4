/*
 * Models the JSON response describing the state of an exchange request: the booking, an overall
 * status, a list of status steps, a display id and two flags for cancelling or requesting again.
 * Each Status step may carry an action whose data payload has no type tag, so a hand-written
 * serializer picks the concrete action class by trying candidate shapes in turn. Flight and its
 * nested Segment types describe the itineraries offered inside choice actions. SerialName maps the
 * snake_case JSON keys onto camelCase properties.
 */
package exchange.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder

import orders.data.model.ProductResponse

@Serializable
data class ExchangeStatusResponse(
    val booking: ProductResponse,
    val status: String,
    val statuses: List<Status>,
    @SerialName("display_id")
    val displayId: String,
    @SerialName("possible_to_cancel")
    val possibleToCancel: Boolean,
    @SerialName("possible_to_request_again")
    val possibleToRequestAgain: Boolean,
) {
    /**
     * caption, created and action have null defaults, so these keys may be missing from the JSON;
     * the other three keys are required.
     */
    @Serializable
    data class Status(
        val icon: String,
        val title: String,
        val status: String,
        val caption: String? = null,
        val created: String? = null,
        val action: ExchangeAction? = null,
    ) {
        @Serializable
        data class ExchangeAction(
            val name: String,
            val button: String,
            val data: ExchangeActionData,
        )

        /**
         * Every ExchangeActionData value, including the data field of ExchangeAction, goes through
         * ExchangeActionDataSerializer, which works out the subtype from the payload's shape.
         */
        @Serializable(with = ExchangeActionDataSerializer::class)
        abstract class ExchangeActionData

        @OptIn(InternalSerializationApi::class)
        object ExchangeActionDataSerializer : KSerializer<ExchangeActionData> {
            /**
             * The descriptor declares no elements; both encoding and decoding hand the real work
             * to the subtypes' own serializers.
             */
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                "exchange.data.model.ExchangeStatusResponse.Status.ExchangeActionData"
            )

            override fun serialize(encoder: Encoder, value: ExchangeActionData) {
                // Each branch delegates to the matched subtype's serializer, so the output has
                // that subtype's fields and no type discriminator.
                when (value) {
                    is ChoicesAction -> encoder.encodeSerializableValue(ChoicesAction.serializer(), value)
                    is NewBooking -> encoder.encodeSerializableValue(NewBooking.serializer(), value)
                    is SurchargeAction -> encoder.encodeSerializableValue(SurchargeAction.serializer(), value)
                    is Default -> encoder.encodeSerializableValue(Default.serializer(), value)
                }
            }

            override fun deserialize(decoder: Decoder): ExchangeActionData {
                // The cast works only under the Json format. The element is turned back into text
                // so that each candidate can parse it separately.
                val jsonString = (decoder as JsonDecoder).decodeJsonElement().toString()

                // ignoreUnknownKeys lets a candidate match when its own fields are present, even
                // if the object has extra keys. Order matters: a surcharge object such as
                // {"items":[{"title":"t","count":1,"amount":2.0}],"total":2.0,"surcharge_url":"u"}
                // fails as ChoicesAction because its items lack flights and idx, then succeeds as
                // SurchargeAction. NewBooking's serializer accepts any JSON element, so it takes
                // every payload the first two reject.
                val json = Json { ignoreUnknownKeys = true }
                // Tries each concrete action type in turn and falls back to Default
                return listOf<KSerializer<out ExchangeActionData>>(
                    ChoicesAction.serializer(),
                    SurchargeAction.serializer(),
                    NewBooking.serializer(),
                ).firstNotNullOfOrNull {
                    // Any exception, such as a missing field or a wrong type, is swallowed, and
                    // the next candidate is tried.
                    try {
                        json.decodeFromString(it, jsonString)
                    } catch (e: Exception) {
                        null
                    }
                } ?: Default
            }
        }

        /**
         * As a serializable object, Default encodes as an empty JSON object.
         */
        @Serializable
        object Default : ExchangeActionData()

        /**
         * NewBooking uses its own serializer so that id is taken from the raw element rather than
         * from an id key.
         */
        @Serializable(with = NewBookingSerializer::class)
        data class NewBooking(
            val id: String,
        ) : ExchangeActionData()

        @OptIn(InternalSerializationApi::class)
        object NewBookingSerializer : KSerializer<NewBooking> {
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                "exchange.data.model.ExchangeStatusResponse.Status.NewBooking"
            ) {
                element<String>("id")
            }

            override fun deserialize(decoder: Decoder): NewBooking {
                // The whole JSON element is kept as the id
                val jsonString = (decoder as JsonDecoder).decodeJsonElement().toString()
                // For example, the string payload "abc" gives an id that includes the quote marks,
                // and the object {"id":"x"} gives the id {"id":"x"} as text.
                return NewBooking(jsonString)
            }

            /**
             * Writes an object with a single id string element, whatever text id holds.
             */
            override fun serialize(encoder: Encoder, value: NewBooking) {
                encoder.encodeStructure(descriptor) {
                    encodeStringElement(descriptor, 0, value.id)
                }
            }
        }

        /**
         * chosenIdx has a null default and may be absent; every item carries its own idx.
         */
        @Serializable
        data class ChoicesAction(
            val items: List<ExchangeItem>,
            @SerialName("chosen_idx")
            val chosenIdx: Int? = null,
        ) : ExchangeActionData()

        /**
         * surcharge defaults to null, so an item may come without one.
         */
        @Serializable
        data class ExchangeItem(
            val flights: List<Flight>,
            val surcharge: FullExchangeSurcharge? = null,
            val idx: Int,
        )

        @Serializable
        data class FullExchangeSurcharge(
            val total: Double,
            val items: List<ExchangeSurcharge>,
        )

        @Serializable
        data class ExchangeSurcharge(
            val title: String,
            val count: Int,
            val amount: Double,
        )

        /**
         * surchargeUrl has no default, so a payload without surcharge_url cannot decode as this
         * type.
         */
        @Serializable
        data class SurchargeAction(
            val items: List<ExchangeSurcharge>,
            val total: Double,
            @SerialName("surcharge_url")
            val surchargeUrl: String,
        ) : ExchangeActionData()
    }

    @Serializable
    data class Flight(
        val idx: Int,
        @SerialName("additional_days")
        val additionalDays: Int,
        val duration: Double,
        val segments: List<Segment>,
        @SerialName("dep")
        val origin: Segment.City,
        @SerialName("arr")
        val destination: Segment.City,
        @SerialName("layovers_count")
        val layoversCount: Int,
        @SerialName("reversed_icon")
        val reversedIcon: Boolean,
    ) {
        /**
         * connection is nullable but has no default, so the connection key must be present,
         * although its value may be null.
         */
        @Serializable
        data class Segment(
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
            val connection: Connection?,
        ) {
            /**
             * terminal, like the nullable fields of Baggage and Equipment, has no default: the key
             * is required but may hold null.
             */
            @Serializable
            data class City(
                val at: String,
                val airport: String,
                val terminal: String?,
                val city: String,
                @SerialName("airport_name")
                val airportName: String,
            )

            @Serializable
            data class Baggage(
                val unit: String?,
                val value: Int?,
            )

            @Serializable
            data class Cabin(
                @SerialName("class")
                val cabinClass: String,
            )

            @Serializable
            data class Equipment(
                val code: String?,
                val name: String?,
            )

            /**
             * locations may be null even when count is non-zero; the code does not tie the two
             * together.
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
             * duration is a Long here, while the other durations are Double, so a fractional value
             * such as 1.5 fails to decode.
             */
            @Serializable
            data class Connection(
                val duration: Long,
            )
        }
    }
}
