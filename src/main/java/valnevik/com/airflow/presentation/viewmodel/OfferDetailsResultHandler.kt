/*
 * Handles the offer-details result as a function. An error goes to a new OfferDetailsErrorHandler.
 * Flight details are saved through dispatch, and then the booking passenger items are rebuilt,
 * stored on the view model and published as loaded.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.main.domain.model.FlightDetails

import base.Either

import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult

import exceptions.model.ErrorDetails

class OfferDetailsResultHandler(private val viewModel: AirflowViewModel) :
    (Either<ErrorDetails, FlightDetails>) -> Unit {
    override fun invoke(either: Either<ErrorDetails, FlightDetails>) {
        either.fold({ OfferDetailsErrorHandler(viewModel).invoke(it) }, {
            viewModel.dispatch(AirflowAction.SaveFlightDetails(it))
            viewModel.bookingPassengerItems = viewModel.getBookingPassengerItems()
            viewModel.airflowResultMutable.value =
                AirflowResult.BookingPassengersStatus.BookingPassengerItemsLoaded(viewModel.bookingPassengerItems)
        })
    }
}
