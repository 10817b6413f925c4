/*
 * Reports an analytics event when Continue is pressed, then dispatches MoveToProducts through the
 * booking fragment's view model.
 */
package valnevik.com.airflow.presentation.ui.fragment

import android.view.View
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.util.AnalyticsHelper

internal class ContinueButtonClickListener(private val fragment: BookingPassengersFragment):
    View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsHelper.reportAnalyticsEvent(view.context, "avia_booking_passengers_continue_pressed")
        if (fragment.newContactsDesignEnabled) {
            // With the new contacts design, the flag comes from whatever value the contacts
            // adapter passes to its validate callback; dispatch happens only when that callback
            // runs.
            fragment.contactsDelegateAdapter.validate {
                fragment.airflowViewModel.dispatch(AirflowAction.PassengersInfoAction.MoveToProducts(it))
            }
        } else {
            // With the old design, no validation runs and true is always sent.
            fragment.airflowViewModel.dispatch(AirflowAction.PassengersInfoAction.MoveToProducts(true))
        }
    }
}
