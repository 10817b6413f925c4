/*
 * Turns a repository fare-rules lookup into a use-case outcome. A success is mapped to domain fare
 * rules on the right side. An error's details pass through unchanged on the left.
 */
package airflow.details.rules.domain.usecase

import airflow.details.main.data.entity.OfferFareRulesRequestParams
import airflow.details.rules.domain.model.OfferFareRule
import airflow.details.rules.domain.model.offerFareRuleMapper
import airflow.details.rules.domain.repository.OfferFareRulesRepository
import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails

class FetchFareRules(
    private val offerFareRulesRepository: OfferFareRulesRepository
) : ScopedUseCase<OfferFareRulesRequestParams, List<OfferFareRule>>() {

    override suspend fun run(params: OfferFareRulesRequestParams): Either<ErrorDetails, List<OfferFareRule>> {
        return when (val result = offerFareRulesRepository.getFareRules(params)) {
            is Result.Success -> {
                // The mapper gets the original request params along with the response items.
                Either.Right(offerFareRuleMapper(result.data.items, params))
            }
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
