/*
 * Routes a fare-family lookup result to the view model: an ErrorDetails goes to the error handler,
 * and an OfferFareFamily goes to the success handler along with the offer.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.main.domain.model.OfferFareFamily
import airflow.search.domain.model.Offer
import base.Either
import exceptions.model.ErrorDetails

internal class FareFamiliesEitherHandler(
    private val model: AirflowViewModel,
    private val offer: Offer,
) : ((Either<ErrorDetails, OfferFareFamily>) -> Unit) {
    override fun invoke(either: Either<ErrorDetails, OfferFareFamily>) {
        either.fold(
            FareFamiliesErrorHandler(model),
            FareFamiliesSuccessHandler(model, offer),
        )
    }
}
