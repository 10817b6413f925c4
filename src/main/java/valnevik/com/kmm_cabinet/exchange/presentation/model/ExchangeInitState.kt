/*
 * Holds the choices made for an exchange and flattens them into form fields with indexed keys.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import com.galnemex.extensionkit.toString
import exchange.domain.model.ExchangeData
import java.util.Date

data class ExchangeInitState(
    val exchangeData: ExchangeData? = null,
    private val language: String = "ru",
    val isVoluntary: Boolean = true,
    val reason: String? = null,
    val passengers: List<String> = emptyList(),
    val flights: List<String> = emptyList(),
    val selectedDates: HashMap<Int, Date> = HashMap(),
    val selectedTimeOfDays: HashMap<Int, List<String>> = HashMap(),
) {
    fun toFormData() = hashMapOf<String, String>().apply {
        put("data.lang", language)
        put("data.is_voluntary", isVoluntary.toString())
        // A null reason is sent as an empty string.
        put("data.reason", reason ?: "")
        passengers.forEachIndexed { index, value ->
            put("data.passengers[$index]", value)
        }
        flights.forEachIndexed { index, flightIndex ->
            put("data.flights[$index]idx",flightIndex)
            // Each flight entry is parsed as an Int to find its date and times of day, so a
            // non-numeric entry throws; for flights ["2"] with a date stored at 2, the key
            // data.flights[0]dates[0] gets that date in yyyy-MM-dd form.
            selectedDates[flightIndex.toInt()]?.let {
                put("data.flights[$index]dates[0]", it.toString("yyyy-MM-dd"))
            }
            selectedTimeOfDays[flightIndex.toInt()]?.forEachIndexed { i, key ->
                put("data.flights[$index]times_of_day[$i]", key)
            }
        }
    }
}
