/*
 * Handles a failed search as a function. It publishes a general offer-list error on the view model
 * and cancels the calendar-prices Deferred passed in at construction.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.search.data.repository.OfferStorage

import valnevik.com.airflow.presentation.result.AirflowResult

import exceptions.model.ErrorDetails

import kotlinx.coroutines.Deferred

class PerformSearchErrorHandler(
    private val viewModel: AirflowViewModel,
    private val calendarPrices: Deferred<*>
) :
    (Pair<OfferStorage.AnalyticsInfo, ErrorDetails>) -> Unit {

    override fun invoke(error: Pair<OfferStorage.AnalyticsInfo, ErrorDetails>) {
        viewModel.airflowResultMutable.value = AirflowResult.OfferListStatus.GeneralError
        // Cancelling has no effect if that deferred has already completed.
        calendarPrices.cancel()
    }
}
