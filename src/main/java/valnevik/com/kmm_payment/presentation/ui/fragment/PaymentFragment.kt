/*
 * Drives the payment screen: a list of order info, payment methods and a timer, shown in one
 * RecyclerView through a composite of three delegate adapters, backed by a PaymentViewModel shared
 * with the host activity. Taps in the adapters only dispatch PaymentAction values. The view model
 * answers with PaymentResult values, which configureObserver turns into loading dialogs, alerts,
 * external app launches, the acquiring activity, the fast-cash bottom sheet or the success page.
 * Several results just dispatch the next action, so flows such as Kaspi or acquiring bounce
 * between fragment and view model. The loading-dialog reference is shared by the observer branches
 * and changeLoadingState, and onDestroyView clears it with the binding.
 */
package valnevik.com.kmm_payment.presentation.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentPaymentKmmBinding
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.kmm_payment.presentation.action.PaymentAction
import valnevik.com.kmm_payment.presentation.model.OrderInfo
import valnevik.com.kmm_payment.presentation.result.PaymentResult
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentAcquiringActivity
import valnevik.com.kmm_payment.presentation.ui.adapter.OrderInfoAdapter
import valnevik.com.kmm_payment.presentation.ui.adapter.PaymentMethodAdapter
import valnevik.com.kmm_payment.presentation.ui.adapter.PaymentTimerDelegateAdapter
import valnevik.com.kmm_payment.presentation.viewmodel.PaymentViewModel
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.copyToClipboard
import valnevik.com.util.showSnackbar
import valnevik.com.widgets.delegateadapter2.CompositeAdapter

