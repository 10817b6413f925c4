/*
 * Builds the argument-free navigation action from the booking screen to the products screen, for
 * passing to a NavController.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnevik.R

class BookingPassengerInfoFragmentDirections private constructor() {
  companion object {
    fun actionBookingFragmentToBookingProductsFragment(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_bookingFragment_to_bookingProductsFragment)
  }
}
