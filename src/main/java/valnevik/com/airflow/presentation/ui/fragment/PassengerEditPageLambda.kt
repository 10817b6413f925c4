/*
 * A function object that the passenger details sheet calls to edit a passenger. It dispatches
 * EditPassenger through the booking fragment's view model, passing the click position, the Edit
 * action's index and passengerId, and the authorized user's id read from preferences.
 */
package valnevik.com.airflow.presentation.ui.fragment

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.ui.model.PassengerClickAction
import valnevik.com.util.PreferencesUtil

internal class PassengerEditPageLambda(private val sheet: PassengerDetailsBottomSheetDialogFragment,
                                       private val bookingFragment : BookingPassengersFragment):
    (Int, PassengerClickAction, MonolithPassenger) -> Unit {
    override fun invoke(position: Int,
                        uiAction: PassengerClickAction,
                        passenger: MonolithPassenger) {
        bookingFragment.airflowViewModel.dispatch(
            AirflowAction.PassengersInfoAction.EditPassenger(
                position,
                (uiAction as PassengerClickAction.Edit).index,
                passenger,
                false,
                PreferencesUtil.getAuthorizedUser(sheet.requireContext())?.id,
                uiAction.passengerId
            )
        )
    }
}
