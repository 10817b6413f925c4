/*
 * Renders railway orders as rows in a delegate-based recycler list and reports row taps to the
 * caller. createViewHolder inflates the row binding and bindViewHolder passes the model to the
 * holder. bind then fills the number, passenger count and status, and adds one trip view per
 * journey segment built by setupOrderFlight. Rows are reused, so bind clears the old segment views
 * and click listener before filling the row again.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.cabinet.model.orders.Order
import valnevik.com.databinding.ItemCabinetOrderBinding
import valnevik.com.databinding.LayoutOrderFlightItemBinding
import valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel.RailwaysOrderItemAdapterModel
import valnevik.com.railways.model.search.RailwayJourneySegment
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString

class RailwaysOrderItemDelegateAdapter(val onOrderClicked: (order: Order) -> Unit) :
    DelegateAdapter<RailwaysOrderItemAdapterModel, RailwaysOrderItemDelegateAdapter.ViewHolder>(
        RailwaysOrderItemAdapterModel::class.java
    ) {

    override fun bindViewHolder(
        model: RailwaysOrderItemAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemCabinetOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemCabinetOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context


        fun bind(model: RailwaysOrderItemAdapterModel) {
            val orderListItem = model.orderListItem
            val railwaysPassengersCount = orderListItem.railwaysPassengersCount
            binding.orderNumber.text = context.getString(R.string.order_number_fmt,orderListItem.id.toString())
            binding.orderPassengers.text =
                context.resources.getQuantityString(R.plurals.passengers_count,railwaysPassengersCount,railwaysPassengersCount)
            // A new-order status, matched by its exact text, is shown as expired once the item
            // reports isExpired; any other status is shown unchanged.
            if (orderListItem.orderStatus == "новый заказ" && orderListItem.isExpired())
                binding.orderStatus.text = context.getString(R.string.status_expired_order).toLowerCase()
            else
                binding.orderStatus.text = orderListItem.orderStatus

            // A reused holder still holds segment views from its previous order, so they are
            // removed before new ones are added.
            if(binding.orderFlightsContainer.childCount != 0)
                binding.orderFlightsContainer.removeAllViews()
            // Cleared first so that a row whose order has no railways product stays unclickable
            // instead of keeping the previous order's listener.
            binding.root.setOnClickListener(null)
            orderListItem.railwaysTicketProduct?.let { railwaysProduct ->
                val fareInfo = railwaysProduct.productInfo.fareInfo
                // A one-way book gives one segment and a round trip adds the return segment, so
                // index 1 is always the return leg.
                val segments =
                    if (!railwaysProduct.productInfo.book.isRoundtrip()) listOf(fareInfo.journeySegment)
                    else listOf(fareInfo.journeySegment, fareInfo.roundtripJourneySegment)

                segments.forEachIndexed{ index,segment->
                    binding.orderFlightsContainer.addView(setupOrderFlight(segment, index == 1 ))
                }

                binding.root.setOnClickListener {
                    onOrderClicked(orderListItem)
                }
            }
        }

        /**
         * Builds a detached view for one segment; the caller adds it to the row's container, and
         * isReturn only selects the icon.
         */
        fun setupOrderFlight(journeySegment: RailwayJourneySegment, isReturn: Boolean): View {
            val flightBinding = LayoutOrderFlightItemBinding.inflate(LayoutInflater.from(context))

            flightBinding.flightRoute.text = journeySegment.departureName + " - " + journeySegment.arrivalName

            // Times come as HH:mm:ss and dates as yyyy-MM-dd; for example, a time of 14:05:00
            // shows as 14:05. The date gives a day-and-month text and a capitalized short weekday,
            // and a null field passes null into the format string.
            val originTimeFmt = context.getString(R.string.rw_order_origin_time_fmt,
                                                  journeySegment.departureTime?.toDate("HH:mm:ss")?.toString("HH:mm"),
                                                  journeySegment.departureDate?.toDate("yyyy-MM-dd")?.toString("d MMMM"),
                                                  journeySegment.departureDate?.toDate("yyyy-MM-dd")?.toString("EE")?.capitalize())
            flightBinding.originTime.text = originTimeFmt

            val destinationTimeFmt = context.getString(R.string.rw_order_destination_time_fmt,
                                                       journeySegment.arrivalTime?.toDate("HH:mm:ss")?.toString("HH:mm"),
                                                       journeySegment.arrivalDate?.toDate("yyyy-MM-dd")?.toString("d MMMM"),
                                                       journeySegment.arrivalDate?.toDate("yyyy-MM-dd")?.toString("EE")?.capitalize())
            flightBinding.destinationTime.text = destinationTimeFmt

            // The second segment gets the arrival icon to mark the return leg, and the first
            // segment gets the departure icon.
            if (isReturn) flightBinding.flightIcon.setImageResource(R.drawable.ic_rw_arrival_icon)
            else flightBinding.flightIcon.setImageResource(R.drawable.ic_rw_departure_icon)

            return flightBinding.root
        }
    }
}
