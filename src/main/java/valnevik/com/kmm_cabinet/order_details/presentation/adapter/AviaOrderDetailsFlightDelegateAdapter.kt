/*
 * Binds one flight from an order into a RecyclerView row through the delegate-adapter framework:
 * the framework calls createViewHolder to inflate the row and bindViewHolder to fill it. bind sets
 * the route, total duration and direction icon, then rebuilds the segment list from scratch.
 * createSegmentLayout inflates one view per segment and, between consecutive segments, adds a
 * stopover view made by createStopLocation. formatRouteText turns each segment's parsed departure
 * or arrival date into a short day, month and weekday label.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.extensions.toDate
import valnevik.com.databinding.ItemCabinetOrderDetailsFlightBinding
import valnevik.com.databinding.LayoutCabinetOrderDetailsSegmentBinding
import valnevik.com.databinding.LayoutCabinetOrderDetailsStopLocationBinding
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsFlightAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.squareup.picasso.Picasso
import com.galnemex.extensionkit.getDayOfMonth
import com.galnemex.extensionkit.toString

import java.util.Date
import java.util.Locale

import orders.domain.model.Product

/**
 * onDocumentClicked receives the model's fareRules list when the ticket rules button is tapped.
 */
class AviaOrderDetailsFlightDelegateAdapter(val onDocumentClicked: (List<String>) -> Unit) :
    DelegateAdapter<AviaOrderDetailsFlightAdapterModel, AviaOrderDetailsFlightDelegateAdapter.ViewHolder>(
        AviaOrderDetailsFlightAdapterModel::class.java
    ) {

    /**
     * Payloads are ignored, so every bind, including a partial update, redraws the whole row.
     */
    override fun bindViewHolder(
        model: AviaOrderDetailsFlightAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bind(model)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            binding = ItemCabinetOrderDetailsFlightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ItemCabinetOrderDetailsFlightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached from the row's root view so bind and the segment builders can resolve string
         * resources without a parent reference.
         */
        val context: Context = binding.root.context

        @SuppressLint("SetTextI18n")
        fun bind(model: AviaOrderDetailsFlightAdapterModel) {
            val flight = model.flight

            binding.flightRoute.text = "${flight.origin.cityName} — ${flight.destination.cityName}"

            // The number of days picks the format. A duration of 1 day, 2 h, 30 min uses the
            // with-day format with three arguments. A duration of 0 days, 5 h, 10 min uses the
            // without-day format with only hours and minutes.
            val flightDuration =
                if (flight.travelDuration.days != 0) {
                    context.getString(
                        R.string.payment_flight_duration_with_day_fmt,
                        flight.travelDuration.days,
                        flight.travelDuration.hours,
                        flight.travelDuration.minutes
                    )
                } else {
                    context.getString(
                        R.string.payment_flight_duration_without_day_fmt,
                        flight.travelDuration.hours,
                        flight.travelDuration.minutes
                    )
                }
            binding.flightDuration.text = flightDuration

            // reversedIcon chooses the arrival icon; otherwise the departure icon is shown.
            if (flight.reversedIcon) {
                binding.flightImage.setImageResource(R.drawable.ic_arrival_icon)
            } else {
                binding.flightImage.setImageResource(R.drawable.ic_departure_icon)
            }

            // A recycled holder still holds the segment views of the flight it last showed, so
            // they must be cleared first; otherwise segments from several flights would stack up.
            if (binding.segmentsLayout.childCount != 0) binding.segmentsLayout.removeAllViews()
            createSegmentLayout(flight.segments, binding.root).forEach { view ->
                binding.segmentsLayout.addView(view)
            }

            // The button shows only when there is at least one fare rule, though its click
            // listener is set in either case.
            binding.ticketRulesButton.isVisible = model.fareRules.isEmpty().not()
            binding.ticketRulesButton.setOnClickListener{ onDocumentClicked(model.fareRules) }
        }

        fun createSegmentLayout(
            segments: List<Product.Flight.Segment>,
            container: ViewGroup
        ): List<View> {
            // Each segment view is inflated with the row root as its parent for layout params but
            // not attached (false), so bind can add the returned views to segmentsLayout itself.
            return segments.mapIndexed { index, segment ->
                val nextSegmentIndex = index + 1

                val segmentBinding = LayoutCabinetOrderDetailsSegmentBinding.inflate(
                    LayoutInflater.from(container.context), container, false
                )

                // The logo is fetched by Picasso, using the segment's airline code to build the
                // image path.
                Picasso.get()
                    .load("https://cdn.example/static/airline-logos/21x21/${segment.airline}@2x.png")
                    .into(segmentBinding.airlineLogo)

                segmentBinding.segmentDepartureCode.text = segment.origin.airport
                segmentBinding.segmentDepartureTime.text = segment.origin.time

                // The origin timestamp is parsed with a day.month.year hours:minutes:seconds
                // pattern, then shortened to a label by formatRouteText.
                segmentBinding.segmentDepartureDate.text = formatRouteText(
                    segment.origin.atDate.toDate(
                        format = "dd.MM.yyyy HH:mm:ss",
                        locale = Locale("en_US_POSIX")
                    )
                )

                segmentBinding.segmentArrivalCode.text = segment.destination.airport
                segmentBinding.segmentArrivalTime.text = segment.destination.time

                segmentBinding.segmentArrivalDate.text = formatRouteText(
                    segment.destination.atDate.toDate(
                        format = "dd.MM.yyyy HH:mm:ss",
                        locale = Locale("en_US_POSIX")
                    )
                )

                segmentBinding.segmentFlightNumber.text =
                    context.getString(
                        R.string.segment_flight_number_fmt,
                        segment.airline,
                        segment.flightNumber
                    )

                // Visibility depends only on value being non-null, while the text is always filled
                // from valueString; the same rule applies to baggage below.
                segmentBinding.handLuggageContainer.isVisible = segment.handLuggage.value != null
                segmentBinding.handLuggage.text =
                    context.getString(R.string.segment_hand_luggage_fmt, segment.handLuggage.valueString)

                segmentBinding.baggageContainer.isVisible = segment.baggage.value != null
                segmentBinding.baggage.text =
                    context.getString(R.string.segment_baggage_fmt, segment.baggage.valueString)

                // getOrNull returns null for the last segment, so only segments that have a
                // following leg show the stopover area.
                val nextSegment = segments.getOrNull(nextSegmentIndex)

                segmentBinding.stopLocationsLayout.isVisible = nextSegment != null

                val connection = segment.connection
                // A stopover view is added only when a next segment exists and this segment
                // carries a connection duration.
                if (nextSegment != null && connection != null) {
                    // The stop is placed at the next segment's origin airport and city, because
                    // that is where the passenger waits. The wait time is this segment's
                    // connection.
                    val stopLocation = Product.Flight.Segment.StopLocation(
                        airport = nextSegment.origin.airport,
                        city = nextSegment.origin.cityName,
                        duration = connection
                    )

                    if (segmentBinding.stopLocationsLayout.childCount != 0) {
                        segmentBinding.stopLocationsLayout.removeAllViews()
                    }

                    segmentBinding.stopLocationsLayout.addView(
                        createStopLocation(stopLocation, container)
                    )
                }

                segmentBinding.root
            }
        }

        fun createStopLocation(
            stopLocation: Product.Flight.Segment.StopLocation,
            container: ViewGroup
        ): View {
            val stopLocationBinding = LayoutCabinetOrderDetailsStopLocationBinding.inflate(
                LayoutInflater.from(container.context), container, false
            )

            // The city is inserted into the waiting-time disclaimer string.
            stopLocationBinding.stopCity.text = container.context.getString(
                R.string.payment_ticket_waiting_time_disclaimer,
                stopLocation.city
            )

            // This uses the same day-based choice as the total flight duration, but with the
            // flight_duration format strings instead of the payment ones.
            stopLocationBinding.duration.text = if (stopLocation.duration.days != 0) {
                container.context.getString(
                    R.string.flight_duration_with_day_fmt,
                    stopLocation.duration.days,
                    stopLocation.duration.hours,
                    stopLocation.duration.minutes
                )
            } else {
                container.context.getString(
                    R.string.flight_duration_without_day_fmt,
                    stopLocation.duration.hours,
                    stopLocation.duration.minutes
                )
            }

            return stopLocationBinding.root
        }

        @SuppressLint("SimpleDateFormat")
        fun formatRouteText(date: Date): String {
            val dayOfMonth = date.getDayOfMonth().toString()
            // take(3) cuts the full month name to its first three characters, so a month string
            // "September" becomes "Sep".
            val month = date.toString("MMMM").take(3)
            val dayOfWeek = date.toString("EE")
            // This produces the day of month, the shortened month and the abbreviated weekday, for
            // example "5 Sep, Fri" when those parts are 5, "Sep" and "Fri".
            return "$dayOfMonth $month, $dayOfWeek"
        }
    }
}
