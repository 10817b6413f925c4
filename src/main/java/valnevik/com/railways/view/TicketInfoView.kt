/*
 * Shows one leg of a railway order, using the order details body layout filled from
 * TicketDetailsParams. configure uses isRountrip to pick either the return leg's or the outbound
 * leg's journey segment, fare info and tickets. It sets the order status first, which may turn the
 * texts and icons gray. It then fills the train, duration, fare, passengers, departure and arrival
 * fields, and wires the route button to the showRoute callback. Each ticket gets its own
 * PassengerInfoView row.
 */
package valnevik.com.railways.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import valnevik.com.cabinet.model.orders.FareInfo
import valnevik.com.cabinet.model.orders.OrderTicket
import valnevik.com.cabinet.model.orders.Refund
import valnevik.com.railways.model.TicketDetailsParams
import valnevik.com.railways.model.search.RailwayJourneySegment
import valnevik.com.util.StringUtil

import com.valnevik.R
import com.galnemex.extensionkit.toString

import java.util.ArrayList
import java.util.Date

class TicketInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val stringUtil = StringUtil()

    /**
     * Set by the host. When it is null, tapping the route button does nothing.
     */
    var showRoute: ((trainNumber: String, departureDate: String) -> Unit)? = null

    init {
        // Inflates with this view as the root, so every findViewById below searches inside this
        // view.
        LayoutInflater.from(context).inflate(R.layout.railway_order_details_body, this)
    }

    @SuppressLint("SetTextI18n")
    fun configure(params: TicketDetailsParams) {
        val refunds = params.orderResponse.refunds
        val journey: RailwayJourneySegment
        val fareInfo: FareInfo
        val orderTickets: List<OrderTicket>
        // Both branches copy the tickets and call configureOrderStatus before any field text is
        // set. Only the source of the data differs.
        if (params.isRountrip) {
            journey = params.fareInfoObject.roundtripJourneySegment
            fareInfo = params.fareInfoObject.roundtripFareInfo
            orderTickets = params.orderResponse.roundtripOrderTickets.toMutableList()
            // Order status
            configureOrderStatus(params, orderTickets)
        } else {
            journey = params.fareInfoObject.journeySegment
            fareInfo = params.fareInfoObject.fareInfo
            orderTickets = params.orderResponse.orderTickets.toMutableList()
            // Order status
            configureOrderStatus(params, orderTickets)
        }

        findViewById<TextView>(R.id.title).text = params.direction

        // Takes the car number from the first ticket. This assumes at least one ticket, and an
        // empty list throws IndexOutOfBoundsException here.
        findViewById<TextView>(R.id.trainName).text =
            context.getString(R.string.train_name_and_wagon, journey.trainNumber, orderTickets[0].carNumber)

        findViewById<TextView>(R.id.journeyDuration).text = context.getString(
            R.string.duration,
            StringUtil.formatDuration(journey.duration, context)
        )

        findViewById<TextView>(R.id.typeWagon).text = fareInfo.fareName
        // Ticket passengers info
        initPassengers(orderTickets, refunds)

        findViewById<TextView>(R.id.departureDate).text =
            stringUtil.getFormattedDateToShow(StringUtil.getTicketDate(journey.departureDate))
        findViewById<TextView>(R.id.departureStation).text = journey.departureName
        // A time containing "+" is cut at its first "+": "14:30+03:00" shows "14:30". A null time
        // fails the == -1 test, so the else branch sets the text to null.
        if (journey.departureTime?.indexOf("+") == -1) {
            findViewById<TextView>(R.id.departureTime).text = journey.departureTime
        } else {
            findViewById<TextView>(R.id.departureTime).text =
                journey.departureTime?.substring(0, journey.departureTime.indexOf("+"))
        }

        findViewById<TextView>(R.id.arrivaDate).text =
            stringUtil.getFormattedDateToShow(StringUtil.getTicketDate(journey.arrivalDate))
        findViewById<TextView>(R.id.arrivalStation).text = journey.arrivalName
        // The same trimming as for the departure time.
        if (journey.arrivalTime?.indexOf("+") == -1) {
            findViewById<TextView>(R.id.arrivalTime).text = journey.arrivalTime
        } else {
            findViewById<TextView>(R.id.arrivalTime).text =
                journey.arrivalTime?.substring(0, journey.arrivalTime.indexOf("+"))
        }

        // The listener keeps the chosen journey. Each !! throws at tap time if that value is null.
        findViewById<ImageButton>(R.id.route).setOnClickListener {
            showRoute?.invoke(
                journey.trainNumber!!,
                journey.departureDate!!
            )
        }
    }

    /**
     * Only one branch runs. An empty list counts as fully refunded, because all() is true on it.
     * The any branch is reached only for a mix of refunded and unrefunded tickets, so that test is
     * always true there.
     */
    fun configureOrderStatus(params: TicketDetailsParams, orderTickets: List<OrderTicket>) {
        val all = orderTickets.all { it.isRefunded }
        val none = orderTickets.none { it.isRefunded }
        val any = orderTickets.any { it.isRefunded }
        if (all) {
            // Order is fully refunded
            val grayColor = ContextCompat.getColor(context, R.color.gray_hint_color)
            findViewById<TextView>(R.id.orderStatus).text =
                context.getString(R.string.order_status_refunded_fully)

            findViewById<TextView>(R.id.title).setTextColor(grayColor)
            findViewById<TextView>(R.id.title).setTextColor(grayColor)
            findViewById<TextView>(R.id.trainName).setTextColor(grayColor)
            findViewById<TextView>(R.id.journeyDuration).setTextColor(grayColor)
            findViewById<TextView>(R.id.typeWagon).setTextColor(grayColor)
            findViewById<TextView>(R.id.departureDate).setTextColor(grayColor)
            findViewById<TextView>(R.id.departureStation).setTextColor(grayColor)
            findViewById<TextView>(R.id.departureTime).setTextColor(grayColor)
            findViewById<TextView>(R.id.arrivaDate).setTextColor(grayColor)
            findViewById<TextView>(R.id.arrivalStation).setTextColor(grayColor)
            findViewById<TextView>(R.id.arrivalTime).setTextColor(grayColor)

            // Search route button, train icon
            findViewById<ImageButton>(R.id.route).setColorFilter(grayColor, PorterDuff.Mode.SRC_IN)
            // SRC_IN replaces the icons' color with gray but keeps their alpha shape.
            findViewById<ImageView>(R.id.trainImg).setColorFilter(grayColor, PorterDuff.Mode.SRC_IN)
        } else if (none) {
            // Order is ISSUED
            // expire_date comes in seconds (as the payment screen reads it).
            val expireDate = Date(params.orderResponse.order.expireDate * 1000).toString("d MMM")
            findViewById<TextView>(R.id.orderStatus).text =
                context.getString(R.string.order_status_success_date, expireDate)

            val greenColor = ContextCompat.getColor(context, R.color.issued_color)
            findViewById<TextView>(R.id.orderStatus).setTextColor(greenColor)
        } else if (any) {
            // Order is partly refunded
            findViewById<TextView>(R.id.orderStatus).text =
                context.getString(R.string.order_status_refunded_partially)
        }
    }

    /**
     * refunds may be null and is passed unchanged to every passenger row.
     */
    fun initPassengers(orderTickets: List<OrderTicket>, refunds: ArrayList<Refund>?) {
        orderTickets.forEach {
            val passengerInfoView = PassengerInfoView(context)
            passengerInfoView.configure(it, refunds)
            findViewById<LinearLayout>(R.id.passengerInfoLayout).addView(passengerInfoView)
        }
    }
}
