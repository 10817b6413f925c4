/*
 * Turns a date range picked in the low-price calendar into a round-trip search, passing departure
 * and arrival to the fragment's view model in that order.
 */
package valnevik.com.airflow.presentation.ui.fragment

import valnevik.com.airflow.presentation.action.AirflowAction

class CalendarLowPricesRangeClickHandler(private val factory: CalendarLowPricesDelegateAdapterFactory) : (String, String) -> Unit {

    override fun invoke(departureDate: String, arrivalDate: String) {
        with(factory.fragment) {
            airflowViewModel.dispatch(AirflowAction.PerformRoundTripSearch(departureDate, arrivalDate))
        }
    }
}
