/*
 * Shows a bottom sheet with the flights of an exchange ticket, split into segment rows, and an
 * optional surcharge breakdown with a total. newInstance packs the flights and surcharge into the
 * fragment arguments, and lazy properties read them back. onViewCreated calls initUI. initUI
 * builds flight cards through createFlights, which calls createFlightDescriptionLayout for each
 * segment and createStopLocation for each layover, and builds price rows through
 * createCalculationsLayout. The binding is valid only between onCreateView and onDestroyView. The
 * exchange button runs onFlightSelected and then dismisses the sheet.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.extensions.toDate
import valnevik.com.airflow.utils.Constants
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentExchangeTicketDetailsBinding
import valnevik.com.databinding.LayoutApplicationCalculationItemBinding
import valnevik.com.databinding.LayoutCabinetOrderDetailsStopLocationBinding
import valnevik.com.databinding.LayoutExchangeTicketFlightBinding
import valnevik.com.databinding.LayoutTicketFlightDescriptionBinding
import valnevik.com.kmm_cabinet.exchange.presentation.model.TicketFlight
import valnevik.com.kmm_cabinet.exchange.presentation.model.TicketSurcharge
import valnevik.com.kmm_payment.utils.getTripleDaysHoursMinutes
import valnevik.com.util.color
import valnevik.com.util.spannable
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.toString
import orders.domain.model.Product
import orders.domain.model.Product.Flight.Segment.StopLocation

class ExchangeTicketDetailsBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Assigned only inside the dialog's show listener in onCreateView, so reading it before the
     * sheet is shown throws an uninitialized-property exception.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentExchangeTicketDetailsBinding? = null

    /**
     * Read once, on first access. If there are no arguments or no list under FLIGHTS_ARGS, this is
     * empty and initUI adds no flight cards.
     */
    private val flights: List<TicketFlight> by lazy {
        arguments?.getParcelableArrayList<TicketFlight>(FLIGHTS_ARGS) ?: emptyList()
    }

    /**
     * Null when no surcharge was passed; initUI then hides the calculations container and leaves
     * the total unset.
     */
    private val ticketSurcharge: TicketSurcharge? by lazy {
        arguments?.getParcelable(SURCHARGE_ARGS)
    }
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set by the caller and invoked only from the exchange button, before the sheet dismisses
     * itself.
     */
    var onFlightSelected : (() -> Unit)? = null

    /**
     * Inflates one row per surcharge item, with attachToRoot false so the row gets the parent's
     * layout params but is not added; initUI adds the rows. An empty item list returns an empty
     * list.
     */
    private fun createCalculationsLayout(
        calculations: List<TicketSurcharge.Item>,
        parent: ViewGroup
    ): List<LinearLayout> {
        return buildList {
            calculations.forEach { calculation ->
                val calculationBinding =
                    LayoutApplicationCalculationItemBinding
                        .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )

                with(calculationBinding) {
                    title.text = calculation.title
                    // toInt truncates the amount toward zero, so an amount of 1999.9 is shown as
                    // the price for 1999.
                    price.text = formatPriceText(
                        calculation.amount.toInt(),
                        calculation.count
                    )
                }
                add(calculationBinding.root)
            }
        }
    }

    private fun formatPriceText(
        price: Int,
        count: Int
    ): String {
        // A count of 1 shows only the price. Any other count, including 0, uses the multiplier
        // form, e.g. count 3 and price 500 give "3 × " followed by the formatted 500.
        return if (count == 1) {
            price.getPriceString()
        } else {
            "$count × ${price.getPriceString()}"
        }
    }

    /**
     * Builds one row per segment of a flight. Each row's colours depend on the neighbouring
     * segments, found by index in segments, and on isInbound, which createFlights sets to true
     * only for the first flight.
     */
    private fun createFlightDescriptionLayout(
        flight: TicketFlight,
        isInbound: Boolean,
        parent: ViewGroup
    ): List<View> {
        // Same list as flight.segments; the neighbour checks below index it at segmentIndex ± 1.
        val segments = flight.segments
        return buildList {
            flight.segments.forEachIndexed { segmentIndex, segment ->
                val segmentBinding = LayoutTicketFlightDescriptionBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val context = parent.context

                // Picasso loads the airline logo asynchronously, with the URL built from the
                // segment's airline value; the image view fills in after the row has been
                // returned.
                Picasso.get()
                    .load("https://cdn.example/media/images/logo/medium_logo/${segment.airline}.png")
                    .into(segmentBinding.segmentAirline)
                segmentBinding.segmentNumber.text = context.getString(
                    R.string.payment_ticket_segment_number,
                    segment.flightNumber
                )
                // Uses the format without days when days is 0 and the format with days otherwise.
                val duration = with(segment.duration) {
                    when (days) {
                        0 -> context.getString(
                            R.string.flight_duration_without_day_fmt,
                            hours,
                            minutes
                        )
                        else -> context.getString(
                            R.string.flight_duration_with_day_fmt,
                            days,
                            hours,
                            minutes
                        )
                    }
                }
                // A one-segment flight hides the segment duration with INVISIBLE rather than GONE,
                // so the row keeps its space.
                segmentBinding.segmentDuration.visibility =
                    if (flight.segments.size == 1) View.INVISIBLE else View.VISIBLE
                segmentBinding.segmentDuration.text = duration

                segmentBinding.segmentDepartureTime.text = segment.origin.time
                // Parses the date string with the pattern dd.MM.yyyy HH:mm:ss and shows it as day
                // number, month name and weekday; the date must match that pattern.
                segmentBinding.segmentDepartureDate.text = segment.origin.date
                    .toDate("dd.MM.yyyy HH:mm:ss")
                    .toString("d MMMM, EEE")
                segmentBinding.segmentDepartureCity.text = segment.origin.cityName
                // True when the previous segment landed in a different city code than this one
                // departs from; always false for the first segment. It turns the departure airport
                // text red.
                val isDestinationCodeNotMatch = segmentIndex - 1 >= 0
                        && segments[segmentIndex - 1].destination.cityCode != segment.origin.cityCode
                // True when this segment lands in a different city code than the next one departs
                // from; always false for the last segment. It turns the arrival airport text red.
                val hasTransfer = segmentIndex + 1 < segments.size
                        && segment.destination.cityCode != segments[segmentIndex + 1].origin.cityCode
                // Terminals are compared only when both sides of the connection have a terminal,
                // so a missing terminal never counts as a mismatch.
                val isOriginTerminalAvailable = segmentIndex - 1 >= 0
                        && segments[segmentIndex - 1].destination.terminal != null
                        && segment.origin.terminal != null
                val isDestinationTerminalAvailable = segmentIndex + 1 < segments.size
                        && segment.destination.terminal != null
                        && segments[segmentIndex + 1].origin.terminal != null
                // Terminal mismatch with the previous segment turns the departure terminal text
                // red.
                val isOriginTerminalNotMatch = isOriginTerminalAvailable
                        && segments[segmentIndex - 1].destination.terminal != segment.origin.terminal
                // Terminal mismatch with the next segment turns the arrival terminal text red.
                val isDestinationTerminalNotMatch = isDestinationTerminalAvailable
                        && segment.destination.terminal != segments[segmentIndex + 1].origin.terminal

                // Three cases: a city code in Constants.domesticCodes shows only the bare code,
                // with no colouring; otherwise the airport is shown with a terminal when there is
                // one, or without.
                if (Constants.domesticCodes.contains(segment.origin.cityCode)) {
                    segmentBinding.segmentDepartureCode.text = segment.origin.cityCode
                } else if (segment.origin.terminal != null) {
                    val departureTerminal = context.getString(
                        R.string.payment_ticket_segment_location_info,
                        segment.origin.cityCode,
                        segment.origin.airportName,
                        segment.origin.terminal
                    )
                    // Builds coloured spans over the formatted location: the airport part is red
                    // when the city changed from the previous segment, and the terminal part is
                    // red when the terminal changed; otherwise both are light gray.
                    segmentBinding.segmentDepartureCode.text = spannable(departureTerminal) {
                        val airportText = segment.run {
                            "${origin.cityCode}, ${origin.airportName},"
                        }

                        val airportColor = if (isDestinationCodeNotMatch) {
                            context.getCompatColor(R.color.red)
                        } else {
                            context.getCompatColor(R.color.color_gray_light)
                        }

                        +color(airportColor, airportText)

                        val terminalText = context.getString(
                            R.string.payment_ticket_segment_location_terminal,
                            segment.origin.terminal
                        )

                        val terminalColor = if (isOriginTerminalNotMatch) {
                            context.getCompatColor(R.color.red)
                        } else {
                            context.getCompatColor(R.color.color_gray_light)
                        }

                        +color(terminalColor, terminalText)
                    }
                } else {
                    val departureTerminal = context.getString(
                        R.string.payment_ticket_segment_location_info_without_terminal,
                        segment.origin.cityCode,
                        segment.origin.airportName
                    )
                    // No terminal is known, so only the airport part gets a colour, chosen by the
                    // same city-change check.
                    segmentBinding.segmentDepartureCode.text = spannable(departureTerminal) {

                        val airportText = segment.run {
                            "${origin.cityCode}, ${origin.airportName}"
                        }

                        val airportColor = if (isDestinationCodeNotMatch) {
                            context.getCompatColor(R.color.red)
                        } else {
                            context.getCompatColor(R.color.color_gray_light)
                        }

                        +color(airportColor, airportText)
                    }
                }
                //---------------destination part--------------------------------------------------------------------------------------------------------------
                segmentBinding.segmentArrivalTime.text = segment.destination.time
                // Same parsing and output format as the departure date.
                segmentBinding.segmentArrivalDate.text = segment.destination.date
                    .toDate("dd.MM.yyyy HH:mm:ss")
                    .toString("d MMMM, EEE")
                segmentBinding.segmentArrivalCity.text = segment.destination.cityName

                // Mirrors the departure logic, but colours by hasTransfer and
                // isDestinationTerminalNotMatch, which compare with the next segment instead of
                // the previous one.
                if (Constants.domesticCodes.contains(segment.destination.cityCode)) {
                    segmentBinding.segmentArrivalCode.text = segment.destination.cityCode
                } else if (segment.destination.terminal != null) {

                    val destinationTerminal = context.getString(
                        R.string.payment_ticket_segment_location_info,
                        segment.destination.cityCode,
                        segment.destination.airportName,
                        segment.destination.terminal
                    )
                    segmentBinding.segmentArrivalCode.text = spannable(destinationTerminal) {

                        val airportText = segment.run {
                            "${destination.cityCode}, ${destination.airportName},"
                        }

                        val airportColor = if (hasTransfer) {
                            context.getCompatColor(R.color.red)
                        } else {
                            context.getCompatColor(R.color.color_gray_light)
                        }

                        +color(airportColor, airportText)

                        val terminalText = context.getString(
                            R.string.payment_ticket_segment_location_terminal,
                            segment.destination.terminal
                        )
                        val terminalColor = if (isDestinationTerminalNotMatch) {
                            context.getCompatColor(R.color.red)
                        } else {
                            context.getCompatColor(R.color.color_gray_light)
                        }

                        +color(terminalColor, terminalText)
                    }

                } else {
                    val destinationInfo = context.getString(
                        R.string.payment_ticket_segment_location_info_without_terminal,
                        segment.destination.cityCode,
                        segment.destination.airportName
                    )
                    segmentBinding.segmentArrivalCode.text = spannable(destinationInfo) {
                        val airportText = segment.run {
                            "${destination.cityCode}, ${destination.airportName}"
                        }
                        val airportColor = if (hasTransfer) {
                            context.getCompatColor(R.color.red)
                        } else {
                            context.getCompatColor(R.color.color_gray_light)
                        }
                        +color(airportColor, airportText)
                    }
                }
                // Hidden by default here; the real visibility is set again below, once the next
                // segment and the connection are known.
                segmentBinding.disclaimersLayout.visibility = View.GONE

                //---------------circles colors--------------------------------------------------------------------------------------------------------------
                if (isInbound) {
                    // The first flight (isInbound true) is drawn in blue and every later flight in
                    // orange.
                    segmentBinding.segmentLine.setBackgroundColor(
                        context.getCompatColor(
                            R.color.blue_main
                        )
                    )
                    // Filled circles mark the ends of the whole flight and stroked circles mark
                    // connection points. With one segment, index 0 matches the first branch, so
                    // both circles are filled before lastIndex is checked. With several segments,
                    // the first segment gets a filled departure circle and a stroked arrival
                    // circle.
                    when (segmentIndex) {
                        0 ->
                            if (flight.segments.size == 1) {
                                segmentBinding.departureCircle.setBackgroundResource(R.drawable.circle_blue_small)
                                segmentBinding.arrivalCircle.setBackgroundResource(R.drawable.circle_blue_small)

                            } else {
                                segmentBinding.departureCircle.setBackgroundResource(R.drawable.circle_blue_small)
                                segmentBinding.arrivalCircle.setBackgroundResource(R.drawable.circle_blue_stroked_small)
                            }
                        // Last segment of a multi-segment flight: it departs from a connection and
                        // arrives at the final destination.
                        segments.lastIndex -> {
                            segmentBinding.departureCircle.setBackgroundResource(R.drawable.circle_blue_stroked_small)
                            segmentBinding.arrivalCircle.setBackgroundResource(R.drawable.circle_blue_small)
                        }
                        else -> {
                            // Middle segments start and end at connections, so both circles are
                            // stroked.
                            segmentBinding.departureCircle.setBackgroundResource(R.drawable.circle_blue_stroked_small)
                            segmentBinding.arrivalCircle.setBackgroundResource(R.drawable.circle_blue_stroked_small)
                        }

                    }
                } else {
                    segmentBinding.segmentLine.setBackgroundColor(
                        context.getCompatColor(
                            R.color.secondary_orange_main
                        )
                    )
                    // Same circle rules as the blue branch, using the orange drawables.
                    when (segmentIndex) {
                        0 ->
                            if (flight.segments.size == 1) {
                                segmentBinding.departureCircle.setBackgroundResource(R.drawable.circle_orange_small)
                                segmentBinding.arrivalCircle.setBackgroundResource(R.drawable.circle_orange_small)

                            } else {
                                segmentBinding.departureCircle.setBackgroundResource(R.drawable.circle_orange_small)
                                segmentBinding.arrivalCircle.setBackgroundResource(R.drawable.circle_orange_stroked_small)
                            }
                        segments.lastIndex ->{
                            segmentBinding.departureCircle.setBackgroundResource(R.drawable.circle_orange_stroked_small)
                            segmentBinding.arrivalCircle.setBackgroundResource(R.drawable.circle_orange_small)
                        }
                        else -> {
                            segmentBinding.departureCircle.setBackgroundResource(R.drawable.circle_orange_stroked_small)
                            segmentBinding.arrivalCircle.setBackgroundResource(R.drawable.circle_orange_stroked_small)
                        }
                    }
                }

                // Compares the string form of value with "null", so the container is hidden only
                // when value is null; a value of 0 keeps it visible.
                segmentBinding.handLuggageContainer.visibility = if ("${segment.handLuggage.value}" == "null") {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // A value of 0 shows the no-hand-luggage text; any other value is shown through
                // valueString.
                segmentBinding.handLuggage.text = when (segment.handLuggage.value) {
                    0 -> context.getString(R.string.no_hand_luggage_text)
                    else -> context.getString(
                        R.string.segment_hand_luggage_fmt,
                        segment.handLuggage.valueString
                    )
                }
                // Baggage has no container toggle, so this text is always shown; 0 shows the
                // no-baggage text.
                segmentBinding.baggage.text = when (segment.luggage.value) {
                    0 -> context.getString(R.string.no_baggage_text)
                    else -> context.getString(
                        R.string.baggage_fmt,
                        segment.luggage.valueString
                    )
                }

                // Null on the last segment, which has no following layover.
                val nextSegment = segments.getOrNull(segmentIndex + 1)

                // The layover disclaimer is shown only when there is both a next segment and a
                // connection value.
                segmentBinding.disclaimersLayout.visibility =
                    if (nextSegment == null || segment.connection == null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                if (nextSegment != null) {
                    segment.connection?.let { connection ->

                        val seconds = connection.toLong()
                        val (days, hours, minutes) = seconds.getTripleDaysHoursMinutes()
                        // The layover takes place at the next segment's origin, so the airport and
                        // city come from nextSegment and not from this segment.
                        val stopLocation = StopLocation(
                            airport = nextSegment.origin.airportName,
                            city = nextSegment.origin.cityName,
                            duration = Product.Duration(
                                hours = hours,
                                minutes = minutes,
                                days = days,
                                totalDuration = seconds
                            )
                        )
                        // Clears any earlier stop views so that at most one stop location sits in
                        // the disclaimers layout.
                        if (segmentBinding.disclaimersLayout.childCount != 0) {
                            segmentBinding.disclaimersLayout.removeAllViews()
                        }
                        segmentBinding.disclaimersLayout.addView(
                            createStopLocation(
                                stopLocation,
                                parent
                            )
                        )
                    }
                }
                add(segmentBinding.root)
            }
        }
    }

    /**
     * Builds one card per flight, with its route, total duration, direction icon and segment rows.
     * Only index 0 is passed as isInbound, which decides the blue or orange palette.
     */
    private fun createFlights(
        flights: List<TicketFlight>,
        parent: ViewGroup
    ): List<View> {

        return buildList {
            flights.forEachIndexed { index, flight ->
                val flightBinding = LayoutExchangeTicketFlightBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                val context = parent.context

                flightBinding.route.text =
                    flight.flightRoute
                // Uses the payment_ duration formats. As with segments, days equal to 0 selects
                // the variant without days.
                val duration = when (flight.duration.days) {
                    0 -> context.getString(
                        R.string.payment_flight_duration_without_day_fmt,
                        flight.duration.hours,
                        flight.duration.minutes
                    )
                    else -> context.getString(
                        R.string.payment_flight_duration_with_day_fmt,
                        flight.duration.days,
                        flight.duration.hours,
                        flight.duration.minutes
                    )
                }
                flightBinding.flightDuration.text = duration

                // reversedIcon chooses the arrival icon and background; otherwise the destination
                // icon and background are used.
                if (!flight.reversedIcon) {
                    flightBinding.flightImage.setImageResource(R.drawable.ic_flight_destination)
                    flightBinding.segmentsLayout.setBackgroundResource(R.drawable.payment_ticket_segments_background)

                } else {
                    flightBinding.flightImage.setImageResource(R.drawable.ic_flight_arrival)
                    flightBinding.segmentsLayout.setBackgroundResource(R.drawable.payment_ticket_segments_arrival_background)
                }
                // Empties the segments layout before adding rows, so no rows are duplicated.
                if (flightBinding.segmentsLayout.childCount != 0) {
                    flightBinding.segmentsLayout.removeAllViews()
                }
                // The card's root is passed only as the parent for layout params when inflating;
                // the returned rows are added to segmentsLayout in segment order.
                createFlightDescriptionLayout(
                    flight,
                    index == 0,
                    flightBinding.root
                ).forEach { segmentView ->
                    flightBinding.segmentsLayout.addView(segmentView)
                }
                add(flightBinding.root)
            }
        }
    }

    /**
     * Inflates a layover row from the stop's city and duration. Like the other builders, it does
     * not attach the row to parent.
     */
    private fun createStopLocation(
        stopLocation: StopLocation,
        parent: ViewGroup
    ): View {
        val layoutBinding = LayoutCabinetOrderDetailsStopLocationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val context = parent.context
        // The city is inserted into the waiting-time disclaimer string.
        val city = context.getString(R.string.payment_ticket_waiting_time_disclaimer, stopLocation.city)
        layoutBinding.stopCity.text = city
        // Same day and no-day choice as the segment duration, using the stop's Duration built from
        // the connection seconds.
        layoutBinding.duration.text = with(stopLocation.duration) {
            when (days) {
                0 -> context.getString(
                    R.string.flight_duration_without_day_fmt,
                    hours,
                    minutes
                )
                else -> context.getString(
                    R.string.flight_duration_with_day_fmt,
                    days,
                    hours,
                    minutes
                )
            }
        }
        return layoutBinding.root
    }

    /**
     * Fills the sheet from the arguments. Each container is emptied before it is filled, so
     * running this again on the same binding does not stack duplicate views.
     */
    private fun initUI() {
        with(binding) {

            if (flightsContainer.childCount != 0) {
                flightsContainer.removeAllViews()
            }

            createFlights(flights, root).forEach { flightView ->
                flightsContainer.addView(flightView)
            }

            // The calculations block is visible only when a surcharge exists.
            calculationsContainer.visibility =
                if (ticketSurcharge == null) View.GONE else View.VISIBLE

            ticketSurcharge?.let { ticketSurcharge ->
                totalPrice.text = ticketSurcharge.total.toInt().getPriceString()

                if (calculationsLayout.childCount != 0) {
                    calculationsLayout.removeAllViews()
                }
                createCalculationsLayout(ticketSurcharge.items, root).forEach { calculationView ->
                    calculationsLayout.addView(calculationView)
                }
            }

            // The back button only dismisses the sheet; onFlightSelected is not called.
            backImage.setOnClickListener { dismiss() }

            // The callback runs before dismiss, so the caller reacts while the fragment is still
            // attached.
            exchangeButton.setOnClickListener {
                onFlightSelected?.invoke()
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered here because the dialog already exists when onCreateView
        // runs. When the dialog shows, it finds the design_bottom_sheet container and forces it
        // expanded. The !! throws if that view is missing.
        dialog?.setOnShowListener { dialogInterface ->
            val parentLayout = (dialogInterface as BottomSheetDialog).findViewById<View>(com.valnevik.R.id.design_bottom_sheet)

            behavior = BottomSheetBehavior.from(parentLayout!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Inflated without a parent; the dialog fragment attaches the returned root itself.
        _binding = FragmentExchangeTicketDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that no view references outlive the fragment's view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists; calling it earlier would make the binding getter throw.
        initUI()
    }

    companion object {
        private const val FLIGHTS_ARGS = "ticket_flights"
        private const val SURCHARGE_ARGS = "surcharge"
        /**
         * The only place that writes FLIGHTS_ARGS and SURCHARGE_ARGS. A null surcharge is stored
         * as null, which the lazy property reads back as no surcharge.
         */
        fun newInstance(
            ticketFlights: List<TicketFlight>,
            surcharge: TicketSurcharge?
        ): ExchangeTicketDetailsBottomSheetDialogFragment {
            return ExchangeTicketDetailsBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    FLIGHTS_ARGS to ticketFlights,
                    SURCHARGE_ARGS to surcharge
                )
            }
        }
    }
}
