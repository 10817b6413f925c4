/*
 * Implements the domain fare-rules repository by passing the request parameters to the service and
 * returning its Result unchanged.
 */
package airflow.details.rules.data.repository

import airflow.details.main.data.entity.OfferFareRulesRequestParams
import airflow.details.rules.data.entity.FlightFareRulesResponse
import airflow.details.rules.data.service.OfferFareRulesService
import airflow.details.rules.domain.repository.OfferFareRulesRepository
import base.Result

internal class OfferFareRulesRepositoryImpl(
    private val offerFareRulesService: OfferFareRulesService,
) : OfferFareRulesRepository {
    /**
     * Success and error mapping both happen inside the service, so this adds no handling of its
     * own.
     */
    override suspend fun getFareRules(params: OfferFareRulesRequestParams): Result<FlightFareRulesResponse> =
        offerFareRulesService.getOfferFareRules(params)
}
