/*
 * Handles a loaded fare family by storing it through a dispatched action and clearing the loading
 * flag. It then either shows the fares with a total price or moves on to passengers when the
 * family has no fares.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.main.domain.model.OfferFareFamily
import airflow.search.domain.model.Offer
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult

internal class FareFamiliesSuccessHandler(
    private val model: AirflowViewModel,
    private val offer: Offer,
) : (OfferFareFamily) -> Unit {

    override fun invoke(offerFareFamily: OfferFareFamily) {
        model.dispatch(AirflowAction.SaveFareFamily(offerFareFamily))
        model.airflowResultMutable.value = AirflowResult.OfferDetailsStatus.LoadingState(false)
        when {
            // An empty fare list leaves nothing to choose, so the flow goes straight to
            // MoveToPassengers.
            offerFareFamily.fares.isNotEmpty() -> {
                // Takes the price of the fare whose id equals currentId; if no fare matches, or
                // the match has no price, the offer's own amount is used.
                val totalPrice = offerFareFamily
                    .fares
                    .firstOrNull { it.id == offerFareFamily.currentId }
                    ?.price
                    ?.amount
                    ?: offer.price.amount

                val adapterItems = model.getOfferDetailsItems(offerFareFamily)

                model.airflowResultMutable.value = AirflowResult.OfferDetailsStatus.FareFamiliesLoaded(
                    totalPrice,
                    adapterItems,
                )
            }

            else -> model.airflowResultMutable.value = AirflowResult.OfferDetailsStatus.MoveToPassengers
        }
    }
}
