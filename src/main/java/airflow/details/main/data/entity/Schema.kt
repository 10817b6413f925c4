/*
 * Models a serialized schema object whose fields each hold a CommonSchema, except passengers,
 * which uses PassengerListSchema.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except bonuses lacks a default, so decoding fails when its key is missing;
 * bonuses becomes null instead. SerialName maps the snake_case keys to these properties.
 */
@Serializable
data class Schema(
    @SerialName("offer_id") val offerId: CommonSchema,
    @SerialName("cancel_previous_booking") val cancelPreviousBooking: CommonSchema,
    @SerialName("is_long_time_limit") val isLongTimeLimit: CommonSchema,
    val bonuses: CommonSchema? = null,
    @SerialName("use_modifiers") val useModifiers: CommonSchema,
    @SerialName("tour_code") val tourCode: CommonSchema,
    val contacts: CommonSchema,
    val passengers: PassengerListSchema,
    val products: CommonSchema,
)
