/*
 * Shows the fare families of the chosen offer in a list and lets the user pick a fare, open its
 * rules or go on to passenger entry. The fragment sends actions to a view model shared with the
 * hosting activity and reacts to results that arrive on one stream, routed by their type.
 * onViewCreated sets up the list and a hidden button and starts observing before it asks for fare
 * families. Loading, error and navigation all arrive as results on that same stream.
 */
package valnevik.com.airflow.presentation.ui.fragment

import org.koin.androidx.viewmodel.ViewModelOwner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.result.AirflowResult.OfferDetailsStatus
import valnevik.com.airflow.presentation.ui.adapters.OfferFareDelegateAdapter
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentOfferDetailsBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.PreferencesUtil
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OfferDetailsFragment: Fragment() {

    /**
     * Scoped to the hosting activity, so state built up by actions dispatched here outlives this
     * fragment and is seen by any screen that resolves the view model the same way.
     */
    private val airflowViewModel: AirflowViewModel by sharedViewModel(owner = { ViewModelOwner.from(activity as ViewModelStoreOwner) })
    private var _binding: FragmentOfferDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentOfferDetailsBinding get() = _binding!!
    private var loadingFragment: LoadingDialogFragment? = null

    private val fareDelegateAdapter: OfferFareDelegateAdapter by lazy {
        OfferFareDelegateAdapter(::handleFareSelection, ::openFareRules)
    }

    private fun handleFareSelection(
        fareId: Int,
        farePrice: String
    ) {
        airflowViewModel.dispatch(AirflowAction.SelectFare(fareId, farePrice))
    }

    private val offerDetailsAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(fareDelegateAdapter)
            .build()
    }

    /**
     * The dialog is created on the first call and reused after that. Making it non-cancelable
     * keeps the user from dismissing it while loading is still running.
     */
    private fun changeLoadingState(loading: Boolean) {
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }
        if (loading) {
            loadingFragment?.show(childFragmentManager, loadingFragment!!.javaClass.simpleName)
            loadingFragment!!.isCancelable = false
        } else {
            loadingFragment?.dismiss()
        }
    }

    private fun configureObservers() {
        // Observing with viewLifecycleOwner means callbacks that touch binding only run while the
        // view exists. Result types not listed here are ignored.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is OfferDetailsStatus.FareFamiliesLoaded -> {
                    offerDetailsAdapter.submitList(
                        result.items
                    )
                    // The booking button stays hidden until fare families arrive and is then
                    // labelled with the offer price.
                    setupButton(
                        result.offerPrice
                    )
                }

                is OfferDetailsStatus.Error ->
                    showError(result.errorDetails.exception.message)

                is OfferDetailsStatus.OfferExpiredError -> showOfferExpiredError()

                is AirflowResult.OfferDetailsStatus.LoadingState -> changeLoadingState(result.loading)

                is AirflowResult.OfferDetailsStatus.MoveToPassengers -> moveToPassengers(false)
                else -> {}
            }
        })
    }

    /**
     * A button tap passes true and uses the plain action. A MoveToPassengers result passes false
     * and uses the WithPop variant of the action.
     */
    private fun moveToPassengers(
        keepBackStack: Boolean
    ) {
        val direction = if (keepBackStack) {
            OfferDetailsFragmentDirections.actionOfferDetailsFragmentToBookingPassengersFragment()
        } else {
            OfferDetailsFragmentDirections.actionOfferDetailsFragmentToBookingPassengersFragmentWithPop()
        }
        findNavController().navigate(direction)

        // The passenger screen is initialised with the stored authorized user's id when there is
        // one, and with no customer id otherwise.
        PreferencesUtil.getAuthorizedUser(requireContext())?.run{
            airflowViewModel.dispatch(AirflowAction.PassengersInfoAction.InitScreen(
                customerId = id
            ))
        } ?: run {
            airflowViewModel.dispatch(AirflowAction.PassengersInfoAction.InitScreen())
        }
    }

    private fun setupViews() {
        binding.flightInfoView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = offerDetailsAdapter
        }

        binding.goToBookingButton.run {
            // Hidden at first; setupButton shows it once a price is known.
            visibility = View.GONE
            setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_details_buy_button_pressed")
                moveToPassengers(true)
            }
        }
    }

    private fun setupButton(price: String) {
        binding.goToBookingButton.run {
            visibility = View.VISIBLE
            text = getString(R.string.choose_button, price.getPriceString())
        }
    }

    /**
     * A null exception message falls back to the general error text. Confirming the alert finishes
     * the whole activity, not just this screen.
     */
    private fun showError(message: String?) {
        val text = message ?: getString(R.string.error_general)
        AlertManager.showOKAlert(requireContext(), text, false) {
            activity?.finish()
        }
    }

    private fun showOfferExpiredError() {
        AlertManager.showOKAlert(requireContext(), getString(R.string.offer_expired_error), false) {
            activity?.finish()
        }
    }

    private fun openFareRules(
        fareId: Int
    ) {
        // The rules load is dispatched before the sheet is shown, so the sheet can pick up the
        // result from the shared view model.
        airflowViewModel.dispatch(AirflowAction.LoadFareRules(
            fareId = fareId
        ))
        FareRulesBottomSheet.newInstance().apply {
            show(this@OfferDetailsFragment.childFragmentManager, tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOfferDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; binding throws from
        // here on.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "new_avia_search_result_pressed")

        setupViews()
        configureObservers()
        // Dispatched after configureObservers, so the FareFamiliesLoaded result fills the list and
        // shows the button.
        airflowViewModel.dispatch(AirflowAction.LoadFareFamilies)
    }
}
