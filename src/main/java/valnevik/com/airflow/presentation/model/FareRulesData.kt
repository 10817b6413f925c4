/*
 * Groups one route's fare basis, airline, and mini and full rule lists; rulesType stays mutable.
 */
package valnevik.com.airflow.presentation.model

import airflow.details.rules.domain.model.OfferFareRule

data class FareRulesData(
    var rulesType: RuleType,
    val route: String,
    val fareBasis: String,
    val airline: String,
    val miniRules: List<OfferFareRule.OfferMiniRule>,
    val offerRules: List<OfferFareRule.OfferRule>
)
