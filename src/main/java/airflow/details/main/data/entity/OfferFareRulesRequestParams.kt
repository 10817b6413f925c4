/*
 * Groups an offer, a nullable selected fare id and a flight id.
 */
package airflow.details.main.data.entity

import airflow.search.domain.model.Offer

data class OfferFareRulesRequestParams(
    val offer: Offer,
    val selectedFareId: Int?,
    val flightId: String,
)
