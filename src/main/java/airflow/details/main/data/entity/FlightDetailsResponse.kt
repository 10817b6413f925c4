/*
 * Models a serializable flight details payload that pairs one offer with its schema and
 * dictionary.
 */
package airflow.details.main.data.entity

import airflow.search.data.entity.Dictionary
import airflow.search.data.entity.FlightItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlightDetailsResponse(
    @SerialName("\$meta")
    private val meta: FlightDetailsMeta,
    val offer: FlightItem,
    val schema: Schema,
    val dict: Dictionary,
) {
    /**
     * Read from the offer on every access, so it is null whenever the offer's fare family is null.
     */
    val fareFamily: FareFamily?
        get() = offer.fareFamily
}
