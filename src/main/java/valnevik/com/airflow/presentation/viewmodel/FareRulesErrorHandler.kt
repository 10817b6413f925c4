/*
 * Publishes every fare-rules failure as the generic offer-details Error; unlike the fare-family
 * path, expired offers get no separate state here.
 */
package valnevik.com.airflow.presentation.viewmodel

import valnevik.com.airflow.presentation.result.AirflowResult
import exceptions.model.ErrorDetails

internal class FareRulesErrorHandler(
    private val model: AirflowViewModel,
) : (ErrorDetails) -> Unit {
    override fun invoke(errorDetails: ErrorDetails) {
        model.airflowResultMutable.value = AirflowResult.OfferDetailsStatus.Error(errorDetails)
    }
}
