/*
 * Builds the header card for an air-ticket exchange request inside a delegate-based RecyclerView
 * list. The adapter inflates one header binding per row and passes each model to the view holder.
 * The holder finds the entry in model.statuses whose status equals model.currentStatus, then sets
 * the title, description, buttons and flight rows for that status. User actions are not handled
 * here; they are forwarded to the three constructor callbacks. Flight rows come from
 * createExchangeFlightItems and go into flightsContainer, either as a confirmation preview or,
 * through showTickets, as a collapsible ticket list.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.extensions.toDate
import valnevik.com.databinding.ItemCabinetExchangeStatusHeaderBinding
import valnevik.com.databinding.LayoutExchangeFlightItemBinding
import valnevik.com.kmm_cabinet.exchange.presentation.adaptermodel.AviaOrderExchangeStatusHeaderAdapterModel
import valnevik.com.kmm_cabinet.exchange.presentation.model.FlightPick
import valnevik.com.kmm_cabinet.exchange.presentation.model.flightItemMapper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.collapse
import com.galnemex.extensionkit.expand
import com.galnemex.extensionkit.toString

import exchange.domain.model.ExchangeStatus

import orders.domain.model.ApplicationStatus

/**
 * Each callback receives the matched status entry, except onConfirmPick. onModalButtonClicked
 * serves the pick, change, go-to-tickets, request-again and show-calculations actions.
 * onConfirmPick is called only from the confirm button. onPaySurcharge is called only from the pay
 * button in PENDING_PAYMENT.
 */
