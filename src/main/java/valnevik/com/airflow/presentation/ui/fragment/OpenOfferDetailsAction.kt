/*
 * When invoked, reports an analytics event, resets the search parameters in the offers fragment's
 * view model, and then navigates from the bottom sheet to the offer details screen.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.navigation.fragment.findNavController
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.util.AnalyticsHelper

internal class OpenOfferDetailsAction(
    private val detailsFragment: OfferDetailsBottomSheetDialogFragment,
    private val offersFragment: OffersFragment
) : () -> Unit {

    override fun invoke() {
        // requireContext throws if the bottom sheet is not attached, so this must run while the
        // sheet is shown.
        AnalyticsHelper.reportAnalyticsEvent(detailsFragment.requireContext(), "avia_search_details_pressed")
        with(offersFragment) {
            airflowViewModel.dispatch(AirflowAction.ResetParameters)
            detailsFragment.findNavController().navigate(
                OffersFragmentDirections.actionOffersFragmentToOfferDetailsFragment()
            )
        }
    }
}
