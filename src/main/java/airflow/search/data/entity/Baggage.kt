/*
 * Decoded baggage info: string-keyed nullable allowances, plus a recheck flag that is false when
 * absent.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Baggage(
    val free: HashMap<String, FlightItemBaggage?>,
    @SerialName("recheck_required") val recheckRequired: Boolean = false
)
