/*
 * Renders a ticket's flights as one RecyclerView item. On each bind the view holder clears its
 * flights container and inflates one view per Flight, and each of those holds one inflated view
 * per segment showing times, dates, airports, connection disclaimers, route markers and baggage.
 * Data flows from bind to createFlightsLayout, then to createFlightDescriptionLayout, then to the
 * two disclaimer builders, and no child views are reused between binds. The model's FlowType
 * switches behaviour: Airflow hides the header, keeps segments always shown and may show an
 * alternative-city offer, while other flows make each flight tap-to-expand and Payment also hides
 * baggage. The first flight in the list is styled blue with destination icons, and later flights
 * are styled orange with arrival icons.
 */
package valnevik.com.kmm_payment.presentation.ui.adapter

import airflow.search.domain.model.ConnectionDisclaimer
import airflow.search.domain.model.Flight
import airflow.search.domain.model.Guarantor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.presentation.model.FlowType
import valnevik.com.airflow.utils.Constants
import valnevik.com.databinding.ItemTicketFlightsBinding
import valnevik.com.databinding.LayoutTicketFlightBinding
import valnevik.com.databinding.LayoutTicketFlightDescriptionBinding
import valnevik.com.databinding.LayoutTicketSimpleDisclaimerBinding
import valnevik.com.databinding.LayoutTicketWaitingTimeDisclaimerBinding
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.TicketFlightsAdapterModel
import valnevik.com.util.color
import valnevik.com.util.spannable
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.soywiz.klock.jvm.toDate
import com.squareup.picasso.Picasso
import com.galnemex.extensionkit.collapse
import com.galnemex.extensionkit.dayOfMonth
import com.galnemex.extensionkit.expand
import com.galnemex.extensionkit.toString

import extension.parseToDate

import java.util.Date

/**
 * Delegate for TicketFlightsAdapterModel items. The class token passed to DelegateAdapter ties
 * this delegate to that model type.
 */
