/*
 * Builds argument-free navigation actions from the offer details screen to booking passengers. The
 * two variants point to separate graph actions, one of which is named for popping the back stack.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnevik.R

class OfferDetailsFragmentDirections private constructor() {
  companion object {
    fun actionOfferDetailsFragmentToBookingPassengersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offerDetailsFragment_to_bookingPassengersFragment)

    fun actionOfferDetailsFragmentToBookingPassengersFragmentWithPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offerDetailsFragment_to_bookingPassengersFragment_withPop)
  }
}
