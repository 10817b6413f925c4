/*
 * Shows the signed-in user's railways orders in a RecyclerView, driven by the LiveData state of a
 * Koin-provided view model. On the first resume of each view, the fragment wires the adapter and
 * click listeners, subscribes to state, and asks the view model for orders. Swipe-to-refresh asks
 * again with force set. Each state either toggles a blocking loading dialog, submits list items,
 * shows an empty layout or shows an alert. Tapping an order opens a details screen chosen from its
 * first product and pay status. shouldRefresh ties this one-time wiring to the view lifecycle.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import valnevik.com.airflow.search.presentation.activity.AirflowSearchActivity
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.cabinet.model.orders.Order
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentOrderListBinding
import valnevik.com.kmm_cabinet.order_list.presentation.adapter.RailwaysOrderItemDelegateAdapter
import valnevik.com.kmm_cabinet.order_list.presentation.viewmodel.RailwaysOrderListAction
import valnevik.com.kmm_cabinet.order_list.presentation.viewmodel.RailwaysOrderListState
import valnevik.com.kmm_cabinet.order_list.presentation.viewmodel.RailwaysOrderListViewModel
import valnevik.com.railways.ui.activity.order.RailwaysOrderDetailsActivity
import valnevik.com.railways.ui.activity.search.SearchRailwaysActivity
import valnevik.com.util.PreferencesUtil
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class RailwaysOrderListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views between view
     * lifecycles.
     */
    private var _binding: FragmentOrderListBinding? = null
    /**
     * Created on first use and then reused for every later show and dismiss.
     */
    private var loadingFragment: LoadingDialogFragment? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared it.
     */
    val binding: FragmentOrderListBinding get() = _binding!!

    /**
     * Scoped to the fragment rather than its view, so it survives view recreation while observers
     * are bound to each new view.
     */
    val railwaysViewModel by viewModel<RailwaysOrderListViewModel>()

    val orderItemDelegateAdapter: RailwaysOrderItemDelegateAdapter by lazy {
        // Item taps reach moveToOrderDetails through this function reference.
        RailwaysOrderItemDelegateAdapter(::moveToOrderDetails)
    }

    val compositeAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder().apply {
            add(orderItemDelegateAdapter)
        }.build()
    }

    /**
     * True while the current view still needs wiring; cleared after the first onResume and set
     * again in onDestroyView.
     */
    private var shouldRefresh = true

    companion object {
        fun newInstance() = RailwaysOrderListFragment()
    }

    fun configureLoadingState(isLoading: Boolean) {
        if (loadingFragment == null) loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        if (isLoading) {
            loadingFragment!!.let {
                it.show(childFragmentManager, it.javaClass.simpleName)
                // Not cancelable, so only a LoadingState with loading false closes the dialog.
                it.isCancelable = false
            }
        } else {
            loadingFragment?.dismiss()
        }
    }

    fun configureObservers() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view; running once per
        // view avoids stacking duplicate observers.
        railwaysViewModel.orderListState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RailwaysOrderListState.LoadingState -> configureLoadingState(it.loading)
                is RailwaysOrderListState.SubmitList -> submitList(it.items)
                is RailwaysOrderListState.EmptyOrders -> showEmptyLayout()
                is RailwaysOrderListState.Error -> showError(it.message)
                else -> Unit
            }
        })
    }

    fun loadOrders(force: Boolean) {
        val user = PreferencesUtil.getAuthorizedUser(requireContext())

        // With no stored authorized user, no action is dispatched and no state arrives.
        user?.let {
            // force is false for the first load and true for swipe-to-refresh; it is passed
            // through unchanged.
            railwaysViewModel.dispatch(RailwaysOrderListAction.InitOrders(it.id, force))
        }
    }

    fun moveToOrderDetails(order: Order) {
        var nextActivityIntent = Intent(requireContext(), OrderDetailActivity::class.java)

        // Example: pay_status 10 with a first product named "railways" opens
        // RailwaysOrderDetailsActivity, while pay_status 2 keeps OrderDetailActivity.
        val customLayout = when (order.pay_status) {
            1, 10, 11 -> true // these statuses open the railways-specific details screen
            else -> false
        }

        // Only the first product is checked; an order with no products always uses the generic
        // screen.
        if (order.products.isNotEmpty() && order.products[0].product_name == "railways" && customLayout) {
            nextActivityIntent = Intent(requireContext(), RailwaysOrderDetailsActivity::class.java)
        }

        // Both screens receive the id as a string under "order_id".
        nextActivityIntent.putExtra("order_id", order.id.toString())
        startActivity(nextActivityIntent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderListBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Setup, observers and the first load run only on the first resume of each view. Later
        // resumes keep the current list, and reloading is left to swipe-to-refresh.
        if (shouldRefresh) {
            setupViews()
            configureObservers()
            loadOrders(false)
        }

        shouldRefresh = false
    }

    override fun onDestroyView() {
        // Lets the next view get its setup, observer and load on its first resume.
        shouldRefresh = true
        _binding = null
        super.onDestroyView()
    }

    fun setupViews() {
        binding.apply {
            orderListRecyclerView.adapter = compositeAdapter
            swipeRefreshLayout.setOnRefreshListener {
                // Hidden before reloading; an EmptyOrders state shows it again.
                emptyOrdersLayout.visibility = View.GONE
                loadOrders(true)
            }
            searchAvia.setOnClickListener {
                AirflowSearchActivity.start(requireContext())
            }
            searchRailways.setOnClickListener {
                SearchRailwaysActivity.start(requireContext())
            }
        }
    }

    fun showEmptyLayout() {
        binding.apply {
            emptyOrdersLayout.visibility = View.VISIBLE
            // Stops the swipe spinner for an empty result.
            swipeRefreshLayout.isRefreshing = false
        }
    }


    fun submitList(items: List<DelegateAdapterItem>) {
        compositeAdapter.submitList(items)

        with(binding) {
            // Stops the swipe spinner and hides any earlier empty layout once items arrive.
            swipeRefreshLayout.isRefreshing = false
            emptyOrdersLayout.visibility = View.GONE
        }
    }

    fun showError(message: String?) {
        // A null or empty message falls back to the general error string.
        AlertManager.showOKAlert(
            requireContext(),
            if (message.isNullOrEmpty()) getString(R.string.error_general) else message,
            false,
        )
    }

}
