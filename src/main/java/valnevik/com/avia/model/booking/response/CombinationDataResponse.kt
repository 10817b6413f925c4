/*
 * Gson maps a fare-combination reply onto this class. The combination info arrives as a raw JSON
 * string and is only parsed when asked for. Helper methods report seat reservation and a given
 * ancillary type.
 */
package valnevik.com.avia.model.booking.response

import valnevik.com.avia.model.booking.products.Ancillary
import valnevik.com.avia.model.booking.products.SkypickerLuggageInfo
import valnevik.com.cabinet.model.orders.CombInfo
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CombinationDataResponse(
    @SerializedName("code")
    val code: Int,

    @SerializedName("skypicker_luggage_info")
    val kiwiLuggageInfo: SkypickerLuggageInfo?,

    @SerializedName("comb_info")
    val combInfo: String,

    @SerializedName("has_seat_reservation")
    val hasSeatReservation: Int,

    @SerializedName("ancillaries")
    val ancillaries: ArrayList<Ancillary>?
) {

    fun getParsedCombInfo(): CombInfo {
        val gson = Gson()
        // A new Gson parses combInfo on each call, and malformed JSON makes fromJson throw.
        return gson.fromJson(combInfo, CombInfo::class.java)
    }

    fun hasAncillary(ancillaryType: String): Boolean {
        // This returns false when ancillaries is null or empty.
        return ancillaries?.any {
            it.type == ancillaryType
        } ?: false
    }

    fun hasSeatReservation(): Boolean {
        // Only 1 counts as true, so 0 or 2 both give false.
        return hasSeatReservation == 1
    }
}
