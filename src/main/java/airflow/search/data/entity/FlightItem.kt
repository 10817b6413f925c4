/*
 * Holds one flight search result decoded with kotlinx.serialization, combining price, itineraries
 * and optional agent, fare family, bonus and price-change data.
 */
package airflow.search.data.entity

import airflow.details.main.data.entity.FareFamily
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys given defaults may be missing from the input, and the key for meta is the literal "$meta".
 */
@Serializable
class FlightItem(
    val id: String,
    val group: String,
    val price: Price,
    val flights: List<Itinerary>,
    val features: FlightItemFeatures? = null,
    val agent: FlightItemAgent? = null,
    val pricing: List<Pricing>? = emptyList(),
    val alerts: List<FlightAlerts>? = emptyList(),
    @SerialName("\$meta")
    val meta: FlightMeta? = null,
    @SerialName("validating_airlines")
    val validatingAirlines: List<String> = emptyList(),
    @SerialName("fare_family")
    val fareFamily: FareFamily? = null,
    @SerialName("price_change")
    val priceChange: List<PriceChange>? = null,
    @SerialName("bonuses")
    val bonusesRules: BonusesRules? = null,
) {
    /**
     * True whenever any agent object was decoded, whatever it contains.
     */
    val isMeta get() = agent != null

    fun priceHasChanged(): Pair<Float, Float>? {
        // Takes the first change whose stage is "book", so [search, book(100, 120)] gives (100f,
        // 120f). Null if the list is null, empty or has no such entry.
        return priceChange?.firstOrNull { it.stage == "book" }
            ?.let { it.oldAmount to it.newAmount }
    }

    @Serializable
    data class PriceChange(
        val stage: String,
        @SerialName("old_amount") val oldAmount: Float,
        @SerialName("new_amount") val newAmount: Float,
    )
}
