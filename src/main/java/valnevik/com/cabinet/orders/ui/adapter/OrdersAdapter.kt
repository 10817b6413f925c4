/*
 * Binds paged order summaries into list rows, each showing a status label and colour, an optional
 * countdown or time-to-departure line, and rail journey or flight dates. onBindViewHolder passes
 * the non-null item to OrderViewHolder.bindOrder. That method fills the binding, resets views left
 * by a previous bind, then branches to rail or flight helpers that hide blocks lacking data. Row
 * taps report the order id, and whether it is a purchased railway order, to onOrderClicked.
 */
package valnevik.com.cabinet.orders.ui.adapter

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.cabinet.orders.data.OrderRef
import valnevik.com.cabinet.orders.data.RailJourneySegment
import valnevik.com.databinding.LayoutItemOrderBinding
import valnevik.com.util.TimeUtils
import valnevik.com.util.ViewUtils
import valnevik.com.util.inflateBinding

import com.valnevik.R

import java.util.Calendar

class OrdersAdapter(val onOrderClicked: (String, Boolean) -> Unit) :
        PagedListAdapter<OrderRef, OrdersAdapter.OrderViewHolder>(OrdersDiffUtilCallback()){

    /**
     * Throws if the paged list has no loaded item at this position, since getItem may return null
     * for placeholders.
     */
    override fun onBindViewHolder(viewHolder: OrderViewHolder, position: Int) =
            viewHolder.bindOrder(getItem(position)!!)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
            OrderViewHolder(viewGroup.inflateBinding(R.layout.layout_item_order))

    override fun getItemId(position: Int) = position.toLong()
    /**
     * Using the position as the view type gives every row its own type, so holders are only reused
     * for the same position.
     */
    override fun getItemViewType(position: Int) = position

    inner class OrderViewHolder(private val binding: LayoutItemOrderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bindOrder(order: OrderRef) {
            binding.order = order

            // Expired unpaid orders and refunded orders get the cancelled colour; everything else
            // is coloured by payStatus, and a payStatus missing from the lookup throws.
            val orderStatusColor = if ((order.isExpired && !order.isPurchased) || order.isRefunded) {
                R.color.canceled_order_color
            } else {
                OrderRef.payStatusColorLookup[order.payStatus]!!
            }
            binding.orderStatusBg.setBackgroundColor(ContextCompat.getColor(itemView.context, orderStatusColor))

            // For an unpaid, unexpired order the expiry is in seconds and is scaled to
            // milliseconds, e.g. expiry 1000 s and now 400000 ms leaves 600000 ms to format.
            // Purchased, undeparted, unrefunded orders show the time until departure if known.
            // Other orders get null, clearing any previous text.
            val info = when {
                (order.payStatus == 0) && !order.isExpired
                    -> TimeUtils.formatTime((order.expireDateTimestamp * 1000) - Calendar.getInstance().timeInMillis)
                order.isPurchased && !order.isDeparted && !order.isRefunded
                    -> order.timeUntilDepart?.let { itemView.context.getString(R.string.time_until_flight_fmt, it) }
                else
                    -> null
            }

            binding.infoView.text = info

            binding.root.setOnClickListener {
                // The order is looked up again at tap time rather than captured, so a tap follows
                // the item now at this position; detached holders and unloaded items are ignored.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let { order ->
                    onOrderClicked(order.id, order.isRailways && order.isPurchased)
                }
            }

            with(binding.statusView) {
                text = getOrderStatus(order)
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            // An earlier bind's hidden blocks, icons and rotation are reset before the branches
            // below hide or set what this order needs.
            ViewUtils.showViews(binding.flightsContainer, binding.flightToView.flightContainer, binding.flightBackView.flightContainer)
            binding.flightToView.flightIcon.setImageDrawable(null)
            binding.flightBackView.flightIcon.setImageDrawable(null)
            binding.flightBackView.flightIcon.rotation = 0f

            if (order.isRailways) {
                initRailJourneys(order)
            } else {
                initFlights(order)
            }
        }

        /**
         * Branch order matters: an unpaid status wins over refund or exchange flags, and full
         * refund or exchange wins over partial ones; only then is payStatus looked up, throwing if
         * it has no entry.
         */
        private fun getOrderStatus(ref: OrderRef) =
                when {
                    ref.payStatus == 0 -> {
                        when (ref.isExpired) {
                            true -> itemView.context.getString(R.string.status_expired_order)
                            false -> itemView.context.getString(R.string.status_new_order)
                        }
                    }
                    ref.isRefunded -> itemView.context.getString(R.string.order_refunded)
                    ref.isExchanged -> itemView.context.getString(R.string.order_exchanged)
                    ref.hasRefundedProducts -> itemView.context.getString(R.string.order_partial_refunded)
                    ref.hasExchangedProducts -> itemView.context.getString(R.string.order_partial_exchanged)
                    else -> itemView.context.getString(OrderRef.payStatusTextLookup[ref.payStatus]!!)
                }

        private fun initRailJourneys(order: OrderRef) = with(order) {
            // Railway orders must carry railJourney or this throws; the return block shows only
            // when a roundtrip segment exists.
            initJourney(railJourney!!)
            
            if (railRoundtripJourney != null) {
                initRoundtripJourney(railRoundtripJourney!!)
            } else {
                ViewUtils.hideView(binding.flightBackView.flightContainer)
            }
        }

        private fun initJourney(segment: RailJourneySegment) {
            val flightTime = binding.flightToView
            flightTime.flightIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_order_train))
            flightTime.dateView.text = segment.departureDateStr
            flightTime.timeView.text = segment.timeInfo
        }

        private fun initRoundtripJourney(segment: RailJourneySegment) {
            val backFlightTime = binding.flightBackView
            backFlightTime.flightIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_order_train))
            backFlightTime.dateView.text = segment.departureDateStr
            backFlightTime.timeView.text = segment.timeInfo
        }

        private fun initFlights(ref: OrderRef) {
            // When isOneway is unknown, the whole flights block is hidden and no flight is filled
            // in.
            val isOneWay = ref.isOneway ?: return ViewUtils.hideView(binding.flightsContainer, true)
            initToFlight(ref)

            if (!isOneWay) {
                initBackFlight(ref)
            } else {
                ViewUtils.hideView(binding.flightBackView.flightContainer, true)
            }
        }

        private fun initToFlight(ref: OrderRef) {
            val flightTime = binding.flightToView

            // Without a route the outbound block is hidden instead of keeping stale dates.
            if (ref.eticket?.productInfo?.route != null) with(ref.eticket?.productInfo?.route!!) {
                flightTime.dateView.text = departureToDay
                flightTime.timeView.text = toTimeInfo
            } else {
                ViewUtils.hideView(flightTime.flightContainer, true)
            }
        }

        private fun initBackFlight(ref: OrderRef) {
            val backFlightTime = binding.flightBackView

            if (ref.eticket?.productInfo?.route != null) with(ref.eticket?.productInfo?.route!!) {
                backFlightTime.dateView.text = departureBackDay
                backFlightTime.timeView.text = backTimeInfo
                // The turned icon marks the return leg; bindOrder sets rotation back to zero on
                // every rebind.
                ViewUtils.rotateView(backFlightTime.flightIcon, 180f)
            } else {
                ViewUtils.hideView(backFlightTime.flightContainer, true)
            }
        }

    }

}
