/*
 * Shows an order's tickets in two lists, split into outbound and return by isToBack, and lets the
 * user pick tickets to hand on to RefundSumFragment. newInstance stores the arguments that the
 * lazy properties read once the view is being configured. configureViews sets the order number and
 * builds one RecyclerView per direction. Both adapters share one selectedTickets set, so picks
 * from either list gather in one place, and every toggle re-enables or disables the calculate
 * button. Pressing the button navigates on with a copy of the set and then clears it.
 */
package valnevik.com.railways.refunds.confirmation.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.common.ui.fragment.BaseFragment
import valnevik.com.databinding.FragmentRefundConfirmBinding
import valnevik.com.railways.refunds.RefundsNavigation
import valnevik.com.railways.refunds.auth.data.ConfirmCodeResponse
import valnevik.com.railways.refunds.auth.data.RailTicket
import valnevik.com.railways.refunds.sum.presentation.ItemDecorationWithoutLast
import valnevik.com.railways.refunds.sum.presentation.RefundSumFragment
import valnevik.com.util.StringUtil
import com.valnevik.R

class RefundConfirmFragment : BaseFragment() {

    private lateinit var binding: FragmentRefundConfirmBinding
    /**
     * The cast runs on first use, and it throws ClassCastException if the hosting activity does
     * not implement RefundsNavigation.
     */
    private val navigator by lazy { activity as RefundsNavigation }
    /**
     * The !! operators here and on the next line throw if the fragment was built without the
     * arguments that newInstance stores.
     */
    private val orderId by lazy { arguments!!.getString(KEY_ORDER_ID)!! }
    private val order by lazy { arguments!!.getParcelable<ConfirmCodeResponse>(KEY_ORDER)!! }
    private val isFromOrders by lazy { arguments!!.getBoolean(KEY_IS_FROM_ORDER, false) }

    /**
     * Both lists write into this one set, and because it is a set, adding a ticket that is already
     * there has no effect.
     */
    private val selectedTickets = mutableSetOf<RailTicket>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics page name depends on the entry point, and sending it in onCreate keeps it
        // to once per fragment instance rather than once per view recreation.
        sendEvent(if (isFromOrders) "RWRefundTicketsPage" else "RWNoAuthRefundTicketsPage")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_refund_confirm,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }


    private fun configureViews() {
        binding.numberText.text =
            getString(R.string.fragment_refund_confirm_order_number, orderId)

        // If the order has no ticket list, neither recycler gets set up and neither container is
        // hidden.
        order.tickets?.run {
            val divider = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider_horizontal_1dp
            )
            // If the divider drawable is missing, both lists stay unconfigured, including the
            // hiding of an empty direction.
            if (divider != null) {
                val decoration = ItemDecorationWithoutLast(divider)
                // A single decoration instance is shared by both recyclers, and filter keeps each
                // direction in the order the tickets came.
                configureInfoThere(decoration, filter { !it.isToBack })
                configureInfoBack(decoration, filter { it.isToBack })
            }
        }

        binding.calculateButton.setOnClickListener {
            navigator.navigateTo(
                RefundSumFragment.newInstance(
                    orderId,
                    order.departureName,
                    order.arrivalName,
                    ArrayList(selectedTickets),
                    isFromOrders
                )
            )

            sendEvent("RWNoAuthRefundCalculateSum")
            selectedTickets.clear()
        }
    }

    private fun configureInfoThere(decoration: RecyclerView.ItemDecoration, list: List<RailTicket>) {

        // An empty direction hides its whole container, header included, instead of showing an
        // empty list.
        if (list.isEmpty()) {
            binding.refundsContainer.visibility = View.GONE
        } else {
            binding.ticketsRecycler.addItemDecoration(decoration)
            binding.ticketsRecycler.adapter =
                TicketsAdapter(list, selectedTickets) { ticket, selected ->
                    if (selected) {
                        selectedTickets.add(ticket)
                        sendEvent("RWNoAuthRefundTicketChoose")
                    } else selectedTickets.remove(ticket)

                    // This is checked again after each toggle in either list; for example,
                    // unselecting the only outbound pick while one return ticket stays selected
                    // leaves the button enabled.
                    binding.calculateButton.isEnabled = selectedTickets.isNotEmpty()
                }

            // The header date is taken only from the first ticket in this direction's list.
            binding.trainInfoText.text =
                getString(
                    R.string.fragment_refund_confirm_train_info,
                    order.departureName,
                    order.arrivalName,
                    StringUtil().getFormattedDateWithShortMonth(list.first().formattedDepartureDate)
                )
        }
    }

    /**
     * Builds the return list the same way as configureInfoThere, using the same shared set and the
     * same callback logic.
     */
    private fun configureInfoBack(decoration: RecyclerView.ItemDecoration, list: List<RailTicket>) {

        if (list.isEmpty()) {
            binding.refundsBackContainer.visibility = View.GONE
        } else {

            binding.ticketsBackRecycler.addItemDecoration(decoration)
            binding.ticketsBackRecycler.adapter =
                TicketsAdapter(list, selectedTickets) { ticket, selected ->
                    if (selected) {
                        selectedTickets.add(ticket)
                        sendEvent("RWNoAuthRefundTicketChoose")
                    } else selectedTickets.remove(ticket)

                    binding.calculateButton.isEnabled = selectedTickets.isNotEmpty()
                }

            // Departure and arrival names are swapped compared with the outbound header, because
            // these tickets run the other way.
            binding.trainBackInfoText.text =
                getString(
                    R.string.fragment_refund_confirm_train_info,
                    order.arrivalName,
                    order.departureName,
                    StringUtil().getFormattedDateWithShortMonth(list.first().formattedDepartureDate)
                )
        }
    }

    companion object {
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_ORDER = "order"
        private const val KEY_IS_FROM_ORDER = "is_from_order"

        /**
         * Stores all three keys that the lazy properties read, and isFromOrder falls back to false
         * when the caller leaves it out.
         */
        fun newInstance(
            orderId: String,
            order: ConfirmCodeResponse,
            isFromOrder: Boolean = false
        ) = RefundConfirmFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ORDER_ID, orderId)
                putParcelable(KEY_ORDER, order)
                putBoolean(KEY_IS_FROM_ORDER, isFromOrder)
            }
        }
    }
}
