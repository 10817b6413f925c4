/*
 * Shows the refund screen for an order or product. A composite adapter lists a service header and
 * refund application items. Item edits and refund button presses go to the view model as actions,
 * and each state the view model emits becomes a loading dialog, an error alert, a list update, a
 * button change or a navigation. The binding exists only between onCreateView and onDestroyView,
 * so every handler that touches it must run while the view is alive.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentCabinetOrderRefundBinding
import valnevik.com.databinding.LayoutPlatformOrdersToolbarBinding
import valnevik.com.kmm_cabinet.common.presentation.adapter.AviaOrderServiceHeaderDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderRefundApplicationDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.model.CompulsoryRequestDto
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.AviaOrderRefundViewModel
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.OrderRefundAction
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.OrderRefundState
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.util.copyToClipboard
import valnevik.com.util.showSnackbar
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.checkInternetAvailablity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AviaOrderRefundFragment : Fragment() {

    private var _binding: FragmentCabinetOrderRefundBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView has cleared the binding.
     */
    val binding: FragmentCabinetOrderRefundBinding
        get() = _binding!!

    /**
     * Created on the first loading state and then reused, so the same dialog is shown and
     * dismissed across loading cycles.
     */
    private var loadingFragment: LoadingDialogFragment? = null
    val safeArgs by navArgs<AviaOrderRefundFragmentArgs>()
    /**
     * The view model receives the order id, product id and isFromProduct flag from the navigation
     * arguments as construction parameters.
     */
    val aviaOrderRefundViewModel: AviaOrderRefundViewModel by viewModel {
        parametersOf(safeArgs.orderId, safeArgs.productId, safeArgs.isFromProduct)
    }
    val aviaOrderServiceHeaderDelegateAdapter by lazy {
        AviaOrderServiceHeaderDelegateAdapter(
            { orderNumber -> copyOrderNumber(orderNumber) }
        )
    }
    /**
     * Item changes are sent back as UpdateParameters actions. Item messages appear as snackbars on
     * the binding root, which needs a live view.
     */
    val aviaOrderRefundApplicationDelegateAdapter by lazy {
        AviaOrderRefundApplicationDelegateAdapter(
            { refundItem ->
                aviaOrderRefundViewModel.dispatch(OrderRefundAction.UpdateParameters(refundItem))
            },
            { message -> binding.root.showSnackbar(message) }
        )
    }
    /**
     * Lazy, so both delegates and the adapter are built on first access in setupViews.
     */
    val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(aviaOrderServiceHeaderDelegateAdapter)
            .add(aviaOrderRefundApplicationDelegateAdapter)
            .build()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCabinetOrderRefundBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view binding so the destroyed view is not kept, and any later access to
        // binding throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureObservers()

        // Requests the initial data only after the adapter and observer are in place. It runs on
        // each view creation, so recreating the view requests the data again.
        aviaOrderRefundViewModel.dispatch(OrderRefundAction.InitRefundData)
    }

    fun setupViews() = binding.run {
        orderRefundRecyclerView.adapter = compositeAdapter
        // Inflated without attaching, then added to the toolbar container by hand.
        val toolbarBinding = LayoutPlatformOrdersToolbarBinding.inflate(layoutInflater, toolbar, false)
        toolbarBinding.header.text = getString(R.string.refund)
        toolbarBinding.backImage.setOnClickListener {
            this@AviaOrderRefundFragment.findNavControllerExt()?.navigateUp()
        }
        binding.toolbar.addView(toolbarBinding.root)

        refundButton.setOnClickListener {
            val context = requireContext()
            // Without a connection, a snackbar shows for 5000 ms and no refund action is
            // dispatched.
            if (!context.checkInternetAvailablity()) {
                binding.root.showSnackbar(getString(R.string.no_internet_label), 5000)
            } else {
                aviaOrderRefundViewModel.dispatch(OrderRefundAction.InitRefund)
            }
        }
    }

    fun configureObservers() {
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, so the binding
        // accesses in these branches run while it is set.
        aviaOrderRefundViewModel.getOrderRefundState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is OrderRefundState.LoadingState -> configureLoadingState(state.isLoading)
                is OrderRefundState.Error -> showError(state.message)
                is OrderRefundState.SubmitList -> submitList(state.items, state.isActiveButton)
                is OrderRefundState.UpdateSubmitButton -> {
                    // Only changes whether the button is enabled. The button is made visible in
                    // submitList.
                    binding.refundButton.isEnabled = state.isActiveButton
                }
                is OrderRefundState.NavigateToFileUpload -> navigateToFileUpload(state.compulsoryRequestDto)
                is OrderRefundState.NavigateToStatus -> navigateToStatus(
                    state.orderId,
                    state.productId,
                    state.refundId
                )
            }
        }
    }

    fun configureLoadingState(isLoading: Boolean) {
        // Built once with the wait text and kept for all later loading states.
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }

        if (isLoading) {
            loadingFragment?.apply {
                // Added to the child fragment manager and tagged with the dialog's class simple
                // name. Making it non-cancelable stops the user from closing it while loading.
                show(this@AviaOrderRefundFragment.childFragmentManager, this.javaClass.simpleName)
                this.isCancelable = false
            }
        } else {
            loadingFragment?.dismiss()
        }
    }

    fun copyOrderNumber(orderNumber: String) {
        copyToClipboard(orderNumber)
        binding.root.showSnackbar(getString(R.string.success_copy_label), iconRes = R.drawable.ic_copy)
    }

    fun showError(message: String?) {
        AlertManager.showOKAlertWithTitle(
            requireContext(),
            getString(R.string.refund_error_title),
            if (message.isNullOrEmpty()) getString(R.string.service_error_message) else message
        )
    }

    fun submitList(newList: List<DelegateAdapterItem>, isActiveButton: Boolean) {
        // Each list submission also sets the button's enabled state and makes it visible, so the
        // button appears with the first list.
        binding.refundButton.apply {
            isEnabled = isActiveButton
            visibility = View.VISIBLE
        }
        compositeAdapter.submitList(newList)
    }

    /**
     * Passes the compulsory request data to the documents screen.
     */
    fun navigateToFileUpload(compulsoryRequestDto: CompulsoryRequestDto) {
        val action = AviaOrderRefundFragmentDirections
            .actionOrderRefundFragmentToCompulsoryDocsFragment(compulsoryRequestDto)
        findNavController().navigate(action)
    }

    fun navigateToStatus(orderId: String, productId: String, refundId: String) {
        // The isFromProduct argument picks the product or order route to the status screen, and
        // the flag is also passed on. For example, true selects
        // actionProductRefundFragmentToRefundStatusFragment.
        val action = if (safeArgs.isFromProduct) {
            AviaOrderRefundFragmentDirections
                .actionProductRefundFragmentToRefundStatusFragment(
                    orderId,
                    productId,
                    refundId,
                    safeArgs.isFromProduct
                )
        } else {
            AviaOrderRefundFragmentDirections
                .actionOrderRefundFragmentToRefundStatusFragment(
                    orderId,
                    productId,
                    refundId,
                    safeArgs.isFromProduct
                )
        }
        findNavController().navigate(action)
    }
}