class TicketFlightsDelegateAdapter : DelegateAdapter<TicketFlightsAdapterModel, TicketFlightsDelegateAdapter.OrderInfoViewHolder>(
    TicketFlightsAdapterModel::class.java
) {
    /**
     * Inflates the item's root layout with attachToParent false, because RecyclerView attaches the
     * holder's view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemTicketFlightsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OrderInfoViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind, partial update included, rebuilds all flight and
     * segment views from the full model.
     */
    override fun bindViewHolder(
        model: TicketFlightsAdapterModel,
        viewHolder: OrderInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bind(model)

    /**
     * Inner class, so it can reach the enclosing adapter. It keeps only the item binding, and
     * every child view is rebuilt on each bind.
     */
    inner class OrderInfoViewHolder(val binding: ItemTicketFlightsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Entry point for a bind. The header is hidden only for the Airflow flow, then the flights
        // container is refilled from scratch.
        fun bind(model: TicketFlightsAdapterModel) {
            binding.headerTitle.isVisible = model.flowType != FlowType.Airflow

            // Holders are recycled, so views from the previously bound model must be dropped
            // first; otherwise flights from several tickets would pile up in one item.
            if (binding.flightsLayout.childCount != 0) {
                binding.flightsLayout.removeAllViews()
            }

            // Children are inflated against binding.root but not attached to it. addView then
            // places each one in flightsLayout in list order.
            createFlightsLayout(model.flights, model.flowType, binding.root).forEach {
                binding.flightsLayout.addView(it)
            }
        }

        // Builds one detached view per flight, in list order. Index 0 is treated as the
        // destination (outbound) flight and decides icons, backgrounds and marker colours further
        // down. An empty list yields no views.
        fun createFlightsLayout(flights: List<Flight>, type: FlowType, parent: ViewGroup): List<View> {
            return flights.mapIndexed { index, flight ->
                val binding = LayoutTicketFlightBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                // Route reads as origin city, an em dash, then destination city, taken from the
                // flight's first departure and last arrival locations.
                binding.route.text = "${flight.originDepartureLocation.cityName} — ${flight.destinationArrivalLocation.cityName}"
                // The day count picks the format. For 1 day 2 h 30 min the with-day string gets 1,
                // 2 and 30; for 0 days 5 h 10 min the day field is dropped and 5 and 10 are
                // passed.
                val duration = if (flight.duration.days != 0) {
                    parent.context.getString(
                        R.string.payment_flight_duration_with_day_fmt,
                        flight.duration.days,
                        flight.duration.hours,
                        flight.duration.minutes
                    )
                } else {
                    parent.context.getString(
                        R.string.payment_flight_duration_without_day_fmt,
                        flight.duration.hours,
                        flight.duration.minutes
                    )
                }
                binding.flightDuration.text = duration
                // Only the first flight gets the destination icon and background. Every later
                // flight, such as a return leg, gets the arrival variants.
                if (index == 0) {
                    binding.flightImage.setImageResource(R.drawable.ic_flight_destination)
                    binding.segmentsLayout.setBackgroundResource(R.drawable.payment_ticket_segments_background)
                } else {
                    binding.flightImage.setImageResource(R.drawable.ic_flight_arrival)
                    binding.segmentsLayout.setBackgroundResource(R.drawable.payment_ticket_segments_arrival_background)
                }

                // The flight view was just inflated, so this clears only children that the layout
                // file itself may declare.
                if (binding.segmentsLayout.childCount != 0) {
                    binding.segmentsLayout.removeAllViews()
                }

                // Segment views receive index == 0 as isDestinationFlight, which picks blue rather
                // than orange markers for every segment of this flight.
                createFlightDescriptionLayout(
                    flight,
                    binding.root,
                    index == 0,
                    type
                ).forEach {
                    binding.segmentsLayout.addView(it)
                }

                // In the Airflow flow segments are always visible and the expand arrow is hidden,
                // so no click handler is installed.
                if (type == FlowType.Airflow) {
                    binding.segmentsLayout.visibility = View.VISIBLE
                    binding.stateImage.isVisible = false
                    // The alternative-city line is shown only when the flight carries a
                    // cityMismatch. It is filled with the alternate city, its distance and the
                    // desired city, in that order.
                    flight.cityMismatch?.let { cityMismatch ->
                        binding.alternativeCity.apply {
                            visibility = View.VISIBLE
                            text = parent.context.getString(
                                R.string.alternative_city_offer,
                                cityMismatch.alternateCity.cityName,
                                cityMismatch.alternateCityDistance,
                                cityMismatch.desiredCity.cityName,
                            )
                        }
                    }
                } else {
                    // Expansion state lives only in this closure, one per flight view. Because
                    // bind rebuilds the views, every rebind starts the flight collapsed again.
                    var isExpanded = false
                    // Tapping anywhere on the flight toggles the segment list and swaps the arrow
                    // between up (expanded) and down (collapsed).
                    binding.root.setOnClickListener {
                        if (!isExpanded) {
                            isExpanded = true
                            binding.segmentsLayout.expand(1)
                            binding.stateImage.setImageResource(R.drawable.ic_arrow_up_gray)
                        } else {
                            isExpanded = false
                            binding.segmentsLayout.collapse(1)
                            binding.stateImage.setImageResource(R.drawable.ic_arrow_down_gray)
                        }
                    }
                }

                // Returned detached. The caller, bind, adds it to flightsLayout.
                return@mapIndexed binding.root
            }
        }

        // Builds one detached view per segment of the flight. Neighbouring segments are compared
        // to mark airport or terminal changes at each connection, and position within the list
        // decides the route markers.
        fun createFlightDescriptionLayout(
            flight: Flight,
            parent: ViewGroup,
            isDestinationFlight: Boolean,
            type: FlowType
        ): List<View> {
            return flight.segments.mapIndexed { index, segment ->
                val segmentNumber = index + 1
                val binding = LayoutTicketFlightDescriptionBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                // The airline logo is fetched by the segment's airline code and loaded into the
                // image view by Picasso, outside this method's flow.
                Picasso.get()
                    .load("https://logos.example/media/images/logo/medium_logo/" + segment.airline.airlineCode + ".png")
                    .into(binding.segmentAirline)
                binding.segmentNumber.text = parent.context
                    .getString(R.string.payment_ticket_segment_number, segment.flightNumber)
                // Same day-or-no-day choice as the flight duration, but with the flight_ strings
                // instead of the payment_ ones.
                val duration = if (segment.flightDuration.days != 0) {
                    parent.context.getString(
                        R.string.flight_duration_with_day_fmt,
                        segment.flightDuration.days,
                        segment.flightDuration.hours,
                        segment.flightDuration.minutes
                    )
                } else {
                    parent.context.getString(
                        R.string.flight_duration_without_day_fmt,
                        segment.flightDuration.hours,
                        segment.flightDuration.minutes
                    )
                }
                binding.segmentDuration.apply {
                    // With a single segment the per-segment duration is hidden via INVISIBLE, so
                    // the view still takes up its layout space.
                    isInvisible = flight.segments.size == 1
                    text = duration
                }
                binding.segmentDepartureTime.text = segment.departureTimeInfo.timeStr
                // dateStr must match the d MMM yyyy pattern; it is converted to a Date and then
                // reformatted by formatRouteText.
                binding.segmentDepartureDate.text = segment.departureTimeInfo.dateStr.parseToDate("d MMM yyyy")
                    .toDate()
                    .formatRouteText()
                binding.segmentDepartureCity.text = segment.departureLocation.cityName
                // A change of airport or terminal at a connection is highlighted in red
                val departureTransferAirportsPresent = index > 0 &&
                        flight.segments[index - 1].arrivalLocation.airportCode != segment.departureLocation.airportCode
                // The index < lastIndex guard keeps segments[segmentNumber] within bounds. With 3
                // segments at index 1, this compares segment 1's arrival with segment 2's
                // departure, while the departure check compares segment 0's arrival with segment
                // 1's departure.
                val arrivalTransferAirportsPresent = index < flight.segments.lastIndex &&
                        segment.arrivalLocation.airportCode != flight.segments[segmentNumber].departureLocation.airportCode
                // A terminal change is reported only when both sides of the connection name a
                // terminal, so a missing terminal on either side never turns text red.
                val departureTransferTerminalsPresent = index > 0 &&
                        flight.segments[index - 1].arrivalLocation.terminal != null &&
                        segment.departureLocation.terminal != null
                val arrivalTransferTerminalsPresent = index < flight.segments.lastIndex &&
                        segment.arrivalLocation.terminal != null &&
                        flight.segments[segmentNumber].departureLocation.terminal != null
                val departureTransferTerminals = departureTransferTerminalsPresent &&
                        flight.segments[index - 1].arrivalLocation.terminal != segment.departureLocation.terminal
                val arrivalTransferTerminals = arrivalTransferTerminalsPresent &&
                        segment.arrivalLocation.terminal != flight.segments[segmentNumber].departureLocation.terminal

                // Airports whose code is in Constants.domesticCodes show only the code, with no
                // name, terminal or colouring.
                if (Constants.domesticCodes.contains(segment.departureLocation.airportCode)) {
                    binding.segmentDepartureCode.text = segment.departureLocation.airportCode
                } else {
                    // Otherwise the text has a code-and-name piece and, when a terminal exists, a
                    // terminal piece. Each piece is red when its transfer flag is true and light
                    // gray otherwise.
                    if (segment.departureLocation.terminal != null) {
                        val locationText = parent.context.getString(
                            R.string.payment_ticket_segment_location_info,
                            segment.departureLocation.airportCode,
                            segment.departureLocation.airportName,
                            segment.departureLocation.terminal
                        )
                        binding.segmentDepartureCode.text = locationText.spannable {
                            +color(if (departureTransferAirportsPresent)
                                parent.context.getCompatColor(R.color.red)
                            else parent.context.getCompatColor(R.color.color_gray_light),
                                "${segment.departureLocation.airportCode}, ${segment.departureLocation.airportName},"
                            )
                            +color(if (departureTransferTerminals)
                                parent.context.getCompatColor(R.color.red)
                            else parent.context.getCompatColor(R.color.color_gray_light),
                                parent.context.getString(
                                    R.string.payment_ticket_segment_location_terminal,
                                    segment.departureLocation.terminal
                                )
                            )
                        }
                    } else {
                        // Without a terminal only the airport flag can colour the text, and the
                        // name piece has no trailing comma.
                        val locationText = parent.context.getString(
                            R.string.payment_ticket_segment_location_info_without_terminal,
                            segment.departureLocation.airportCode,
                            segment.departureLocation.airportName,
                        )
                        binding.segmentDepartureCode.text = locationText.spannable {
                            +color(if (departureTransferAirportsPresent)
                                parent.context.getCompatColor(R.color.red)
                            else parent.context.getCompatColor(R.color.color_gray_light),
                                "${segment.departureLocation.airportCode}, ${segment.departureLocation.airportName}"
                            )
                        }
                    }
                }

                binding.segmentArrivalTime.text = segment.arrivalTimeInfo.timeStr
                binding.segmentArrivalDate.text = segment.arrivalTimeInfo.dateStr.parseToDate("d MMM yyyy")
                    .toDate()
                    .formatRouteText()
                binding.segmentArrivalCity.text = segment.arrivalLocation.cityName

                // The arrival side mirrors the departure branch, using the arrival flags, which
                // look ahead to the next segment instead of back to the previous one.
                if (Constants.domesticCodes.contains(segment.arrivalLocation.airportCode)) {
                    binding.segmentArrivalCode.text = segment.arrivalLocation.airportCode
                } else {
                    if (segment.arrivalLocation.terminal != null) {
                        val locationText = parent.context.getString(
                            R.string.payment_ticket_segment_location_info,
                            segment.arrivalLocation.airportCode,
                            segment.arrivalLocation.airportName,
                            segment.arrivalLocation.terminal
                        )
                        binding.segmentArrivalCode.text = locationText.spannable {
                            +color(if (arrivalTransferAirportsPresent)
                                parent.context.getCompatColor(R.color.red)
                            else parent.context.getCompatColor(R.color.color_gray_light),
                                "${segment.arrivalLocation.airportCode}, ${segment.arrivalLocation.airportName},"
                            )
                            +color(if (arrivalTransferTerminals)
                                parent.context.getCompatColor(R.color.red)
                            else parent.context.getCompatColor(R.color.color_gray_light),
                                parent.context.getString(
                                    R.string.payment_ticket_segment_location_terminal,
                                    segment.arrivalLocation.terminal
                                )
                            )
                        }
                    } else {
                        val locationText = parent.context.getString(
                            R.string.payment_ticket_segment_location_info_without_terminal,
                            segment.arrivalLocation.airportCode,
                            segment.arrivalLocation.airportName,
                        )
                        binding.segmentArrivalCode.text = locationText.spannable {
                            +color(if (arrivalTransferAirportsPresent)
                                parent.context.getCompatColor(R.color.red)
                            else parent.context.getCompatColor(R.color.color_gray_light),
                                "${segment.arrivalLocation.airportCode}, ${segment.arrivalLocation.airportName}"
                            )
                        }
                    }
                }

                // Disclaimers are added in their list order. A WaitingTime warning gets its own
                // layout with a duration, and every other kind goes through the simple text
                // layout.
                if (segment.connectionWarnings.isNotEmpty()) {
                    if (binding.disclaimersLayout.childCount != 0) {
                        binding.disclaimersLayout.removeAllViews()
                    }

                    segment.connectionWarnings.forEach { connectionWarning ->
                        when (connectionWarning) {
                            is ConnectionDisclaimer.WaitingTime -> {
                                binding.disclaimersLayout
                                    .addView(createWaitingTimeDisclaimer(connectionWarning, binding.root))
                            }
                            else -> {
                                binding.disclaimersLayout
                                    .addView(
                                        createSimpleDisclaimer(
                                            connectionWarning,
                                            binding.root
                                        )
                                    )
                            }
                        }
                    }
                } else {
                    // With no warnings the container is hidden, so it adds no blank space to the
                    // segment.
                    binding.disclaimersLayout.isVisible = false
                }

                // Markers are blue for the first flight and orange for the rest. Filled circles
                // mark the flight's overall start and end, and stroked circles mark connection
                // points. A single segment is filled at both ends; for 3 segments the first is
                // filled then stroked, the middle is stroked at both ends, and the last is stroked
                // then filled.
                if (isDestinationFlight) {
                    binding.segmentLine.setBackgroundColor(parent.context.getCompatColor(R.color.blue_main))
                    when {
                        // This case must come before the plain index == 0 case, because a single
                        // segment also has index 0 and is also the last one.
                        index == 0 && flight.segments.size == 1 -> {
                            binding.departureCircle.setBackgroundResource(R.drawable.circle_blue_small)
                            binding.arrivalCircle.setBackgroundResource(R.drawable.circle_blue_small)
                        }
                        index == 0 -> {
                            binding.departureCircle.setBackgroundResource(R.drawable.circle_blue_small)
                            binding.arrivalCircle.setBackgroundResource(R.drawable.circle_blue_stroked_small)
                        }
                        index == flight.segments.lastIndex -> {
                            binding.departureCircle.setBackgroundResource(R.drawable.circle_blue_stroked_small)
                            binding.arrivalCircle.setBackgroundResource(R.drawable.circle_blue_small)
                        }
                        else -> {
                            binding.departureCircle.setBackgroundResource(R.drawable.circle_blue_stroked_small)
                            binding.arrivalCircle.setBackgroundResource(R.drawable.circle_blue_stroked_small)
                        }
                    }
                } else {
                    binding.segmentLine.setBackgroundColor(parent.context.getCompatColor(R.color.secondary_orange_main))
                    when {
                        index == 0 && flight.segments.size == 1 -> {
                            binding.departureCircle.setBackgroundResource(R.drawable.circle_orange_small)
                            binding.arrivalCircle.setBackgroundResource(R.drawable.circle_orange_small)
                        }
                        index == 0 -> {
                            binding.departureCircle.setBackgroundResource(R.drawable.circle_orange_small)
                            binding.arrivalCircle.setBackgroundResource(R.drawable.circle_orange_stroked_small)
                        }
                        index == flight.segments.lastIndex -> {
                            binding.departureCircle.setBackgroundResource(R.drawable.circle_orange_stroked_small)
                            binding.arrivalCircle.setBackgroundResource(R.drawable.circle_orange_small)
                        }
                        else -> {
                            binding.departureCircle.setBackgroundResource(R.drawable.circle_orange_stroked_small)
                            binding.arrivalCircle.setBackgroundResource(R.drawable.circle_orange_stroked_small)
                        }
                    }
                }

                binding.baggageInfoContainer.apply {
                    // Baggage info is hidden when the segment has neither luggage nor hand
                    // luggage, and it is always hidden in the Payment flow.
                    isVisible = !(segment.luggage == null && segment.handLuggage == null) && type != FlowType.Payment
                }
                if (segment.handLuggage != null) {
                    // A value of 0 shows the no-hand-luggage text. Otherwise the value is shown
                    // with its unit, for example 10 with the segment's unit.
                    binding.handLuggage.text = if (segment.handLuggage!!.value == 0) {
                        parent.context.getString(R.string.no_hand_luggage_text)
                    } else {
                        parent.context.getString(
                            R.string.flight_info_hand_luggage_info,
                            segment.handLuggage!!.value.toString(),
                            segment.handLuggage!!.unit
                        )
                    }
                } else {
                    // Hides only the hand-luggage row; checked baggage can still be shown in the
                    // same container.
                    binding.handLuggageContainer.isVisible = false
                }

                if (segment.luggage != null) {
                    // A value of 0 shows the no-baggage text. Otherwise decodedBaggage, rather
                    // than value and unit, fills the baggage format.
                    binding.baggage.text = if (segment.luggage!!.value == 0) {
                        parent.context.getString(R.string.no_baggage_text)
                    } else {
                        binding.root.context.getString(
                            R.string.baggage_fmt,
                            segment.luggage!!.decodedBaggage
                        )
                    }
                } else {
                    binding.baggageContainer.isVisible = false
                }

                // Returned detached. createFlightsLayout adds it to the flight's segmentsLayout.
                return@mapIndexed binding.root
            }
        }

        // Builds day of month, the first three characters of the full month name, a comma, then
        // the short weekday from the EE pattern. For the 5th of a month named March this gives "5
        // Mar, " followed by the weekday. Month and weekday names follow the formatter's locale.
        fun Date.formatRouteText(): String =
            dayOfMonth.toString() + " " + this.toString("MMMM").take(3) + ", " +
                    this.toString("EE")

        // Inflates a one-line disclaimer whose text comes from getSimpleDisclaimerText and whose
        // colour depends on the disclaimer kind. The root is returned as a TextView.
        fun createSimpleDisclaimer(
            disclaimer: ConnectionDisclaimer,
            parent: ViewGroup
        ): TextView {
            val binding = LayoutTicketSimpleDisclaimerBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            binding.disclaimerTitle.text = getSimpleDisclaimerText(disclaimer, binding.root.context)
            // Membership uses equality against these four values. A match gets the canceled-order
            // colour, and any other kind, such as the luggage or person-transfer notices, gets the
            // dimmed black_38 colour.
            listOf(
                ConnectionDisclaimer.DifferentAirports,
                ConnectionDisclaimer.DifferentTerminals,
                ConnectionDisclaimer.ShortConnection,
                ConnectionDisclaimer.NextDayDeparture,
            )
                .contains(disclaimer)
                .let {
                    if (it) {
                        binding.disclaimerTitle.setTextColor(
                            binding.root.context.getCompatColor(R.color.canceled_order_color)
                        )
                    } else {
                        binding.disclaimerTitle.setTextColor(
                            binding.root.context.getCompatColor(R.color.black_38)
                        )
                    }
                }
            return binding.root
        }

        // Maps each simple disclaimer kind to its string. LuggageTransfer fills in city name and
        // code, and the other kinds use fixed strings.
        fun getSimpleDisclaimerText(
            disclaimer: ConnectionDisclaimer,
            context: Context
        ): String? {
            return when (disclaimer) {
                is ConnectionDisclaimer.LuggageTransfer -> context.getString(
                    R.string.payment_ticket_luggage_transfer_disclaimer,
                    disclaimer.cityName,
                    disclaimer.cityCode
                )
                is ConnectionDisclaimer.LuggageReCheck -> context.getString(R.string.payment_ticket_luggage_recheck_disclaimer)
                is ConnectionDisclaimer.PersonTransfer -> {
                    // AIRLINE as guarantor selects the airline wording; any other guarantor value
                    // falls through to the general transfer text.
                    val stringRes = if (disclaimer.guarantor == Guarantor.AIRLINE) {
                        R.string.payment_ticket_person_transfer_airline_disclaimer
                    } else {
                        R.string.payment_ticket_person_transfer_disclaimer
                    }
                    context.getString(stringRes)
                }
                is ConnectionDisclaimer.DifferentAirports -> context.getString(R.string.payment_ticket_different_airports_disclaimer)
                is ConnectionDisclaimer.DifferentTerminals -> context.getString(R.string.payment_ticket_different_terminals_disclaimer)
                is ConnectionDisclaimer.ShortConnection -> context.getString(R.string.payment_ticket_short_connection_disclaimer)
                is ConnectionDisclaimer.NextDayDeparture -> context.getString(R.string.payment_ticket_next_day_departure_disclaimer)
                else -> null
            }
        }

        // Builds the waiting-time notice with the connection city in the title and the wait length
        // beside it. It uses the same day-or-no-day choice as the segment duration, for example 0
        // days 3 h 15 min gives the without-day format with 3 and 15.
        fun createWaitingTimeDisclaimer(
            disclaimer: ConnectionDisclaimer.WaitingTime,
            parent: ViewGroup
        ): View {
            val binding = LayoutTicketWaitingTimeDisclaimerBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            binding.disclaimerTitle.text = parent.context.getString(
                R.string.payment_ticket_waiting_time_disclaimer,
                disclaimer.cityName
            )
            binding.disclaimerDuration.text = if (disclaimer.duration.days != 0) {
                parent.context.getString(
                    R.string.flight_duration_with_day_fmt,
                    disclaimer.duration.days,
                    disclaimer.duration.hours,
                    disclaimer.duration.minutes
                )
            } else {
                parent.context.getString(
                    R.string.flight_duration_without_day_fmt,
                    disclaimer.duration.hours,
                    disclaimer.duration.minutes
                )
            }
            return binding.root
        }
    }
}
