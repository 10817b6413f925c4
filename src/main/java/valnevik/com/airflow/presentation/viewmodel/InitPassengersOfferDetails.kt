/*
 * Fetches offer details using the view model's flight-details request parameters.
 */
package valnevik.com.airflow.presentation.viewmodel

class InitPassengersOfferDetails(private val model: AirflowViewModel) {

    suspend fun load() = model.loadOfferDetails.run(model.getFlightDetailsRequestParams())
}
