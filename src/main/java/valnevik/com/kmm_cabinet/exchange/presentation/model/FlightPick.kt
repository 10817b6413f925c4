/*
 * Parcelable model of one exchange option, holding its index, the flights it covers and an
 * optional surcharge, plus each flight's route, dates, times and icon orientation.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlightPick(
    val index: Int,
    val flightItems: List<FlightItem>,
    val surcharge: Double?
): Parcelable {
    @Parcelize
    data class FlightItem(
        val route: String,
        val departureDate: String,
        val arrivalDate: String,
        val departureTime: String,
        val arrivalTime: String,
        val reversedIcon: Boolean
    ): Parcelable
}
