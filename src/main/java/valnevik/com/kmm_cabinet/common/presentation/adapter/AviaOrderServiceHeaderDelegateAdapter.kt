/*
 * Renders a cabinet list row for an air booking: provider reference, passenger count, a copy icon
 * and one nested view per flight. The delegate adapter handles
 * `AviaOrderServiceHeaderAdapterModel` items. `createViewHolder` inflates the row, and
 * `bindViewHolder` passes the model to `ViewHolder.bind`, which fills every view again on each
 * call because holders are recycled. Tapping the copy icon sends the booking's provider reference
 * back through the constructor callback `onOrderNumberClicked`.
 */
package valnevik.com.kmm_cabinet.common.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.extensions.toDate
import valnevik.com.databinding.ItemCabinetOrderBinding
import valnevik.com.databinding.LayoutOrderFlightItemBinding
import valnevik.com.kmm_cabinet.common.presentation.adaptermodel.AviaOrderServiceHeaderAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.toString
import java.util.Date
import orders.domain.model.OrderDetails
import orders.domain.model.ShortFlightInfo

/**
 * `onOrderNumberClicked` receives the provider reference string of the bound booking.
 */
class AviaOrderServiceHeaderDelegateAdapter(
    private val onOrderNumberClicked: (String) -> Unit
) : DelegateAdapter<AviaOrderServiceHeaderAdapterModel,
        AviaOrderServiceHeaderDelegateAdapter.ViewHolder>(
    AviaOrderServiceHeaderAdapterModel::class.java
) {

    inner class ViewHolder(
        val binding: ItemCabinetOrderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        fun bind(model: AviaOrderServiceHeaderAdapterModel) {
            val booking: OrderDetails.Booking = model.booking

            // Order number
            binding.orderNumber.apply {
                // The provider reference is the single argument of `provider_reference_fmt`.
                text = context.getString(
                    R.string.provider_reference_fmt,
                    booking.providerReference
                )
            }

            // Passengers
            binding.orderPassengers.apply {
                // `passengersCount` both selects the plural form and fills the number placeholder;
                // for example, 3 picks the locale's form for three and prints 3.
                text = context.resources.getQuantityString(
                    R.plurals.passengers_count,
                    booking.passengersCount,
                    booking.passengersCount
                )
            }

            // Status
            binding.orderStatus.apply {
                // The status line is hidden for every booking this adapter binds.
                visibility = View.GONE
            }

            binding.copyImage.apply {
                // Visibility is set explicitly on each bind instead of relying on the layout
                // default.
                visibility = View.VISIBLE
                setOnClickListener {
                    onOrderNumberClicked.invoke(booking.providerReference)
                }
            }

            // Flights
            if (binding.orderFlightsContainer.childCount != 0) {
                binding.orderFlightsContainer.removeAllViews()
            }
            // Adds one view per flight in list order; an empty flight list leaves the container
            // empty.
            for (flight: ShortFlightInfo in booking.flights) {
                binding.orderFlightsContainer.addView(setupOrderFlight(flight))
            }
        }

        private fun setupOrderFlight(flight: ShortFlightInfo): View {
            // Inflated without a parent, so `addView` gives the view the container's default
            // layout params.
            LayoutOrderFlightItemBinding.inflate(LayoutInflater.from(context)).apply {
                // The two cities are joined with a hyphen, for example "A - B".
                flightRoute.text = "${flight.origin.city} - ${flight.destination.city}"

                // A fresh binding is inflated for each flight, so hiding this line here never
                // carries over to another flight.
                if (flight.origin.atDate != null) {
                    // Parsed with the pattern dd.MM.yyyy HH:mm:ss. From the result, "d MMMM" gives
                    // the day and month name, and "EE" gives the short weekday, which is then
                    // capitalized.
                    val atDate: Date? = flight.origin.atDate?.toDate("dd.MM.yyyy HH:mm:ss")
                    originTime.text = context.getString(
                        R.string.order_origin_time_fmt,
                        flight.origin.time,
                        atDate?.toString("d MMMM"),
                        atDate?.toString("EE")?.capitalize()
                    )
                } else {
                    originTime.visibility = View.GONE
                }

                if (flight.destination.atDate != null) {
                    val atDate: Date? = flight.destination.atDate?.toDate("dd.MM.yyyy HH:mm:ss")
                    destinationTime.text = context.getString(
                        R.string.order_destination_time_fmt,
                        flight.destination.time,
                        atDate?.toString("d MMMM"),
                        atDate?.toString("EE")?.capitalize()
                    )
                } else {
                    destinationTime.visibility = View.GONE
                }

                // `reversedIcon` swaps the departure icon for the arrival icon.
                if (flight.reversedIcon) {
                    flightIcon.setImageResource(R.drawable.ic_arrival_icon)
                } else {
                    flightIcon.setImageResource(R.drawable.ic_departure_icon)
                }

                // This `return` exits `setupOrderFlight` from inside `apply` and hands back the
                // new binding's root.
                return root
            }
        }
    }

    /**
     * Payloads are ignored, so every bind is a full rebind.
     */
    override fun bindViewHolder(
        model: AviaOrderServiceHeaderAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemCabinetOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
