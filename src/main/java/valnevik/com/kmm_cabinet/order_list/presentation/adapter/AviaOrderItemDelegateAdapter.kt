/*
 * Renders one order card per AviaOrderItemAdapterModel in a RecyclerView list. createViewHolder
 * inflates the card and bindViewHolder hands the model to ViewHolder.bind. bind fills the order
 * number, the passenger count and the status line, picks a status color, and rebuilds one nested
 * row per flight through setupOrderFlight. It also sets a click that reports the order id, and
 * whether the status is NEW, to onOrderClicked. The status text comes from the first label when
 * there is one, otherwise from getOrderStatusText.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.extensions.toDate
import valnevik.com.databinding.ItemCabinetOrderBinding
import valnevik.com.databinding.LayoutOrderFlightItemBinding
import valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel.AviaOrderItemAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.toString
import orders.domain.model.LabelType
import orders.domain.model.OrderStatusType
import orders.domain.model.ShortFlightInfo

/**
 * The callback gets the order id and a flag that is true only for status NEW. The adapter only
 * stores it; each bind sets a new click listener that calls it.
 */
class AviaOrderItemDelegateAdapter(
    val onOrderClicked: (String, Boolean) -> Unit
) : DelegateAdapter<AviaOrderItemAdapterModel, AviaOrderItemDelegateAdapter.ViewHolder>(AviaOrderItemAdapterModel::class.java) {
    /**
     * Payloads are not read, so every bind, partial updates included, does a full rebind through
     * ViewHolder.bind.
     */
    override fun bindViewHolder(
        model: AviaOrderItemAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated with attachToRoot false so RecyclerView attaches the view itself while the
        // parent's layout params still apply.
        return ViewHolder(
            ItemCabinetOrderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Declared inner so the click listener set in bind can reach onOrderClicked of the enclosing
     * adapter.
     */
    inner class ViewHolder(val binding: ItemCabinetOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached once per holder and used for strings, plurals, colors and for inflating the
         * flight rows.
         */
        val context: Context = binding.root.context

        fun bind(model: AviaOrderItemAdapterModel) {
            val item = model.orderListItem
            binding.run {
                orderNumber.text = context.getString(R.string.order_number_fmt, item.number)
                // passengersCount is passed twice: once to choose the plural form and once as the
                // format argument shown in the text.
                orderPassengers.text = context.resources.getQuantityString(
                    R.plurals.passengers_count, item.passengersCount, item.passengersCount
                )
                // The first label's title takes precedence; when the labels list is empty the text
                // is derived from status and wenrix instead.
                orderStatus.text = item.labels.firstOrNull()?.title
                    ?: getOrderStatusText(item.status, item.wenrix)
                // The color follows the same precedence as the text: first label type, then the
                // wenrix plus PROCESS_PENDING case, then status. Every branch sets a color, so a
                // recycled holder never keeps the previous card's color.
                if (item.labels.firstOrNull() != null) {

                    val labels = item.labels
                    // Only the first label's type decides the color; any later labels are ignored
                    // here.
                    when (labels.first().type) {
                        LabelType.BOOKED -> {
                            orderStatus.setTextColor(
                                context.getCompatColor(R.color.complementary_orange)
                            )
                        }
                        LabelType.PROCESSING -> {
                            orderStatus.setTextColor(
                                context.getCompatColor(R.color.color_processing)
                            )
                        }
                        LabelType.COMPLETED -> {
                            orderStatus.setTextColor(
                                context.getCompatColor(R.color.color_gray_light)
                            )
                        }
                        LabelType.CANCELLED,
                        LabelType.PARTIALLY_CANCELLED -> {
                            orderStatus.setTextColor(
                                context.getCompatColor(R.color.red)
                            )
                        }
                        LabelType.UPCOMING -> {
                            orderStatus.setTextColor(
                                context.getCompatColor(R.color.calendar_min_price_color)
                            )
                        }
                        else -> {
                            orderStatus.setTextColor(
                                context.getCompatColor(R.color.blue_two)
                            )
                        }
                    }

                } else if (item.wenrix && item.status == OrderStatusType.PROCESS_PENDING) {
                    // getOrderStatusText shows the PROCESS_OK text for this case, so the color
                    // matches the PROCESS_OK branch below.
                    orderStatus.setTextColor(context.getCompatColor(R.color.calendar_min_price_color))
                } else when (item.status) {
                    OrderStatusType.NEW -> {
                        orderStatus.setTextColor(context.getCompatColor(R.color.orange))
                    }
                    OrderStatusType.PROCESS_IN_PROGRESS, OrderStatusType.CANCEL_IN_PROGRESS,
                    OrderStatusType.REFUND_IN_PROGRESS, OrderStatusType.EXCHANGE_IN_PROGRESS ->
                        orderStatus.setTextColor(context.getCompatColor(R.color.complementary_orange))
                    // PROCESS_PENDING reaches this branch only when wenrix is false, because the
                    // wenrix case was handled above.
                    OrderStatusType.REFUND_PARTLY, OrderStatusType.REFUND_OK,
                    OrderStatusType.EXCHANGE_OK, OrderStatusType.EXCHANGE_PARTLY,
                    OrderStatusType.PROCESS_PENDING ->
                        orderStatus.setTextColor(context.getCompatColor(R.color.blue_two))
                    OrderStatusType.PROCESS_OK ->
                        orderStatus.setTextColor(context.getCompatColor(R.color.calendar_min_price_color))
                    OrderStatusType.PROCESS_ERROR, OrderStatusType.CANCEL_ERROR,
                    OrderStatusType.REFUND_ERROR, OrderStatusType.EXCHANGE_ERROR ->
                        orderStatus.setTextColor(context.getCompatColor(R.color.red))
                    // CANCEL_OK and UNKNOWN get the same gray as every status not listed.
                    OrderStatusType.CANCEL_OK,
                    OrderStatusType.UNKNOWN ->
                        orderStatus.setTextColor(context.getCompatColor(R.color.color_gray_light))
                    else ->
                        orderStatus.setTextColor(context.getCompatColor(R.color.color_gray_light))
                }
                // A recycled holder still contains the previous order's flight rows, so they are
                // cleared first; without this, rows would pile up across binds.
                if (orderFlightsContainer.childCount != 0) orderFlightsContainer.removeAllViews()
                // Adds one row per flight in list order; an empty flights list leaves the
                // container empty.
                item.flights.forEach { flight ->
                    orderFlightsContainer.addView(setupOrderFlight(flight))
                }
                // The listener is replaced on every bind so it captures the current item rather
                // than the one from an earlier bind.
                root.setOnClickListener {
                    onOrderClicked.invoke(
                        item.id,
                        item.status == OrderStatusType.NEW
                    )
                }
            }
        }

        /**
         * The wenrix check runs before the status mapping. PROCESS_PENDING with wenrix true
         * therefore shows the PROCESS_OK text, and with wenrix false the pending text. Any status
         * not listed maps to the unknown text.
         */
        fun getOrderStatusText(status: OrderStatusType, wenrix: Boolean): String {
            return if (status == OrderStatusType.PROCESS_PENDING && wenrix) {
                context.getString(R.string.order_status_process_ok)
            } else when (status) {
                OrderStatusType.PROCESS_IN_PROGRESS -> {
                    context.getString(R.string.order_status_process_in_progress)
                }
                OrderStatusType.PROCESS_MANUALLY -> {
                    context.getString(R.string.order_status_process_manually)
                }
                OrderStatusType.PROCESS_ERROR -> {
                    context.getString(R.string.order_status_process_error)
                }
                OrderStatusType.PROCESS_PENDING -> {
                    context.getString(R.string.order_status_process_pending)
                }
                OrderStatusType.PROCESS_OK -> {
                    context.getString(R.string.order_status_process_ok)
                }
                OrderStatusType.NEW -> {
                    context.getString(R.string.order_status_new)
                }
                OrderStatusType.CANCEL_IN_PROGRESS -> {
                    context.getString(R.string.order_status_cancel_in_progress)
                }
                OrderStatusType.CANCEL_OK -> {
                    context.getString(R.string.order_status_cancel_ok)
                }
                OrderStatusType.CANCEL_ERROR -> {
                    context.getString(R.string.order_status_cancel_error)
                }
                OrderStatusType.REFUND_IN_PROGRESS -> {
                    context.getString(R.string.order_status_refund_in_progress)
                }
                OrderStatusType.REFUND_OK -> {
                    context.getString(R.string.order_status_refund_ok)
                }
                OrderStatusType.REFUND_PARTLY -> {
                    context.getString(R.string.order_status_refund_partly)
                }
                OrderStatusType.REFUND_ERROR -> {
                    context.getString(R.string.order_status_refund_error)
                }
                OrderStatusType.EXCHANGE_IN_PROGRESS -> {
                    context.getString(R.string.order_status_exchange_in_progress)
                }
                OrderStatusType.EXCHANGE_OK -> {
                    context.getString(R.string.order_status_exchange_ok)
                }
                OrderStatusType.EXCHANGE_PARTLY -> {
                    context.getString(R.string.order_status_exchange_partly)
                }
                OrderStatusType.EXCHANGE_ERROR -> {
                    context.getString(R.string.order_status_exchange_error)
                }
                else -> {
                    context.getString(R.string.order_status_unknown)
                }
            }
        }

        /**
         * Builds a detached flight row: it is inflated without a parent so the container's addView
         * attaches it. Each row is freshly inflated, so visibility set to false here never needs
         * resetting on rebind.
         */
        fun setupOrderFlight(flight: ShortFlightInfo): View {
            val bindingFlight = LayoutOrderFlightItemBinding.inflate(LayoutInflater.from(context))
            // Each date string is parsed once and reused for both the day-and-month and the
            // weekday parts below.
            val originAtDate = flight.origin.atDate?.toDate("dd.MM.yyyy HH:mm:ss")
            val destinationAtDate = flight.destination.atDate?.toDate("dd.MM.yyyy HH:mm:ss")
            bindingFlight.run {
                flightRoute.text = "${flight.origin.city} - ${flight.destination.city}"
                // The time line is filled only when atDate is present, otherwise it is hidden. The
                // format receives the raw time, the date as "d MMMM" and the short weekday "EE"
                // with its first letter capitalized.
                flight.origin.atDate?.let {
                    originTime.text = context.getString(
                        R.string.order_origin_time_fmt, flight.origin.time,
                        originAtDate?.toString("d MMMM"),
                        originAtDate?.toString("EE")?.capitalize()
                    )
                } ?: run { originTime.isVisible = false }
                // The same rule applies to the destination: filled only when atDate is present,
                // hidden otherwise.
                flight.destination.atDate?.let {
                    destinationTime.text = context.getString(
                        R.string.order_destination_time_fmt, flight.destination.time,
                        destinationAtDate?.toString("d MMMM"),
                        destinationAtDate?.toString("EE")?.capitalize()
                    )
                } ?: run { destinationTime.isVisible = false }
                // reversedIcon selects the arrival icon; otherwise the departure icon is shown.
                if (flight.reversedIcon) flightIcon.setImageResource(R.drawable.ic_arrival_icon)
                else flightIcon.setImageResource(R.drawable.ic_departure_icon)
            }
            // Returns the unattached root for orderFlightsContainer to add.
            return bindingFlight.root
        }
    }
}
