/*
 * Renders one booking row of the order details: the provider reference, one inflated sub-view per
 * flight, and a tap that reports the order and booking ids. createViewHolder inflates the row
 * binding, and bindViewHolder passes each AviaOrderDetailsBookingAdapterModel to the inner
 * ViewHolder. bind fills the header, clears flight views left from a previous bind and appends the
 * ones createFlightsLayout builds, so the flight list matches the current booking.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.extensions.toDate
import valnevik.com.databinding.ItemCabinetOrderDetailsBookingBinding
import valnevik.com.databinding.LayoutCabinetOrderDetailsBookingFlightBinding
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsBookingAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.toString

import orders.domain.model.OrderDetails

internal class AviaOrderDetailsBookingDelegateAdapter(
    private val onBookingClicked: (orderId: String, bookingId: String) -> Unit
) : DelegateAdapter<AviaOrderDetailsBookingAdapterModel, AviaOrderDetailsBookingDelegateAdapter.ViewHolder>(
    AviaOrderDetailsBookingAdapterModel::class.java
) {
    /**
     * Payloads are ignored, so every bind rebuilds the row, flight views included.
     */
    override fun bindViewHolder(
        model: AviaOrderDetailsBookingAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemCabinetOrderDetailsBookingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    internal inner class ViewHolder(
        private val binding: ItemCabinetOrderDetailsBookingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: AviaOrderDetailsBookingAdapterModel) {
            with(binding) {
                val context = root.context

                model.booking.let { booking ->
                    providerReference.text = context.getString(R.string.provider_reference_fmt, booking.providerReference)
                    // The ids are read from the model bound now, so a recycled row reports the
                    // booking it currently shows.
                    root.setOnClickListener {
                        onBookingClicked(model.orderId, booking.id)
                    }

                    // A recycled holder still carries the previous booking's flight views; without
                    // clearing them, flights would pile up across binds.
                    if (bookingFlightsLayout.childCount != 0) {
                        bookingFlightsLayout.removeAllViews()
                    }

                    // root serves only as the parent for layout parameters during inflation; the
                    // sub-views are added to bookingFlightsLayout.
                    createFlightsLayout(booking, root).forEach { bookingFlightsLayout.addView(it) }
                }
            }
        }

        /**
         * Builds one detached view per flight, in the booking's flight order; an empty flight list
         * yields an empty list and leaves bookingFlightsLayout empty.
         */
        fun createFlightsLayout(booking: OrderDetails.Booking, container: ViewGroup): List<View> {
            return with(booking.flights) {
                map { flight ->
                    with(
                        LayoutCabinetOrderDetailsBookingFlightBinding.inflate(
                            LayoutInflater.from(container.context),
                            container,
                            false
                        )
                    ) {
                        val context = container.context

                        flightRoute.text = "${flight.origin.city} - ${flight.destination.city}"

                        // A missing departure date hides the time line rather than showing partial
                        // text; each sub-view is freshly inflated, so the hidden state never
                        // carries over to another flight.
                        if (flight.origin.atDate != null) {
                            // The raw date string is parsed with this pattern, then reformatted as
                            // day and month name plus a capitalized short weekday for the format
                            // string.
                            val originDate = flight.origin.atDate?.toDate("dd.MM.yyyy HH:mm:ss")
                            originTime.text = context.getString(
                                R.string.order_origin_time_fmt,
                                flight.origin.time,
                                originDate?.toString("d MMMM"),
                                originDate?.toString("EE")?.capitalize()
                            )
                        } else {
                            originTime.visibility = View.GONE
                        }

                        if (flight.destination.atDate != null) {
                            val destinationDate = flight.destination.atDate?.toDate("dd.MM.yyyy HH:mm:ss")
                            destinationTime.text = context.getString(
                                R.string.order_destination_time_fmt,
                                flight.destination.time,
                                destinationDate?.toString("d MMMM"),
                                destinationDate?.toString("EE")?.capitalize()
                            )
                        } else {
                            destinationTime.visibility = View.GONE
                        }

                        // reversedIcon selects the arrival icon; otherwise the departure icon is
                        // shown.
                        if (flight.reversedIcon) {
                            flightIcon.setImageResource(R.drawable.ic_arrival_icon)
                        } else {
                            flightIcon.setImageResource(R.drawable.ic_departure_icon)
                        }

                        // Each flight view lists all of the booking's passengers, joined with the
                        // default comma-and-space separator.
                        passengers.text = booking.passengers.joinToString()

                        // The binding's root is the lambda's result and becomes this flight's
                        // element in the returned list.
                        root
                    }
                }
            }
        }
    }
}
