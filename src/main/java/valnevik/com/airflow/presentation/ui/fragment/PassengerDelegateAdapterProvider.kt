/*
 * Builds a passenger list adapter whose callbacks send list events back to the booking passengers
 * fragment: three open fragment pages, and selecting a passenger dispatches a SelectPassenger
 * action to its view model.
 */
package valnevik.com.airflow.presentation.ui.fragment

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.ui.adapters.PassengerDelegateAdapter
import valnevik.com.airflow.presentation.ui.model.PassengerClickAction

internal class PassengerDelegateAdapterProvider(val fragment: BookingPassengersFragment) :
    () -> PassengerDelegateAdapter {
    /**
     * Each call creates a new adapter; the four lambdas are passed by position, so their order
     * must match the adapter's constructor parameters.
     */
    override fun invoke(): PassengerDelegateAdapter = PassengerDelegateAdapter(
        { index: Int, action: PassengerClickAction ->
            fragment.openPassengerAdditionPage(index, action)
        },
        { index: Int, passenger: MonolithPassenger, action: PassengerClickAction ->
            fragment.openPassengerEditPage(index, passenger, action)
        },
        { index: Int, passenger: MonolithPassenger ->
            fragment.airflowViewModel.dispatch(
                AirflowAction.PassengersInfoAction.SelectPassenger(index, passenger)
            )
        },
        { index: Int ->
            fragment.openAllPassengersPage(index)
        }
    )
}
