/*
 * Renders an order summary item in a delegate-based RecyclerView list: the total price, one
 * inflated row per flight, and a details button. Every bind rebuilds the flight rows from the
 * model, so the container always mirrors the current flight list. Each row gets a route line and a
 * description string built from the departure date, the duration and the stop count. A details tap
 * reports an analytics event first and then calls the constructor callback.
 */
package valnevik.com.kmm_payment.presentation.ui.adapter

import airflow.search.domain.model.Flight
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.LayoutOrderInfoBinding
import valnevik.com.databinding.LayoutPaymentFlightBinding
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.OrderInfoAdapterModel
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.soywiz.klock.jvm.toDate
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.toString
import extension.parseToDate

class OrderInfoAdapter(
    val onDetailsClicked: () -> Unit
) : DelegateAdapter<OrderInfoAdapterModel, OrderInfoAdapter.OrderInfoViewHolder>(
    OrderInfoAdapterModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        OrderInfoViewHolder(
            LayoutOrderInfoBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun bindViewHolder(
        model: OrderInfoAdapterModel,
        viewHolder: OrderInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class OrderInfoViewHolder(val binding: LayoutOrderInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        fun bind(model: OrderInfoAdapterModel) = with(binding) {
            // The amount arrives as a decimal string; the fraction is dropped for display
            totalPrice.text = model.orderPayment.price.amount.toDouble().toInt().getPriceString()

            // A recycled holder still carries the rows of its previous model, and without this
            // removal rows would pile up on each rebind. The count check only skips the call when
            // the container is already empty.
            if (flightsContainer.childCount != 0) binding.flightsContainer.removeAllViews()
            // withLine is true only for two or more flights, and it decides whether the first row
            // shows its divider. Rows are inflated against root with attachToRoot false, so this
            // loop is what attaches them.
            createFlightsView(model.flights, root, model.flights.size > 1).forEach {
                binding.flightsContainer.addView(it)
            }

            // The listener is replaced on each bind, so only the latest model's holder reacts to
            // taps.
            detailsButton.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(it.context, "avia_payment_details_pressed")
                onDetailsClicked()
            }
        }

        /**
         * Maps flights to detached row views in list order, and an empty list yields no rows. Only
         * the first row gets the destination icon and a divider set from withLine. Later rows get
         * the arrival icon, and their divider keeps whatever visibility the layout defines.
         */
        fun createFlightsView(
            flights: List<Flight>,
            container: ViewGroup,
            withLine: Boolean
        ): List<View> = flights.mapIndexed { index, flight ->
            LayoutPaymentFlightBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            ).also { binding ->
                binding.route.text = "${flight.originDepartureLocation.cityName} \u2014 ${flight.destinationArrivalLocation.cityName}"
                binding.flightDescription.text = configureFlightDuration(flight)

                if (index == 0) {
                    binding.flightImage.setImageResource(R.drawable.ic_flight_destination)
                    binding.dividerView.visibility = if (withLine) View.VISIBLE else View.GONE
                } else {
                    binding.flightImage.setImageResource(R.drawable.ic_flight_arrival)
                }
            }.root
        }

        /**
         * Returns "date  duration / stops", with two spaces after the date. The departure date
         * string is parsed with pattern "d MMM yyyy" and written back with "d MMMM", which drops
         * the year.
         */
        fun configureFlightDuration(flight: Flight): String {
            val date = flight.originDepartureTimeInfo.dateStr
                .parseToDate("d MMM yyyy").toDate().toString("d MMMM")

            // Stops are counted as segments minus one. One segment gives the direct-flight text
            // and two give the one-stop text. Four segments fall to the format string with 3.
            val stops = when (flight.segments.size) {
                1 -> context.getString(R.string.direct_flight)
                2 -> context.getString(R.string.one_stop_filter)
                else -> context.getString(R.string.flight_stops_fmt, flight.segments.size - 1)
            }

            // A nonzero day count selects the format with three arguments. For example, 0 days, 5
            // hours and 30 minutes uses the shorter format with 5 and 30.
            val duration = if (flight.duration.days != 0) {
                context.getString(
                    R.string.flight_duration_with_day_fmt,
                    flight.duration.days, flight.duration.hours, flight.duration.minutes
                )
            } else {
                context.getString(
                    R.string.flight_duration_without_day_fmt,
                    flight.duration.hours, flight.duration.minutes
                )
            }

            return "$date  $duration / $stops"
        }
    }

}
