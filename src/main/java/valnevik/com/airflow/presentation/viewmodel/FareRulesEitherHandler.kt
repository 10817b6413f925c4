/*
 * Routes a fare-rules result to the view model: an ErrorDetails goes to the error handler and a
 * rule list to the success handler, both created fresh on each call.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.rules.domain.model.OfferFareRule
import base.Either
import exceptions.model.ErrorDetails

internal class FareRulesEitherHandler(
    private val model: AirflowViewModel,
) : ((Either<ErrorDetails, List<OfferFareRule>>) -> Unit) {
    override fun invoke(either: Either<ErrorDetails, List<OfferFareRule>>) {
        either.fold(
            FareRulesErrorHandler(model),
            FareRulesSuccessHandler(model),
        )
    }
}
