/*
 * Runs the passenger and contact entry step of a booking, showing a list built by the activity's
 * shared airflow view model and sending each user edit back to it as an action. The view model's
 * result stream drives the screen. Loaded items set up the list and may open the passenger form at
 * once, and updated items redraw it. Loading results toggle a blocking dialog and the continue
 * button, errors show an alert that closes the activity, and a move result navigates onward.
 * Bottom-sheet dialogs for adding, editing or picking passengers report back through callbacks
 * that dispatch further actions, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package valnevik.com.airflow.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.extensions.identifier
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.adapters.ContactsDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.PassengerDelegateAdapter
import valnevik.com.airflow.presentation.ui.model.PassengerClickAction
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.airflow.utils.RevenueNavigation
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentBookingPassengersBinding
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.RemoteConfigManager
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingPassengersFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so its state outlives
     * this fragment and is shared with other fragments of the same activity.
     */
    val airflowViewModel by sharedViewModel<AirflowViewModel>()

    private var _binding: FragmentBookingPassengersBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    val binding get() = _binding!!

    private var loadingFragment: LoadingDialogFragment? = null

    /**
     * Set from the loaded result in initUI and read later, when the add dialog reports back, to
     * choose which add action to dispatch.
     */
    private var isAlone: Boolean = false

    val passengerDelegateAdapter: PassengerDelegateAdapter by lazy(PassengerDelegateAdapterProvider(this))

    /**
     * Each phone or email edit is dispatched as its own action, so the view model holds the
     * contact values rather than the adapter.
     */
    val contactsDelegateAdapter: ContactsDelegateAdapter by lazy {
        ContactsDelegateAdapter(
            { phone ->
                airflowViewModel.dispatch(
                    AirflowAction.PassengersInfoAction.UpdatePhoneNumber(
                        phone = phone
                    )
                )
            }, { email ->
                airflowViewModel.dispatch(AirflowAction.PassengersInfoAction.UpdateEmail(email = email))
            })
    }

    /**
     * Combines both delegate adapters so one RecyclerView can render passenger rows and contact
     * rows from a single submitted item list.
     */
    val compositeAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder().apply {
            add(passengerDelegateAdapter)

            add(contactsDelegateAdapter)
        }.build()
    }

    /**
     * Read once when the fragment is constructed; true only when the remote value is exactly 1, so
     * any other value, including 0, counts as off.
     */
    internal val newContactsDesignEnabled: Boolean = RemoteConfigManager().getInt(
        "avia_android_new_contacts_design"
    ) == 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookingPassengersBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here keeps the destroyed view hierarchy from being held by the
        // fragment, which may outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent on every view creation, so returning to this screen from the back stack reports the
        // event again.
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_passengers_window")

        setupViews()

        // Runs after setupViews so the adapter is already attached when the first result is
        // delivered.
        configureObservers()
    }

    fun setupViews() {
        with(binding) {
            passengersRecyclerView.adapter = compositeAdapter
            continueButton.setOnClickListener(ContinueButtonClickListener(this@BookingPassengersFragment))
        }
    }

    fun configureObservers() {
        with(airflowViewModel) {
            // Observing with viewLifecycleOwner removes the observer with the view; results meant
            // for other screens fall into the empty else branch.
            airflowResult.observe(viewLifecycleOwner, Observer { state ->
                when (state) {
                    is AirflowResult.BookingPassengerDetailsStatus.BookingPassengerItemsLoaded -> initUI(
                        isAlone = state.isSingle,
                        items = state.items,
                    )
                    is AirflowResult.BookingPassengerDetailsStatus.BookingPassengerItemsUpdated -> constructUI(
                        items = state.items,
                        notifyChanged = true
                    )
                    is AirflowResult.BookingPassengerDetailsStatus.MoveToProducts -> moveToProducts()
                    is AirflowResult.BookingPassengerDetailsStatus.LoadingState -> changeLoadingState(loading = state.loading)
                    is AirflowResult.BookingPassengerDetailsStatus.Error -> showError(errorMessage = state.errorDetails.exception.message)
                    is AirflowResult.BookingPassengerDetailsStatus.OfferExpiredError -> showOfferExpiredError()
                    else -> {}
                }
            })
        }
    }

    /**
     * Example: with isSingle true the list is filled and the add form opens at once for position
     * 0, so a lone traveller skips tapping an empty passenger row.
     */
    fun initUI(isAlone: Boolean, items: List<DelegateAdapterItem>) {
        constructUI(items = items)

        compositeAdapter.notifyDataSetChanged()

        this.isAlone = isAlone

        if (isAlone)
            openPassengerAdditionPage(0, PassengerClickAction.Add)
    }

    /**
     * Updates pass notifyChanged as true to force a full rebind on top of submitList, while initUI
     * triggers its own rebind after calling this.
     */
    fun constructUI(
        items: List<DelegateAdapterItem>,
        notifyChanged: Boolean = false
    ) {
        compositeAdapter.submitList(items)

        if (notifyChanged)
            compositeAdapter.notifyDataSetChanged()
    }

    fun moveToProducts() {
        // The flag picks between the revenue screen and the products screen as the next
        // destination.
        val action = if (RevenueNavigation.isNewPage)
            BookingPassengersFragmentDirections.actionBookingPassengersFragmentToBookingRevenueFragment()
        else
            BookingPassengersFragmentDirections.actionBookingPassengersFragmentToBookingProductsFragment()

        // If no nav controller is found, navigation is skipped, but the products load below is
        // still dispatched.
        findNavControllerExt()?.navigate(action)

        airflowViewModel.dispatch(AirflowAction.LoadBookingProducts)
    }

    fun showError(errorMessage: String?) {
        // A null exception message falls back to the general error text.
        val message = errorMessage ?: getString(R.string.error_general)
        AlertManager.showOKAlert(
            context = requireContext(),
            message = message,
            cancelable = false
        ) {
            // The alert cannot be dismissed any other way, so confirming it always finishes the
            // whole activity and leaves the booking flow.
            activity?.finish()
        }
    }

    fun showOfferExpiredError() {
        AlertManager.showOKAlert(
            context = requireContext(),
            message = getString(R.string.offer_expired_error),
            cancelable = false
        ) {
            activity?.finish()
        }
    }

    fun changeLoadingState(loading: Boolean) {
        with(binding) {
            // Hides the button while a request runs, so it cannot be pressed again meanwhile.
            continueButton.isVisible = loading.not()
        }

        // Created only once and reused for every later loading change.
        if (loadingFragment == null)
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)

        if (loading) {
            loadingFragment!!.show(childFragmentManager, loadingFragment!!::class.java.simpleName)
            loadingFragment!!.isCancelable = false
        } else
            loadingFragment?.dismiss()
    }

    fun openAllPassengersPage(index: Int) {
        val passengersDialogFragment =
            PassengerListBottomSheetDialogFragment.newInstance(index).apply {
                // The callback requires an Edit click action and a non-null passenger; any other
                // action type or a null passenger throws.
                onAddPassenger = { position, clickAction, editedPassenger ->
                    airflowViewModel.dispatch(
                        AirflowAction.PassengersInfoAction.EditPassenger(
                            position,
                            (clickAction as PassengerClickAction.Edit).index,
                            editedPassenger!!,
                            true
                        )
                    )
                }
            }

        passengersDialogFragment.show(childFragmentManager, passengersDialogFragment.identifier)
    }

    fun openPassengerAdditionPage(position: Int, action: PassengerClickAction) {
        val passengerDetailsFragment = PassengerDetailsBottomSheetDialogFragment.newInstance(
            index = position,
            action = action
        ).apply {
            // The signed-in user's id is passed as customerId, or null when nobody is signed in. A
            // single-passenger booking goes through ProcessSingleUnauthorizedPassenger, and every
            // other booking goes through AddPassenger, with the dialog's reload flag passed as
            // shouldSave.
            onAddPassenger = { addedPassengerPosition, addedPassenger, shouldReloadData ->
                val authorizedUser = PreferencesUtil.getAuthorizedUser(requireContext())
                if (isAlone)
                    airflowViewModel.dispatch(
                        AirflowAction.PassengersInfoAction.ProcessSingleUnauthorizedPassenger(
                            index = addedPassengerPosition,
                            passenger = addedPassenger,
                            shouldSave = shouldReloadData,
                            customerId = authorizedUser?.id
                        )
                    )
                else {
                    airflowViewModel.dispatch(
                        AirflowAction.PassengersInfoAction.AddPassenger(
                            index = addedPassengerPosition,
                            passenger = addedPassenger,
                            shouldSave = shouldReloadData,
                            customerId = authorizedUser?.id
                        )
                    )
                }
            }
        }

        passengerDetailsFragment.show(childFragmentManager, passengerDetailsFragment.identifier)
    }

    fun openPassengerEditPage(
        position: Int,
        passenger: MonolithPassenger,
        action: PassengerClickAction
    ) {
        val passengerDetailsFragment = PassengerDetailsBottomSheetDialogFragment.newInstance(
            index = position,
            passenger = passenger,
            action = action
        ).apply {
            // The edit dialog's result is handed to PassengerEditPageLambda together with the
            // dialog and this fragment.
            onEditPassenger = PassengerEditPageLambda(this, this@BookingPassengersFragment)
        }

        passengerDetailsFragment.show(childFragmentManager, passengerDetailsFragment.identifier)
    }
}
