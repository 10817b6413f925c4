/*
 * Shows the booking revenue screen: a RecyclerView whose composite adapter renders ancillary,
 * product, package and pricing rows from a view model shared at activity scope. Taps in those rows
 * become AirflowAction dispatches, and the view model answers through airflowResult, which
 * configureObservers turns into list updates, loading-dialog toggling, error alerts, ancillary
 * dialogs or navigation to contacts. The view binding exists only between onCreateView and
 * onDestroyView. Ancillary and product-details dialogs run as child fragments and report back
 * through callbacks that either dispatch a selection or show a success snackbar.
 */
package valnevik.com.airflow.presentation.ui.fragment

import airflow.details.revenue.domain.model.RevenueProduct
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.AncillaryScreenType
import valnevik.com.airflow.presentation.model.productDetailMapper
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.adapters.RevenueAncillariesDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.RevenuePackagesDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.RevenuePricingDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.RevenueProductsDelegateAdapter
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.airflow.utils.RevenueNavigation
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentBookingRevenueBinding
import valnevik.com.databinding.LayoutAncillaryAdditionSnackBarBinding
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.getDp
import valnevik.com.util.margin
import valnevik.com.widgets.FullScreenDialogFragment
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import com.valnevik.R
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RevenueFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in the same
     * activity see the same selections and results.
     */
    private val airflowViewModel by sharedViewModel<AirflowViewModel>()

    private var _binding: FragmentBookingRevenueBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding: FragmentBookingRevenueBinding
        get() = _binding!!
    /**
     * Created on the first loading change and then reused, so every later show or dismiss targets
     * the same dialog instance.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    /**
     * Both callbacks go through openAncillariesPage, the same path the view model reaches with an
     * AncillariesPageOpened result.
     */
    private val revenueAncillariesDelegateAdapter: RevenueAncillariesDelegateAdapter by lazy {
        RevenueAncillariesDelegateAdapter(
            onAddBaggage = {
                openAncillariesPage(AncillaryScreenType.BAGGAGE)
            },
            onAddMeal = {
                openAncillariesPage(AncillaryScreenType.MEAL)
            }
        )
    }

    private val revenueProductsDelegateAdapter: RevenueProductsDelegateAdapter by lazy {
        // Plain products dispatch only the checked state, while luggage products also pass the
        // chosen count; the details tap opens a dialog instead of dispatching.
        RevenueProductsDelegateAdapter(
            onSimpleProductSelected = { revenueProduct, isChecked ->
                airflowViewModel.dispatch(AirflowAction.SelectProduct(revenueProduct, isChecked))
            },
            onLuggageProductSelected = { revenueProduct, checked, luggageCount ->
                airflowViewModel.dispatch(
                    AirflowAction.SelectProduct(
                        revenueProduct,
                        checked,
                        luggageCount
                    )
                )
            },
            onDetailsSelected = { revenueProduct: RevenueProduct, fromPackage: Boolean, isSelected: Boolean ->
                showProductDetails(
                    revenueProduct = revenueProduct, fromPackage = fromPackage, isSelected = isSelected
                )
            }
        )
    }

    private val revenuePackagesDelegateAdapter: RevenuePackagesDelegateAdapter by lazy {
        RevenuePackagesDelegateAdapter(
            onPackageSelected = {
                airflowViewModel.dispatch(AirflowAction.SelectPackage(it))
            },
        )
    }

    private val revenuePricingDelegateAdapter: RevenuePricingDelegateAdapter by lazy {
        RevenuePricingDelegateAdapter(
            onContinue = {
                airflowViewModel.dispatch(AirflowAction.MoveToContacts)
            }
        )
    }

    /**
     * Building this reads each lazy delegate, so all four are created together the first time
     * setupViews touches it.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(revenueAncillariesDelegateAdapter)
            .add(revenueProductsDelegateAdapter)
            .add(revenuePackagesDelegateAdapter)
            .add(revenuePricingDelegateAdapter)
            .build()
    }

    /**
     * Creates the dialog on demand; showing registers it in the child fragment manager with a
     * non-cancelable flag, and hiding just dismisses the same instance.
     */
    private fun changeLoadingState(isLoading: Boolean) {
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }
        if (isLoading) {
            loadingFragment?.run {
                this.show(this@RevenueFragment.childFragmentManager, this::class.java.simpleName)
                this.isCancelable = false
            }
        } else {
            loadingFragment?.dismiss()
        }
    }

    private fun configureObservers() {
        // Bound to viewLifecycleOwner, so delivery stops at onDestroyView and the binding access
        // in the handlers stays within its valid window.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner) { airflowResult ->
            when (airflowResult) {
                is AirflowResult.ProductsStatus.BookingProductsLoaded -> {
                    compositeAdapter.submitList(airflowResult.items)
                }
                is AirflowResult.ProductsStatus.Error -> {
                    // A null exception message falls back to the general error text; here the OK
                    // button navigates up instead of finishing the activity.
                    showError(airflowResult.errorDetails.exception.message) {
                        findNavControllerExt()?.navigateUp()
                    }
                }
                is AirflowResult.ProductsStatus.OfferExpiredError -> {
                    // No action is passed, so confirming this alert finishes the whole activity
                    // through showError's fallback.
                    showError(getString(R.string.offer_expired_error))
                }
                is AirflowResult.ProductsStatus.LoadingState -> {
                    changeLoadingState(airflowResult.loading)
                }
                is AirflowResult.ProductsStatus.AncillariesPageOpened -> {
                    openAncillariesPage(airflowResult.ancillaryScreenType)
                }
                is AirflowResult.ProductsStatus.ProceedToContacts -> {
                    findNavControllerExt()?.navigate(
                        RevenueFragmentDirections.actionBookingRevenueFragmentToBookingContactsFragment()
                    )
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so the root is not attached here; the fragment
        // manager attaches the returned view.
        _binding = FragmentBookingRevenueBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported each time the view is created, including after returning from the back stack.
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_products_window")
        // The adapter is attached before observers start, so the first delivered product list
        // lands in a RecyclerView that already has its adapter.
        setupViews()
        configureObservers()
    }

    private fun openAncillariesPage(ancillaryScreenType: AncillaryScreenType) {
        // RevenueNavigation.isNewPage selects the dialog type; only the newer dialog gets the
        // snackbar callback, so the older one never triggers the success snackbar from here.
        val ancillaryFragment: FullScreenDialogFragment = if (RevenueNavigation.isNewPage) {
            RevenueAncillaryDialogFragment.newInstance(
                screenType = ancillaryScreenType
            ).apply {
                onShowSnackBar = {
                    showSuccessAncillaryAdditionSnackBar(ancillaryScreenType = ancillaryScreenType)
                }
            }
        } else {
            AncillaryDialogFragment.newInstance(screenType = ancillaryScreenType)
        }
        // The fragment has not been added yet, so its tag is null at this point and the dialog is
        // shown without a tag.
        ancillaryFragment.show(childFragmentManager, ancillaryFragment.tag)
    }

    private fun setupViews() {
        binding.revenueRecyclerView.adapter = compositeAdapter
    }

    private fun showError(message: String? = null, action: (() -> Unit)? = null) {
        // When an action is given, invoke returns Unit, which is non-null, so the elvis branch is
        // skipped; with no action it finishes the activity.
        AlertManager.showOKAlert(requireContext(), message ?: getString(R.string.error_general), false) {
            action?.invoke() ?: requireActivity().finish()
        }
    }

    private fun showProductDetails(
        revenueProduct: RevenueProduct,
        fromPackage: Boolean,
        isSelected: Boolean
    ) {
        // The mapped details carry isSelected, so the dialog reflects whether the product is
        // already chosen.
        val productDetails = productDetailMapper(revenueProduct, isSelected)
        val productDetailsDialogFragment =
            RevenueProductDetailsDialogFragment.newInstance(productDetails, fromPackage)
        productDetailsDialogFragment.onProductAdded = {
            if (revenueProduct.service == "luggage-packing") {
                val luggageCount = if (it) {
                    1
                } else {
                    0
                }
                airflowViewModel.dispatch(
                    AirflowAction.SelectProduct(
                        revenueProduct,
                        it,
                        luggageCount
                    )
                )
            } else {
                airflowViewModel.dispatch(
                    AirflowAction.SelectProduct(
                        revenueProduct,
                        it
                    )
                )
            }
        }
        productDetailsDialogFragment.show(
            childFragmentManager,
            productDetailsDialogFragment.tag
        )
    }

    private fun showSuccessAncillaryAdditionSnackBar(ancillaryScreenType: AncillaryScreenType) {
        // Text is left empty because a custom layout is inserted into the snackbar view below.
        val snackBar = Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT)
        val layoutBinding =
            LayoutAncillaryAdditionSnackBarBinding.inflate(layoutInflater, null, false)

        if (ancillaryScreenType == AncillaryScreenType.BAGGAGE) {
            layoutBinding.description.text =
                getString(R.string.revenue_baggage_success_addition)
        } else {
            layoutBinding.description.text = getString(R.string.revenue_meal_success_addition)
        }

        // The transparent background leaves only the custom layout visible, padded 16 dp at the
        // sides and 24 dp at the bottom.
        snackBar.view.setBackgroundColor(Color.TRANSPARENT)
        (snackBar.view as Snackbar.SnackbarLayout).run {
            setPadding(
                16.getDp(),
                0,
                16.getDp(),
                24.getDp()
            )
            margin(bottom = 24f)
            // Index 0 puts the custom view ahead of the snackbar's own empty text and action
            // views.
            addView(layoutBinding.root, 0)
        }
        snackBar.show()
    }
}
