/*
 * Shows the surcharge payment screen for an order as a list of header, timer and payment-method
 * items, and reacts to the payment method the user picks. Each pick becomes a SurchargeAction sent
 * to AviaOrderSurchargeViewModel. Each SurchargeState it posts is mapped in configureObservers to
 * a list update, a loading dialog, an error alert, or the launch of an external app, bottom sheet
 * or payment activity. onViewCreated attaches the adapter and toolbar and starts observing before
 * it dispatches InitUI. The acquiring activity reports back through onActivityResult under request
 * code 1, which either closes the screen or refreshes the order.
 */
package valnevik.com.kmm_cabinet.common.presentation.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentCabinetSurchargeBinding
import valnevik.com.databinding.LayoutPlatformOrdersToolbarBinding
import valnevik.com.kmm_cabinet.common.presentation.adapter.SurchargeOrderHeaderDelegateAdapter
import valnevik.com.kmm_cabinet.common.presentation.viewmodel.AviaOrderSurchargeViewModel
import valnevik.com.kmm_cabinet.common.presentation.viewmodel.SurchargeAction
import valnevik.com.kmm_cabinet.common.presentation.viewmodel.SurchargeState
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.kmm_payment.presentation.model.OrderInfo
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentAcquiringActivity
import valnevik.com.kmm_payment.presentation.ui.adapter.PaymentMethodAdapter
import valnevik.com.kmm_payment.presentation.ui.adapter.PaymentTimerDelegateAdapter
import valnevik.com.kmm_payment.presentation.ui.fragment.PaymentLoanBottomSheet
import valnevik.com.util.copyToClipboard
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AviaOrderSurchargeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: FragmentCabinetSurchargeBinding? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView has cleared the binding.
     */
    private val binding get() = _binding!!
    /**
     * Read from the fragment's navigation arguments; both the view model factory and the toolbar
     * title read surchargeDto from here.
     */
    private val safeArgs by navArgs<AviaOrderSurchargeFragmentArgs>()
    /**
     * Koin builds the view model with surchargeDto as its constructor parameter; being a delegate,
     * it is created on first access, which happens at the latest in onViewCreated.
     */
    private val surchargeViewModel by viewModel<AviaOrderSurchargeViewModel> {
        parametersOf(safeArgs.surchargeDto)
    }

    /**
     * Created on the first call and then reused, so showing and hiding the loader always acts on
     * the same dialog instance.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    private fun configureLoadingState(isLoading: Boolean) {
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }

        if (isLoading) {
            // The isAdded checks stop the same dialog from being shown twice when
            // LoadingState(true) repeats, and stop dismiss from running when the dialog is not
            // showing.
            if (loadingFragment?.isAdded == false) {
                loadingFragment?.show(
                    childFragmentManager,
                    loadingFragment?.javaClass?.simpleName
                )
                loadingFragment?.setCancelable(false)
            }
        } else {
            if (loadingFragment?.isAdded == true) {
                loadingFragment?.dismiss()
            }
        }
    }

    private val surchargeHeaderDelegateAdapter: SurchargeOrderHeaderDelegateAdapter by lazy {
        SurchargeOrderHeaderDelegateAdapter()
    }
    /**
     * Each payment-method callback only dispatches an action; the resulting screen change arrives
     * later as a SurchargeState in configureObservers.
     */
    private val paymentMethodAdapter: PaymentMethodAdapter by lazy {
        PaymentMethodAdapter(
            onLoanSelected = { surchargeViewModel.dispatch(SurchargeAction.OpenFastCash(it)) },
            onKaspiSelected = { surchargeViewModel.dispatch(SurchargeAction.OpenKaspi(it.link)) },
            onKaspiDeeplinkSelected = { surchargeViewModel.dispatch(SurchargeAction.OpenKaspiDeeplink(it.providerId)) },
            onInternetAcquiringSelected = { internetAcquiring ->
                surchargeViewModel.dispatch(
                    SurchargeAction.OpenPaymentAcquiring(
                        internetAcquiring.providerService,
                        internetAcquiring.providerId
                    )
                )
            },
            onRahmetSelected = { surchargeViewModel.dispatch(SurchargeAction.OpenRahmetService(it.providerId)) }
        )
    }
    private val paymentTimerDelegateAdapter: PaymentTimerDelegateAdapter by lazy {
        PaymentTimerDelegateAdapter()
    }
    /**
     * Joins the three delegate adapters into the single adapter that setupViews puts on the
     * RecyclerView and that submitList feeds.
     */
    private val compositeAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(paymentMethodAdapter)
            .add(surchargeHeaderDelegateAdapter)
            .add(paymentTimerDelegateAdapter)
            .build()
    }

    private fun configureObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handlers never touch a cleared binding.
        surchargeViewModel.surchargeState.observe(viewLifecycleOwner) {
            when (it) {
                is SurchargeState.SubmitList -> {
                    submitList(it.items)
                }
                is SurchargeState.LoadingState -> {
                    configureLoadingState(it.isLoading)
                }
                is SurchargeState.Failure -> {
                    handleError(it)
                }
                is SurchargeState.KaspiOpened -> {
                    openKaspi(it.orderNumber, it.link)
                }
                is SurchargeState.FastCashOpened -> openFastCash(it.orderInfo)
                is SurchargeState.PaymentServiceOpened -> {
                    openApplicationWithLink(it.link)
                }
                is SurchargeState.InternetAcquiringOpened -> {
                    openPaymentAcquiringFragment(it.link)
                }
                is SurchargeState.BillPaid -> {
                    findNavControllerExt()?.navigateUp()
                }
                is SurchargeState.OrderHasExpired -> {
                    showError(getString(R.string.payment_order_expiration_error))
                }
            }
        }
    }

    /**
     * PaymentApiError and the unmatched branch show an alert with no action, so closing it
     * navigates up; the three branches that pass an empty action keep the user on this screen.
     */
    private fun handleError(failure: SurchargeState.Failure) {
        when (failure) {
            is SurchargeState.Failure.PaymentApiError -> {
                showError(failure.message)
            }
            is SurchargeState.Failure.GeneralError -> {
                showError(failure.message) {
                }
            }
            is SurchargeState.Failure.RahmetStartError -> {
                showError(failure.message) {
                }
            }
            is SurchargeState.Failure.KaspiStartError -> {
                showError(failure.message) {
                }
            }
            else -> {
                showError()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches the one used in openPaymentAcquiringFragment; RESULT_OK closes
        // the screen, result code 2 reloads the order, and any other result is ignored.
        if (requestCode == 1) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    findNavControllerExt()?.navigateUp()
                }
                2 -> {
                    surchargeViewModel.dispatch(SurchargeAction.RefreshOrder)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCabinetSurchargeBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The RecyclerView is detached from the adapter before the binding is cleared, because the
     * lazily built adapter lives as long as the fragment and would otherwise keep holding the
     * destroyed view.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * The adapter is attached and observers are registered before InitUI is dispatched, so the
     * first states it produces have a list to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureObservers()
        surchargeViewModel.dispatch(SurchargeAction.InitUI)
    }

    private fun openApplicationWithLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Passing an empty action keeps the screen open when no installed app can handle the
            // link.
            showError {}
        }
    }

    /**
     * On a successful loan the bottom sheet's callback pops this screen with findNavController,
     * which throws if no NavController is found, unlike the findNavControllerExt calls used
     * elsewhere.
     */
    private fun openFastCash(info: OrderInfo) {
        PaymentLoanBottomSheet.getInstance(info).apply {
            setOnLoanSuccess {
                findNavController().navigateUp()
            }
        }.let { it.show(childFragmentManager, it.identifier) }
    }

    private fun openKaspi(orderNumber: String, link: String) {
        // The order number is copied to the clipboard before the link is opened, so it stays
        // available even when opening the link fails.
        copyToClipboard(orderNumber)
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(link)
                }
            )
        } catch (e: ActivityNotFoundException) {
            showError {}
        }
    }

    private fun openPaymentAcquiringFragment(link: String) {
        val intent = Intent(requireContext(), PaymentAcquiringActivity::class.java)
        // The link is passed to PaymentAcquiringActivity under the "web_link" extra, and its
        // result returns to onActivityResult.
        intent.putExtra("web_link", link)
        startActivityForResult(intent, 1)
    }

    private fun setupToolbar() {
        // Inflated with attachToRoot false and then added by hand, so the returned binding refers
        // to the toolbar layout's own views.
        LayoutPlatformOrdersToolbarBinding.inflate(
            layoutInflater,
            binding.toolbar,
            false
        ).let {
            // Fills the surcharge_fmt string with the displayId from the navigation arguments.
            it.header.text = getString(
                R.string.surcharge_fmt,
                safeArgs.surchargeDto.displayId
            )
            it.backImage.setOnClickListener {
                findNavControllerExt()?.navigateUp()
            }
            binding.toolbar.addView(it.root)
        }
    }

    private fun setupViews() {
        binding.recyclerView.adapter = compositeAdapter
        setupToolbar()
    }

    private fun showError(message: String? = null, action: (() -> Unit)? = null) {
        // A null or empty message falls back to the general error text, and the alert is shown
        // with false passed as its third argument.
        AlertManager.showOKAlert(
            requireContext(),
            if (message.isNullOrEmpty()) getString(R.string.error_general) else message,
            false
        ) {
            // Without an action, closing the alert leaves the screen
            if (action?.invoke() == null) {
                // Calling a () -> Unit returns Unit, never null, so this comparison is null only
                // when no action was given.
                findNavControllerExt()?.navigateUp()
            }
        }
    }

    private fun submitList(list: List<DelegateAdapterItem>) {
        compositeAdapter.submitList(list)
    }
}
