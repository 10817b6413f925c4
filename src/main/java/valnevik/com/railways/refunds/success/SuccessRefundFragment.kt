/*
 * Shows the screen after a rail refund succeeds and sends one of two events, depending on whether
 * it was opened from orders. Its button starts the home screen and ends the refund flow. The host
 * activity must implement RefundsNavigation, because the navigator is a plain cast of activity.
 */
package valnevik.com.railways.refunds.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.common.ui.fragment.BaseFragment
import valnevik.com.databinding.FragmentSuccessRailRefundBinding
import valnevik.com.railways.refunds.RefundsNavigation

import com.valnevik.R

internal class SuccessRefundFragment : BaseFragment() {

    private lateinit var binding: FragmentSuccessRailRefundBinding

    private val navigator: RefundsNavigation by lazy { activity as RefundsNavigation }

    /**
     * Uses !! on arguments, so the fragment must be created with arguments, as newInstance does. A
     * missing key falls back to false.
     */
    private val isFromOrders: Boolean by lazy { arguments!!.getBoolean(IS_FROM_ORDERS, false) }

    /**
     * Runs on every onCreate, so the page event is sent again if the fragment is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFromOrders) {
            sendEvent("RWRefundSuccessPage")
        } else {
            sendEvent("RWNoAuthRefundSuccessPage")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_success_rail_refund, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toSearchBtn.setOnClickListener {
            // This event name is the same whether or not the screen was opened from orders.
            sendEvent("RWNoAuthRefundGoToSearch")
            HomeActivity.start(requireContext())
            navigator.finishRefundProcess()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val IS_FROM_ORDERS = "is_from_order"

        /**
         * Stores the flag that isFromOrders reads back lazily in onCreate.
         */
        fun newInstance(isFromOrder: Boolean): SuccessRefundFragment {
            return SuccessRefundFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FROM_ORDERS, isFromOrder)
                }
            }
        }
    }
}
