/*
 * Models one exchange-offer flight: its index, total duration, route label and legs. Each leg
 * carries its own duration, endpoints and two baggage allowances. @Parcelize builds the Parcelable
 * code from each primary constructor, which is why every nested type must be Parcelable too.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * A flight of an exchange offer as the ticket details sheet shows it; Parcelable so a list of them
 * travels in the sheet's arguments.
 */
@Parcelize
data class TicketFlight(
    val index: Int,
    val duration: Duration,
    val flightRoute: String,
    val reversedIcon: Boolean,
    val segments: List<Segment>,
) : Parcelable {

    @Parcelize
    data class Duration(
        val days: Int,
        val hours: Int,
        val minutes: Int,
    ) : Parcelable

    @Parcelize
    data class Segment(
        val duration: Duration,
        val airline: String,
        val flightNumber: String,
        val origin: City,
        val destination: City,
        val handLuggage: Baggage,
        val luggage: Baggage,
        val connection: Double?,
    ) : Parcelable {

        /**
         * terminal is the only optional field of City.
         */
        @Parcelize
        data class City(
            val cityCode: String,
            val cityName: String,
            val time: String,
            val date: String,
            val airportName: String,
            val terminal: String?,
        ) : Parcelable

        /**
         * unit and value may be null, while valueString is never null.
         */
        @Parcelize
        data class Baggage(
            val unit: String?,
            val value: Int?,
            val valueString: String,
        ) : Parcelable
    }
}
