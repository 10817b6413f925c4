/*
 * Maps each loaded fare rule through fareRulesDataMapper and publishes the mapped list as
 * FareRulesLoaded, so an empty list yields an empty loaded state.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.rules.domain.model.OfferFareRule
import valnevik.com.airflow.presentation.model.fareRulesDataMapper
import valnevik.com.airflow.presentation.result.AirflowResult

internal class FareRulesSuccessHandler(
    private val model: AirflowViewModel,
) : (List<OfferFareRule>) -> Unit {
    override fun invoke(fareRules: List<OfferFareRule>) {
        model.airflowResultMutable.value = AirflowResult.OfferDetailsStatus.FareRulesLoaded(fareRules.map(fareRulesDataMapper))
    }
}
