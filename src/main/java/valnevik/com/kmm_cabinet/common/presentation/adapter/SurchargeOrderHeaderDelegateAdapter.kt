/*
 * Renders the header row of a surcharge order: the total price plus one inflated view per flight.
 * The delegate adapter handles `SurchargeOrderHeaderAdapterModel` items. `createViewHolder`
 * inflates the row, and `bindViewHolder` passes the model to `OrderInfoViewHolder.bind`. That
 * method sets the price, clears the flight container and fills it with views from
 * `createFlightsView`, whose description text comes from `configureFlightDuration`.
 */
package valnevik.com.kmm_cabinet.common.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.ItemCabinetSurchargeOrderHeaderBinding
import valnevik.com.databinding.LayoutPaymentFlightBinding
import valnevik.com.kmm_cabinet.common.presentation.adaptermodel.SurchargeOrderHeaderAdapterModel
import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.soywiz.klock.jvm.toDate
import com.galnemex.extensionkit.priceString
import com.galnemex.extensionkit.toString
import extension.parseToDate

internal class SurchargeOrderHeaderDelegateAdapter :
    DelegateAdapter<SurchargeOrderHeaderAdapterModel, SurchargeOrderHeaderDelegateAdapter.OrderInfoViewHolder>(
        SurchargeOrderHeaderAdapterModel::class.java
    ) {

    override fun bindViewHolder(
        model: SurchargeOrderHeaderAdapterModel,
        viewHolder: OrderInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored; each bind redraws the whole header.
        viewHolder.bind(model)
    }

    /**
     * The declared return type is the base `ViewHolder`, but the instance is the
     * `OrderInfoViewHolder` that `bindViewHolder` expects.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OrderInfoViewHolder(
            ItemCabinetSurchargeOrderHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    internal inner class OrderInfoViewHolder(
        val binding: ItemCabinetSurchargeOrderHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(model: SurchargeOrderHeaderAdapterModel) {
            binding.totalPrice.text = model.totalPrice.priceString

            // Clearing stops a recycled holder from keeping the previous order's flight views next
            // to the new ones.
            if (binding.flightsContainer.childCount != 0) {
                binding.flightsContainer.removeAllViews()
            }

            // `root` is used only as the inflation parent for layout params; the views are added
            // to `flightsContainer`. `hasManyFlights` is true for two or more flights.
            createFlightsView(
                flights = model.flights,
                parent = binding.root,
                hasManyFlights = model.flights.size > 1
            ).forEach(binding.flightsContainer::addView)
        }

        /**
         * Builds the text "date  duration / stops". Stops of 0 use `direct_flight`, 1 uses
         * `one_stop_filter`, and 2 fills `flight_stops_fmt` with 2. A duration with 0 days uses
         * the hours and minutes format; 1 day or more uses the format that includes days.
         */
        private fun configureFlightDuration(flight: SurchargeDto.Flight): String {
            // Parsed from the pattern dd.MM.yyyy HH:mm:ss, converted to a `java.util.Date` through
            // the klock JVM extension, then formatted as day and month name.
            val flightDate: String = flight.departureTime
                .parseToDate("dd.MM.yyyy HH:mm:ss")
                .toDate()
                .toString("d MMMM")
            val flightStopsText = when (flight.stops) {
                0 -> context.getString(R.string.direct_flight)
                1 -> context.getString(R.string.one_stop_filter)
                else -> context.getString(R.string.flight_stops_fmt, flight.stops)
            }
            val flightDurationText = if (flight.duration.days != 0) {
                context.getString(
                    R.string.flight_duration_with_day_fmt,
                    flight.duration.days,
                    flight.duration.hours,
                    flight.duration.minutes
                )
            } else {
                context.getString(
                    R.string.flight_duration_without_day_fmt,
                    flight.duration.hours,
                    flight.duration.minutes
                )
            }
            // Date and duration are separated by two spaces, and duration and stops by " / ".
            return "$flightDate  $flightDurationText / $flightStopsText"
        }

        private fun createFlightsView(
            flights: List<SurchargeDto.Flight>,
            parent: ViewGroup,
            hasManyFlights: Boolean
        ): List<View> {
            return flights.mapIndexed { index, flight ->
                val binding = LayoutPaymentFlightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.route.text = "${flight.departureLocation} — ${flight.arrivalLocation}"
                binding.flightDescription.text = configureFlightDuration(flight)
                // The first flight gets the destination icon, and its divider shows only when more
                // flights follow. Later flights get the arrival icon, and their divider keeps the
                // layout default.
                if (index == 0) {
                    binding.flightImage.setImageResource(R.drawable.ic_flight_destination)
                    binding.dividerView.isVisible = hasManyFlights
                } else {
                    binding.flightImage.setImageResource(R.drawable.ic_flight_arrival)
                }

                binding.root
            }
        }
    }
}
