/*
 * Supplies argument-free navigation actions from the passengers screen to either the products or
 * the revenue screen; each call returns a new ActionOnlyNavDirections wrapping the action id.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnevik.R

class BookingPassengersFragmentDirections private constructor() {
  companion object {
    fun actionBookingPassengersFragmentToBookingProductsFragment(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_bookingPassengersFragment_to_bookingProductsFragment)

    fun actionBookingPassengersFragmentToBookingRevenueFragment(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_bookingPassengersFragment_to_bookingRevenueFragment)
  }
}
