/*
 * Holds the deserialized list of fare rule items from a response.
 */
package airflow.details.rules.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class FlightFareRulesResponse(
    val items: List<FareRuleItem>,
)
