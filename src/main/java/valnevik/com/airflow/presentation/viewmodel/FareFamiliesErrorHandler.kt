/*
 * Turns a failed fare-family load into an offer-details error state on the view model's result
 * holder, and gives expired offers their own state.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.exception.OfferExpiredException
import valnevik.com.airflow.presentation.result.AirflowResult
import exceptions.model.ErrorDetails

internal class FareFamiliesErrorHandler(
    private val model: AirflowViewModel,
) : (ErrorDetails) -> Unit {
    override fun invoke(errorDetails: ErrorDetails) {
        // Only an OfferExpiredException selects the expired state, and any other exception falls
        // through to the generic Error.
        model.airflowResultMutable.value = if (errorDetails.exception is OfferExpiredException) {
            AirflowResult.OfferDetailsStatus.OfferExpiredError(errorDetails)
        } else {
            AirflowResult.OfferDetailsStatus.Error(errorDetails)
        }
    }
}
