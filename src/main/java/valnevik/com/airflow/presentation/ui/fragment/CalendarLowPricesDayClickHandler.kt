/*
 * Turns a tap on one low-price calendar day into a one-way search from that departure date, sent
 * through the view model of the factory's fragment.
 */
package valnevik.com.airflow.presentation.ui.fragment

import valnevik.com.airflow.presentation.action.AirflowAction

class CalendarLowPricesDayClickHandler(private val factory: CalendarLowPricesDelegateAdapterFactory) : (String) -> Unit {

    override fun invoke(departureDate: String) {
        with(factory.fragment) {
            airflowViewModel.dispatch(AirflowAction.PerformOneWaySearch(departureDate))
        }
    }
}
