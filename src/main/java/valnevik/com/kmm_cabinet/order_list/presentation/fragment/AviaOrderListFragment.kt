/*
 * Shows the user's avia orders in a paged list and routes item taps, pending cabinet deeplinks and
 * returns from a successful order to the order details or payment screens. onViewCreated wires the
 * composite adapter, swipe-to-refresh and search buttons, then observes the list view model's
 * state, which drives the loading dialog, list submission, error alerts and the empty layout.
 * onResume reads the activity-shared cabinet view model to pick one of three things: handle a
 * deeplink, open a just-created order, or dispatch InitOrders. The shouldRefresh flag gates that
 * choice so it runs on the first resume, after returning from payment, and while a deeplink type
 * is still present.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import valnevik.com.airflow.search.presentation.activity.AirflowSearchActivity
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentOrderListBinding
import valnevik.com.kmm_cabinet.common.presentation.viewmodel.PlatformCabinetViewModel
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import valnevik.com.kmm_cabinet.order_list.presentation.adapter.AviaOrderItemDelegateAdapter
import valnevik.com.kmm_cabinet.order_list.presentation.adapter.ListFooterDelegateAdapter
import valnevik.com.kmm_cabinet.order_list.presentation.viewmodel.AviaOrderListViewModel
import valnevik.com.kmm_cabinet.order_list.presentation.viewmodel.OrderListAction
import valnevik.com.kmm_cabinet.order_list.presentation.viewmodel.OrderListState
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity
import valnevik.com.railways.ui.activity.search.SearchRailwaysActivity
import valnevik.com.util.DeeplinkType
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AviaOrderListFragment : Fragment() {
    companion object {
        fun newInstance() = AviaOrderListFragment()
    }
    private var _binding: FragmentOrderListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val aviaOrderListViewModel: AviaOrderListViewModel by viewModel()
    /**
     * Scoped to the host activity, so accountDeeplinkType and orderId are set outside this
     * fragment and only read here.
     */
    private val platformCabinetViewModel: PlatformCabinetViewModel by sharedViewModel()
    /**
     * Created on the first loading state and dropped in onDestroyView, so each view lifetime gets
     * its own dialog instance.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    private val orderItemDelegateAdapter by lazy {
        AviaOrderItemDelegateAdapter { orderId, isNeedPayment ->
            if (isNeedPayment) {
                // Set before leaving for payment so that the onResume after returning reloads the
                // list, even though the previous onResume cleared the flag.
                shouldRefresh = true
                startActivity(PaymentActivity.getIntent(requireContext(), orderId))
            } else {
                val action = OrdersFragmentDirections.actionOrdersFragmentToOrderDetailsFragment(
                    OrderDetailsScreenType.Order(orderId)
                )
                // A null nav controller makes this a silent no-op.
                findNavControllerExt()?.navigate(action)
            }
        }
    }

    /**
     * Starts true so the first onResume loads data; afterwards it is recomputed at the end of
     * every onResume.
     */
    private var shouldRefresh = true

    private val listFooterDelegateAdapter by lazy {
        ListFooterDelegateAdapter()
    }

    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .apply {
                // Items are dispatched to these two delegates, order items first and the footer
                // second.
                add(orderItemDelegateAdapter)
                add(listFooterDelegateAdapter)
            }
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        loadingFragment = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            val deeplinkType = platformCabinetViewModel.accountDeeplinkType
            when {
                deeplinkType != null -> {
                    // A deeplink that was already consumed no longer navigates; the list is just
                    // loaded normally.
                    if (deeplinkType.hasBeenHandled) {
                        aviaOrderListViewModel.dispatch(OrderListAction.InitOrders(false))
                    } else {
                        handleDeeplinkType()
                    }
                }
                // This branch only navigates and does not load the list.
                platformCabinetViewModel.orderId != null -> navigateToDetailsIfNeeded()
                else -> aviaOrderListViewModel.dispatch(OrderListAction.InitOrders(false))
            }
        }

        // Stays true only while a deeplink type exists. For example, coming back from details
        // opened by a plain tap leaves it false, so the list is not reloaded.
        shouldRefresh = platformCabinetViewModel.accountDeeplinkType != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be attached before observers start, because submitted lists go straight
        // to compositeAdapter.
        setupViews()
        configureObservers()
    }

    private fun setupViews() {
        binding.orderListRecyclerView.adapter = compositeAdapter

        // Request the next page once the item three positions before the last one is bound
        compositeAdapter.setOnBindViewHolderCalledListener { position ->
            if (position == compositeAdapter.itemCount - 1 - 3) {
                // With itemCount 20 this fires only when position 16 is bound. Below 4 items the
                // target is negative, so no next page is requested. Rebinding that same position
                // dispatches again.
                aviaOrderListViewModel.dispatch(OrderListAction.LoadNextOrders)
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Hides the empty layout up front. This is the only InitOrders call that passes true.
            binding.emptyOrdersLayout.isVisible = false
            aviaOrderListViewModel.dispatch(OrderListAction.InitOrders(true))
        }

        binding.searchAvia.setOnClickListener {
            AirflowSearchActivity.start(requireContext())
        }

        binding.searchRailways.setOnClickListener {
            SearchRailwaysActivity.start(requireContext())
        }
    }

    private fun handleDeeplinkType() {
        // The content is taken from the shared view model here. When it yields null, the when
        // falls through to else and nothing happens.
        platformCabinetViewModel.accountDeeplinkType?.contentIfNotHandled.also { deeplinkType ->
            when(deeplinkType) {
                is DeeplinkType.Cabinet.RefundStatus -> {
                    // Refund and exchange deeplinks, both status and application, open the
                    // product-level screen with both orderId and productId.
                    findNavControllerExt()?.navigate(
                        OrdersFragmentDirections.actionOrdersFragmentToOrderDetailsFragment(
                            OrderDetailsScreenType.Product(
                                orderId = deeplinkType.orderId,
                                productId = deeplinkType.productId
                            )
                        )
                    )
                }
                is DeeplinkType.Cabinet.ExchangeStatus -> {
                    findNavControllerExt()?.navigate(
                        OrdersFragmentDirections.actionOrdersFragmentToOrderDetailsFragment(
                            OrderDetailsScreenType.Product(
                                orderId = deeplinkType.orderId,
                                productId = deeplinkType.productId
                            )
                        )
                    )
                }
                is DeeplinkType.Cabinet.RefundApplication -> {
                    findNavControllerExt()?.navigate(
                        OrdersFragmentDirections.actionOrdersFragmentToOrderDetailsFragment(
                            OrderDetailsScreenType.Product(
                                orderId = deeplinkType.orderId,
                                productId = deeplinkType.productId
                            )
                        )
                    )
                }
                is DeeplinkType.Cabinet.ExchangeApplication -> {
                    findNavControllerExt()?.navigate(
                        OrdersFragmentDirections.actionOrdersFragmentToOrderDetailsFragment(
                            OrderDetailsScreenType.Product(
                                orderId = deeplinkType.orderId,
                                productId = deeplinkType.productId
                            )
                        )
                    )
                }
                is DeeplinkType.Cabinet.OrderDetails -> {
                    // Order details and chat deeplinks open the order-level screen with only the
                    // orderId.
                    findNavControllerExt()?.navigate(
                        OrdersFragmentDirections.actionOrdersFragmentToOrderDetailsFragment(
                            OrderDetailsScreenType.Order(
                                orderId = deeplinkType.orderId
                            )
                        )
                    )
                }
                is DeeplinkType.Cabinet.Chat -> {
                    findNavControllerExt()?.navigate(
                        OrdersFragmentDirections.actionOrdersFragmentToOrderDetailsFragment(
                            OrderDetailsScreenType.Order(
                                orderId = deeplinkType.orderId
                            )
                        )
                    )
                }
                is DeeplinkType.Cabinet.OrderList -> {
                    // A list deeplink does not navigate anywhere; it only loads the list.
                    aviaOrderListViewModel.dispatch(OrderListAction.InitOrders(false))
                }
                else -> Unit
            }
        }
    }

    private fun navigateToDetailsIfNeeded() {
        // fromSuccessPage = true separates this entry from a normal tap on an order, which leaves
        // it at its default.
        platformCabinetViewModel.orderId?.let { orderId ->
            val action = OrdersFragmentDirections.actionOrdersFragmentToOrderDetailsFragment(
                OrderDetailsScreenType.Order(orderId),
                fromSuccessPage = true
            )
            findNavControllerExt()?.navigate(action)
        }
    }

    private fun configureObservers() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and binding
        // is cleared.
        aviaOrderListViewModel.getOrderListState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is OrderListState.LoadingState -> {
                    configureLoadingState(state.loading)
                }
                is OrderListState.SubmitList -> {
                    submitList(state.items)
                }
                is OrderListState.Error -> {
                    showError(state.message)
                }
                is OrderListState.EmptyOrders -> {
                    showEmptyLayout()
                }
            }
        }
    }

    private fun configureLoadingState(loading: Boolean) {
        if (loadingFragment == null) {
            // The dialog shows the wait string resource.
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }
        if (loading) {
            // The isAdded checks avoid adding the dialog twice and avoid dismissing one that is
            // not attached.
            if (loadingFragment?.isAdded == false) {
                loadingFragment?.show(childFragmentManager, loadingFragment?.javaClass?.simpleName)
            }
            // Not cancelable, so the user cannot dismiss the dialog while loading is still in
            // progress.
            loadingFragment?.isCancelable = false
        } else {
            if (loadingFragment?.isAdded == true) {
                loadingFragment?.dismiss()
            }
        }
    }

    private fun submitList(items: List<DelegateAdapterItem>) {
        // Also ends a pull-to-refresh spinner and hides an empty layout left by an earlier empty
        // state.
        compositeAdapter.submitList(items)
        binding.swipeRefreshLayout.isRefreshing = false
        binding.emptyOrdersLayout.isVisible = false
    }

    private fun showError(message: String?) {
        val errorMessage =
            if (message.isNullOrEmpty()) getString(R.string.error_general) else message
        AlertManager.showOKAlert(requireContext(), errorMessage, false)
    }

    private fun showEmptyLayout() {
        // The adapter is not cleared here, so previously submitted items stay in the list behind
        // the empty layout.
        binding.emptyOrdersLayout.isVisible = true
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