class AviaOrderExchangeStatusHeaderDelegateAdapter(
    val onModalButtonClicked: (ExchangeStatus.Status) -> Unit,
    val onConfirmPick: () -> Unit,
    val onPaySurcharge: (ExchangeStatus.Status) -> Unit
) : DelegateAdapter<AviaOrderExchangeStatusHeaderAdapterModel, AviaOrderExchangeStatusHeaderDelegateAdapter.ViewHolder>(
    AviaOrderExchangeStatusHeaderAdapterModel::class.java
) {
    /**
     * Payloads are ignored, so every bind, partial or not, reconfigures the whole header from the
     * model.
     */
    override fun bindViewHolder(
        model: AviaOrderExchangeStatusHeaderAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    /**
     * attachToParent is false because RecyclerView attaches the holder's root itself; the parent
     * is passed only so the root gets proper layout params.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemCabinetExchangeStatusHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Declared inner so the click listeners can call the adapter's constructor callbacks directly.
     */
    inner class ViewHolder(val binding: ItemCabinetExchangeStatusHeaderBinding)  :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * If no entry matches currentStatus, the method returns without touching any view.
         * Otherwise each branch sets only some visibilities. Any view a branch leaves alone keeps
         * whatever state it had from an earlier bind.
         */
        fun bind(model: AviaOrderExchangeStatusHeaderAdapterModel) = with(binding) {
            val status = model.statuses.find { it.status == model.currentStatus }
            if (status != null) {
                headerTitle.text = status.title
                // The caption is parsed as HTML in legacy mode; a null caption sets the text to
                // null.
                headerDescription.text = status.caption?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                // Reset on every bind so the calculations link appears only when the
                // PENDING_PAYMENT branch turns it back on.
                surchargeCalculations.visibility = View.GONE
                when (status.status) {
                    ApplicationStatus.PENDING_PICK -> {
                        // A non-null selectedFlightIndex switches to the confirmation panel. This
                        // happens only when the action is a ChoicesAction and contains an item
                        // with that idx. If either check fails, just the title and caption set
                        // above are applied.
                        if (model.selectedFlightIndex != null) {
                            // заменяем кнопку выбора, отображаем панель подтверждения и все, что с ней связано
                            val changeAction = status.action?.data
                            if (changeAction is ExchangeStatus.Action.ChoicesAction) {
                                val selectedItem = changeAction.items.find { it.idx == model.selectedFlightIndex }
                                if (selectedItem != null) {
                                    headerTitle.text = root.context.getString(R.string.confirm_exchange)
                                    // Removing old rows first keeps repeated binds of the same
                                    // holder from stacking duplicate flight rows.
                                    if (flightsContainer.childCount != 0) {
                                        flightsContainer.removeAllViews()
                                    }
                                    val flights: List<FlightPick.FlightItem> = selectedItem.flights.map(flightItemMapper)
                                    // binding.root is only the parent used for inflation params;
                                    // the rows are attached to flightsContainer on the next line.
                                    createExchangeFlightItems(flights, binding.root).forEach {
                                        flightsContainer.addView(it)
                                    }
                                    flightsContainer.visibility = View.VISIBLE
                                    headerDescription.visibility = View.GONE
                                    buttonsLayout.visibility = View.VISIBLE

                                    extraButton.visibility = View.VISIBLE
                                    extraButton.text = root.context.getString(R.string.change_label)
                                    extraButton.setOnClickListener {
                                        onModalButtonClicked(status)
                                    }

                                    actionButton.visibility = View.VISIBLE
                                    actionButton.text = root.context.getString(R.string.confirm)
                                    actionButton.setOnClickListener {
                                        onConfirmPick()
                                    }
                                }
                            }
                        } else {
                            // No choice made yet, so the flight preview is hidden and the single
                            // button opens the picking flow through onModalButtonClicked.
                            extraButton.visibility = View.GONE
                            flightsContainer.visibility = View.GONE
                            headerDescription.visibility = View.VISIBLE
                            buttonsLayout.visibility = View.VISIBLE
                            actionButton.visibility = View.VISIBLE
                            actionButton.text = root.context.getString(R.string.exchange_pick_flights)
                            actionButton.setOnClickListener {
                                onModalButtonClicked(status)
                            }
                        }
                    }

                    // Hides the buttons and lists the chosen option's flights via showTickets.
                    // That happens only when this status carries a ChoicesAction.
                    ApplicationStatus.PICKED -> {
                        buttonsLayout.visibility = View.GONE
                        val action = status.action?.data
                        if (action is ExchangeStatus.Action.ChoicesAction) {
                            showTickets(this, action)
                        }
                    }

                    ApplicationStatus.COMMITTED -> {
                        buttonsLayout.visibility = View.VISIBLE
                        extraButton.visibility = View.GONE
                        headerDescription.visibility = View.VISIBLE
                        flightsContainer.visibility = View.GONE

                        actionButton.visibility = View.VISIBLE
                        // The go-to-tickets button reuses onModalButtonClicked, so the receiver
                        // must tell the action apart by the status it is given.
                        actionButton.text = root.context.getString(R.string.go_to_tickets)
                        actionButton.setOnClickListener {
                            onModalButtonClicked(status)
                        }
                    }

                    // The PAID entry's own action is not read. The chosen flights are taken from
                    // the PICKED entry's ChoicesAction, and if no PICKED entry exists, no tickets
                    // are shown.
                    ApplicationStatus.PAID -> {
                        buttonsLayout.visibility = View.GONE
                        // найти PICKED
                        val event = model.statuses.find { it.status == ApplicationStatus.PICKED }
                        val eventAction = event?.action?.data
                        if (eventAction is ExchangeStatus.Action.ChoicesAction) {
                            showTickets(this, eventAction)
                        }
                    }

                    ApplicationStatus.CANCELLED, ApplicationStatus.EXPIRED -> {
                        headerDescription.visibility = View.VISIBLE
                        flightsContainer.visibility = View.GONE
                        // For example, with possibleToRequestAgain false the whole buttons layout
                        // is hidden, and actionButton's visibility, text and listener are left as
                        // they were.
                        buttonsLayout.visibility = if (model.possibleToRequestAgain) { View.VISIBLE } else { View.GONE }
                        extraButton.visibility = View.GONE
                        actionButton.apply {
                            if (model.possibleToRequestAgain) {
                                visibility = View.VISIBLE
                                text = root.context.getString(R.string.refund_request_again)
                                setOnClickListener {
                                    onModalButtonClicked(status)
                                }
                            }
                        }
                    }

                    // Two actions here. The calculations link goes to onModalButtonClicked, and
                    // the pay button goes to onPaySurcharge with the same status.
                    ApplicationStatus.PENDING_PAYMENT -> {
                        surchargeCalculations.visibility = View.VISIBLE
                        surchargeCalculations.text = root.context.getString(R.string.show_calculations)
                        surchargeCalculations.setOnClickListener {
                            onModalButtonClicked(status)
                        }

                        buttonsLayout.visibility = View.VISIBLE
                        actionButton.visibility = View.VISIBLE
                        actionButton.text = root.context.getString(R.string.pay_button_label)
                        actionButton.setOnClickListener {
                            onPaySurcharge(status)
                        }
                    }

                    else -> {
                        // Any other status shows only the title and description, hiding buttons
                        // and flights.
                        buttonsLayout.visibility = View.GONE
                        actionButton.visibility = View.GONE
                        flightsContainer.visibility = View.GONE
                        headerDescription.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Looks up the item whose idx equals action.chosenIdx; if none matches, nothing changes.
         * Otherwise it rebuilds the flight rows and makes ticketsLayout a toggle that expands or
         * collapses flightsContainer and swaps the arrow icon.
         */
        fun showTickets(binding: ItemCabinetExchangeStatusHeaderBinding, action: ExchangeStatus.Action.ChoicesAction) {
            val item = action.items.find { it.idx == action.chosenIdx }
            if (item != null) {
                binding.apply {
                    ticketsLayout.visibility = View.VISIBLE
                    if (flightsContainer.childCount != 0) {
                        flightsContainer.removeAllViews()
                    }

                    val flights: List<FlightPick.FlightItem> = item.flights.map(flightItemMapper)
                    createExchangeFlightItems(flights, binding.root).forEach {
                        flightsContainer.addView(it)
                    }

                    // The flag lives only in this call's listener closure. Each showTickets call
                    // therefore starts from false, and the first tap always expands, whatever the
                    // container currently looks like.
                    var expanded = false
                    ticketsLayout.setOnClickListener {
                        if (!expanded) {
                            expanded = true
                            binding.flightsContainer.expand(1)
                            binding.stateImage.setImageResource(R.drawable.ic_up_small_blue)
                        } else {
                            expanded = false
                            binding.flightsContainer.collapse(1)
                            binding.stateImage.setImageResource(R.drawable.ic_down_small_blue)
                        }
                    }
                }
            }
        }

        /**
         * Inflates one detached row per flight, in list order, and returns them for the caller to
         * add; an empty list gives an empty result.
         */
        fun createExchangeFlightItems(flights: List<FlightPick.FlightItem>, group: ViewGroup): List<View> {
            val result: MutableList<View> = ArrayList(flights.size)
            flights.forEach { flight ->
                val flightItemBinding = LayoutExchangeFlightItemBinding.inflate(LayoutInflater.from(group.context), group, false)
                flightItemBinding.apply {
                    flightRoute.text = flight.route
                    // departureDate must follow the pattern dd.MM.yyyy HH:mm:ss; the resulting
                    // date supplies the day-month text and weekday shown next to the separate
                    // departureTime string.
                    val departureDate = flight.departureDate.toDate("dd.MM.yyyy HH:mm:ss")
                    // The format gets three arguments: the raw time string, the day with the full
                    // month name ("d MMMM"), and the short weekday name ("EE") with its first
                    // letter uppercased by capitalize().
                    originTime.text = root.context.getString(R.string.order_origin_time_fmt,
                        flight.departureTime,
                        departureDate.toString("d MMMM"),
                        departureDate.toString("EE").capitalize()
                    )

                    // Arrival is formatted exactly like departure, with its own string resource
                    // and the same pattern requirement.
                    val arrivalDate = flight.arrivalDate.toDate("dd.MM.yyyy HH:mm:ss")
                    destinationTime.text = root.context.getString(R.string.order_destination_time_fmt,
                        flight.arrivalTime,
                        arrivalDate.toString("d MMMM"),
                        arrivalDate.toString("EE").capitalize()
                    )

                    // reversedIcon picks the arrival icon instead of the departure icon for this
                    // row.
                    if (flight.reversedIcon) {
                        flightIcon.setImageResource(R.drawable.ic_arrival_icon)
                    } else {
                        flightIcon.setImageResource(R.drawable.ic_departure_icon)
                    }

                }
                // Only the root view is kept; the binding itself is dropped after its fields are
                // filled.
                result.add(flightItemBinding.root)
            }

            return result
        }
    }
}
