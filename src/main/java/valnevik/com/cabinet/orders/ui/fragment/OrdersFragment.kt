/*
 * Shows the signed-in user's orders as a paged, swipe-refreshable list filtered by payment status,
 * and opens a detail screen when an order is tapped. The status goes from newInstance through the
 * arguments bundle into the view model factory. The view model's paged list feeds the adapter, and
 * its request state ends the refresh spinner and hides the progress view. The view model, adapter
 * and status are lazy, so they are built on first use once the fragment is attached.
 */
package valnevik.com.cabinet.orders.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.cabinet.orders.data.OrderRef
import valnevik.com.cabinet.orders.data.RequestState
import valnevik.com.cabinet.orders.ui.OrdersViewModel
import valnevik.com.cabinet.orders.ui.adapter.OrdersAdapter
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.railways.ui.activity.order.RailwaysOrderDetailsActivity
import valnevik.com.databinding.FragmentOrdersBinding
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.inflateBinding
import com.valnevik.R

class OrdersFragment : Fragment() {

    companion object {

        /**
         * Stores the status under the same "payment_status" key that paymentStatus reads back.
         */
        fun newInstance(paymentStatus: String): OrdersFragment {
            return OrdersFragment().apply {
                arguments = Bundle().apply {
                    putString("payment_status", paymentStatus)
                }
            }
        }
    }

    private lateinit var binding: FragmentOrdersBinding

    /**
     * First touched in onViewCreated, so requireContext has a context; the !! throws if no
     * authorized user is stored, and a missing status falls back to "all".
     */
    val ordersViewModel by lazy {
        ViewModelProviders.of(
                this,
                OrdersViewModel.Factory(
                        PreferencesUtil.getAuthorizedUser(requireContext())!!.id,
                        paymentStatus ?: "all"
                )
        ).get(OrdersViewModel::class.java)
    }

    val ordersAdapter by lazy {
        // The callback picks the railway details screen when the flag is true, otherwise the
        // general order detail screen.
        OrdersAdapter { orderId, isRailwaysService ->
            if (isRailwaysService) {
                RailwaysOrderDetailsActivity.start(requireContext(), orderId)
            } else {
                OrderDetailActivity.start(requireContext(), orderId, false)
            }
        }
    }

    val paymentStatus by lazy { arguments?.getString("payment_status") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! means the fragment must be added into a parent container, or this throws.
        binding = container!!.inflateBinding(R.layout.fragment_orders)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ordersView.apply {
            layoutManager = LinearLayoutManager(context)
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_fall_down
            )
            // Scheduled before the adapter is set so the fall-down animation runs on the first
            // items laid out.
            scheduleLayoutAnimation()
            adapter = ordersAdapter
        }

        binding.layoutSwipeRefresh.apply {
            setOnRefreshListener { ordersViewModel.refresh() }
        }

        configureObservers()
    }

    fun configureObservers() {

        // Tied to viewLifecycleOwner so each observer is removed with the view and registered
        // again on the next onViewCreated.
        ordersViewModel.ordersLiveData.observe(viewLifecycleOwner, Observer { pagedListOfOrders: PagedList<OrderRef> ->
            ordersAdapter.submitList(pagedListOfOrders)
        })
        ordersViewModel.requestState.observe(viewLifecycleOwner, Observer { requestState: RequestState ->
            if (requestState == RequestState.Loaded) {
                binding.layoutSwipeRefresh.isRefreshing = false
                ViewUtils.hideView(binding.progress, true)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
