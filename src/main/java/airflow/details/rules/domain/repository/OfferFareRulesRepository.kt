/*
 * Declares how fare rules for an offer are loaded, returning the response wrapped in a Result.
 */
package airflow.details.rules.domain.repository

import airflow.details.main.data.entity.OfferFareRulesRequestParams
import airflow.details.rules.data.entity.FlightFareRulesResponse
import base.Result

interface OfferFareRulesRepository {
    suspend fun getFareRules(requestParams: OfferFareRulesRequestParams): Result<FlightFareRulesResponse>
}
