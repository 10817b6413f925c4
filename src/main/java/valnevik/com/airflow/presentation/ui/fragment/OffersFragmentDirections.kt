/*
 * Gives the single argument-free navigation action from the offers screen to the offer details
 * screen.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnevik.R

class OffersFragmentDirections private constructor() {
  companion object {
    fun actionOffersFragmentToOfferDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offersFragment_to_offerDetailsFragment)
  }
}
