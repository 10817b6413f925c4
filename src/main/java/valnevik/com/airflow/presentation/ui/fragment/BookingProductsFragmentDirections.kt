/*
 * Supplies the one argument-free navigation action from the products screen to the contacts
 * screen; the private constructor leaves the companion as the only entry point.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnevik.R

class BookingProductsFragmentDirections private constructor() {
  companion object {
    fun actionBookingProductsFragmentToBookingContactsFragment(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_bookingProductsFragment_to_bookingContactsFragment)
  }
}
