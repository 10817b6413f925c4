/*
 * Supplies a single argument-free navigation action, from the booking revenue screen to the
 * booking contacts screen, through a companion factory.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnevik.R

class RevenueFragmentDirections {

    companion object {

        fun actionBookingRevenueFragmentToBookingContactsFragment(
        ): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookingRevenueFragment_to_bookingContactsFragment)
    }
}