import com.valnevik.R

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentFragment : Fragment() {

    /**
     * Holds the most recently shown loading dialog; each OrderPaymentLoading or RahmetLoading
     * result replaces it, so later dismiss calls reach only the newest one.
     */
    private var loadingDialogFragment: LoadingDialogFragment? = null
    private var _binding: FragmentPaymentKmmBinding? = null

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding
        get() = checkNotNull(_binding)

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so its state and result
     * flow outlive this fragment's view.
     */
    private val paymentViewModel: PaymentViewModel by sharedViewModel()

    private val orderInfoAdapter by lazy {
        OrderInfoAdapter(onDetailsClicked = { moveToTicketDetails() })
    }
    private val paymentMethodAdapter by lazy {
        // None of these callbacks navigates directly; each dispatches an action, and the screen
        // reacts later to the PaymentResult the view model emits.
        PaymentMethodAdapter(
            onLoanSelected = { loanProvider ->
                paymentViewModel.dispatch(PaymentAction.OpenFastCash(loanProvider))
            },
            onKaspiSelected = { paymentItem ->
                paymentViewModel.dispatch(PaymentAction.CopyOrderNumberWithoutAttention(paymentItem.link))
            },
            onKaspiDeeplinkSelected = { paymentItem ->
                paymentViewModel.dispatch(PaymentAction.OpenKaspiService(paymentItem.providerId))
            },
            onInternetAcquiringSelected = {
                paymentViewModel.dispatch(
                    PaymentAction.LoadPaymentAcquiring(
                        providerId = it.providerId,
                        providerService = it.providerService
                    )
                )
            },
            onRahmetSelected = { paymentItem ->
                paymentViewModel.dispatch(PaymentAction.OpenRahmetService(paymentItem.providerId))
            }
        )
    }
    private val paymentTimerDelegateAdapter by lazy {
        PaymentTimerDelegateAdapter()
    }

    /**
     * Built lazily on first access in initUI; merges the three delegates so the mixed item list
     * from BuildList renders in a single RecyclerView.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(orderInfoAdapter)
            .add(paymentMethodAdapter)
            .add(paymentTimerDelegateAdapter)
            .build()
    }

    /**
     * Remote config flags are read once, on first access, and then cached for the lifetime of this
     * fragment instance.
     */
    private val platformCabinet by lazy {
        RemoteConfigManager().getBoolean("avia_android_platform_cabinet")
    }
    private val showNewFastcashSuccessPage by lazy {
        RemoteConfigManager().getBoolean("avia_android_fastcash_show_new_success_page")
    }

    /**
     * Sends the same event name and bundle to both analytics back ends; requireContext means it
     * must only run while the fragment is attached.
     */
    private fun reportAnalyticsEvent(event: String, bundle: Bundle = Bundle()) {
        AnalyticsHelper.logFirebaseEvent(requireContext(), event, bundle)
        AnalyticsHelper.logAppMetricaEvent(event, bundle)
    }

    /**
     * A null message falls back to the generic error text. A null callback makes OK finish the
     * host activity, so callers pass an empty lambda to keep the user on this screen. The dialog
     * is not cancelable, so only OK closes it.
     */
    private fun showAlertMessage(message: String? = null, onOkClicked: (() -> Unit)? = null) {
        AlertDialog.Builder(requireContext())
            .setMessage(message ?: getString(R.string.stfErrorMessage))
            .setPositiveButton(R.string.ok) { _, _ ->
                when (onOkClicked) {
                    null -> requireActivity().finish()
                    else -> onOkClicked.invoke()
                }
            }
            .setCancelable(false)
            .create().show()
    }

    /**
     * Creates a dialog only when none is held, e.g. after onDestroyView cleared it. true shows the
     * held dialog and false dismisses it.
     */
    private fun changeLoadingState(isLoading: Boolean) {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }
        if (isLoading) {
            loadingDialogFragment?.show(childFragmentManager, loadingDialogFragment!!::class.java.simpleName)
            loadingDialogFragment?.isCancelable = false
        } else {
            loadingDialogFragment?.dismiss()
        }
    }

    /**
     * Both branches finish the payment activity after starting the ticket screen, so Back does not
     * return to payment; the remote flag picks the cabinet screen.
     */
    private fun configureIssuedTicket(orderId: String) {
        if (platformCabinet) {
            PlatformCabinetActivity.start(requireContext(), orderId)
            requireActivity().finish()
        } else {
            startActivity(OrderDetailActivity.getIntentForAirflow(requireContext(), orderId, true))
            requireActivity().finish()
        }
    }

    private fun configureObserver() {
        // Collection is bound to the view lifecycle: it is cancelled when the view is destroyed
        // and restarted by onViewCreated for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.getPaymentResult().collect {
                when (it) {
                    is PaymentResult.OrderPaymentLoading -> {
                        // A fresh non-cancelable dialog is shown and stored, so the Loaded or
                        // Failure branch that follows can dismiss it.
                        val loadingDialog = LoadingDialogFragment.getInstance(R.string.wait)
                        loadingDialog.isCancelable = false
                        loadingDialog.show(childFragmentManager, loadingDialog.identifier)
                        loadingDialogFragment = loadingDialog
                    }
                    is PaymentResult.OrderPaymentLoaded -> {
                        loadingDialogFragment?.dismiss()
                        // The fragment only relays here: it closes the dialog and hands the loaded
                        // payment data back to the view model to save.
                        paymentViewModel.dispatch(PaymentAction.SavePaymentOrder(it.paymentData))
                    }
                    is PaymentResult.BuildList -> {
                        // Each BuildList replaces the whole adapter list with the items the view
                        // model built.
                        compositeAdapter.submitList(it.delegateAdapterItemList)
                    }
                    is PaymentResult.Failure -> {
                        // Every failure first closes any loading dialog. Rahmet and Kaspi errors
                        // pass an empty callback so the screen stays open. The other three finish
                        // the activity on OK, and a null API exception message falls back to the
                        // generic text.
                        loadingDialogFragment?.dismiss()
                        when (it) {
                            is PaymentResult.Failure.GeneralError -> {
                                showAlertMessage()
                            }
                            is PaymentResult.Failure.PaymentApiError -> {
                                showAlertMessage(message = it.errorDetails.exception.message)
                            }
                            is PaymentResult.Failure.TechnicalIssueError -> {
                                showAlertMessage()
                            }
                            is PaymentResult.Failure.RahmetStartError -> {
                                showAlertMessage(
                                    message = getString(R.string.choco_error_description),
                                    onOkClicked = { }
                                )
                            }
                            is PaymentResult.Failure.KaspiStartError -> {
                                showAlertMessage(
                                    message = getString(R.string.kaspi_error_description),
                                    onOkClicked = { }
                                )
                            }
                        }
                    }
                    is PaymentResult.OrderNumberCopied -> {
                        copyOrderNumber(it.copiedOrderNumber)
                    }
                    is PaymentResult.SavePaymentAcquiringInfo -> {
                        // Acquiring runs in two steps: saved info goes back as
                        // OpenPaymentAcquiring, and the view model then emits
                        // OpenInternetAcquiring, handled below.
                        paymentViewModel.dispatch(PaymentAction.OpenPaymentAcquiring(it.html))
                    }
                    is PaymentResult.OpenInternetAcquiring -> {
                        loadingDialogFragment?.dismiss()
                        openPaymentAcquiringFragment(it.html)
                    }
                    is PaymentResult.OrderNumberCopiedWithoutAttention -> {
                        // Kaspi chain: selection, then CopyOrderNumberWithoutAttention, then this
                        // result, then OpenKaspi, then MovingToKaspi, then openKaspi. Unlike
                        // OrderNumberCopied, this path shows no snackbar.
                        paymentViewModel.dispatch(PaymentAction.OpenKaspi)
                    }
                    is PaymentResult.MovingToKaspi -> {
                        openKaspi(it.link)
                    }
                    is PaymentResult.OpenFastCash -> {
                        openFastCash(it.orderInfo)
                    }
                    is PaymentResult.RahmetLoading -> {
                        val loadingDialog = LoadingDialogFragment.getInstance(R.string.wait)
                        loadingDialog.isCancelable = false
                        loadingDialog.show(childFragmentManager, loadingDialog.identifier)
                        loadingDialogFragment = loadingDialog
                    }
                    is PaymentResult.PaymentStartServiceLoaded -> {
                        loadingDialogFragment?.dismiss()
                        openApplicationWithLink(it.link)
                    }
                    is PaymentResult.OrderHasExpired -> {
                        // No callback is passed, so pressing OK on the expiry alert finishes the
                        // activity.
                        showAlertMessage(getString(R.string.payment_order_expiration_error))
                    }
                    is PaymentResult.TicketIssued -> {
                        showSuccessPage(it.orderId)
                    }
                    is PaymentResult.LoadingState -> {
                        changeLoadingState(it.isLoading)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun copyOrderNumber(orderNumber: String) {
        copyToClipboard(orderNumber)
        val copiedMessage = getString(R.string.success_copy_label)
        // The snackbar confirms the copy and is anchored to this fragment's root view.
        binding.root.showSnackbar(copiedMessage, iconRes = R.drawable.ic_copy)
    }

    private fun initUI() {
        binding.paymentTypesView.apply {
            adapter = compositeAdapter
            // Size is not fixed because the list contents change with every BuildList.
            setHasFixedSize(false)
        }
    }

    private fun moveToTicketDetails() {
        // Shown in the child fragment manager, so it is tied to this fragment rather than the
        // activity.
        val dialogFragment = TicketDetailsBottomSheetDialogFragment.newInstance()
        dialogFragment.show(childFragmentManager, dialogFragment.tag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the payment acquiring screen
        if (requestCode == 1) {
            when (resultCode) {
                AppCompatActivity.RESULT_OK -> {
                    // If the view model has no orderId, nothing is shown.
                    paymentViewModel.state.orderId?.let { showSuccessPage(it) }
                }
                // The acquiring screen returns 2 when the order has to be reloaded
                2 -> {
                    paymentViewModel.dispatch(PaymentAction.RefreshOrder)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaymentKmmBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged each time a view is created, so also after view recreation, not only on the first
        // open.
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_new_payments_window")
        initUI()
        // The adapter is attached before collection starts, so the first BuildList fills a list
        // already bound to the RecyclerView.
        configureObserver()
    }

    private fun openApplicationWithLink(link: String) {
        // Any app that handles the link can open it. If none is installed, an alert with an empty
        // callback keeps the user on the payment screen.
        val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        try {
            startActivity(openIntent)
        } catch (e: ActivityNotFoundException) {
            showAlertMessage(onOkClicked = { })
        }
    }

    private fun openFastCash(orderInfo: OrderInfo) {
        val paymentLoanBottomSheet = PaymentLoanBottomSheet.getInstance(
            orderInfo = orderInfo
        )
        // After a successful loan, the remote flag picks the success page or goes straight to the
        // ticket screen, which finishes this activity.
        paymentLoanBottomSheet.setOnLoanSuccess {
            if (showNewFastcashSuccessPage) {
                showSuccessPage(orderInfo.orderId)
            } else {
                configureIssuedTicket(orderInfo.orderId)
            }
        }
        // Closing the sheet is reported to the view model as CloseFastCash.
        paymentLoanBottomSheet.setOnDialogClosed {
            paymentViewModel.dispatch(PaymentAction.CloseFastCash)
        }
        paymentLoanBottomSheet.show(childFragmentManager, paymentLoanBottomSheet.identifier)
    }

    private fun openKaspi(kaspiLink: String) {
        val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(kaspiLink))
        try {
            startActivity(openIntent)
            // The event is logged only if startActivity returned without throwing.
            reportAnalyticsEvent("avia_payment_banking_opened")
        } catch (e: ActivityNotFoundException) {
            showAlertMessage(onOkClicked = { })
        }
    }

    private fun openPaymentAcquiringFragment(webLink: String) {
        val acquiringIntent = Intent(requireContext(), PaymentAcquiringActivity::class.java)
        acquiringIntent.putExtra("web_link", webLink)
        // Request code 1 must match the check in onActivityResult for the OK and reload results to
        // be handled.
        startActivityForResult(acquiringIntent, 1)
    }

    private fun showSuccessPage(orderId: String) {
        // The success dialog has two exits: ticket details, through configureIssuedTicket, or a
        // return to the home screen.
        SuccessPageFullScreenDialogFragment.newInstance().apply {
            setOnGetDetails {
                configureIssuedTicket(orderId)
            }
            setOnGoToMain {
                // The home activity is started, then finishAffinity closes this activity and those
                // below it with the same affinity, leaving home in front.
                val intent = Intent(requireActivity(), HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                requireActivity().startActivity(intent)
                requireActivity().finishAffinity()
            }
            // The qualified reference is needed because, inside apply, a bare childFragmentManager
            // would resolve to the dialog's own child manager.
            show(this@PaymentFragment.childFragmentManager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both stops the fragment from holding the destroyed view or its dialog, and
        // makes any later binding access fail fast.
        loadingDialogFragment = null
        _binding = null
    }
}
