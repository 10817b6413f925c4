package valnevik.com.cabinet

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.valnevik.R
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import valnevik.com.util.PreferencesUtil
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.OldOrdersActivity
import valnevik.com.cabinet.model.orders.Flight
import valnevik.com.cabinet.model.orders.FlightOption
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.util.OrderUtils
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity

/** The user's orders (the drawer's "orders", signing in first) and an order's details. */
class OrdersJobTest : CabinetJobTest() {

    @Test
    fun theDrawersOrdersAskForSignInListTheUsersOrdersAndShowDetails() {
        val (id, number) = Cabinet.bookOrder(withChild = true)
        val home = Jobs.startHome() as HomeActivity
        home.onNavigationItemSelected(home.findViewById<NavigationView>(R.id.navigation_view)!!.menu.findItem(R.id.nav_orders))
        val orders = Cabinet.nextScreen(home)
        assertEquals(OldOrdersActivity::class.java, orders.javaClass)

        // Not signed in: the list asks for the sign-in and loads once it succeeds.
        val signIn = shadowOf(orders).nextStartedActivityForResult
        val auth = Cabinet.signIn(signIn.intent)
        shadowOf(orders).receiveResult(signIn.intent, shadowOf(auth).resultCode, null)
        // The row: its number, each passenger's ticket with the route, and the status of an unpaid order.
        val row = Cabinet.shows(orders) { it.startsWith("№ ${number.filter { c -> c.isDigit() }}") }
        assertTrue(row.toString(), listOf("IVAN IVANOV", "MARIA IVANOVA", orders.getString(R.string.order_status_wait)).all { it in row } &&
            row.any { it.startsWith("Алматы - ") })

        // The unpaid order with time left opens its payment.
        val list = orders.findViewById<RecyclerView>(R.id.orders_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(orders).nextStartedActivity.component!!.className)

        // The details, as the list opens a paid or expired order: sum, payment timer, every passenger.
        val details = Jobs.launch(OrderDetailActivity.getIntentForCabinet(orders, id, true))
        val texts = Cabinet.shows(details) { it.startsWith("Оплатить до") }
        assertTrue(texts.toString(), listOf("IVAN IVANOV", "N1234567", "MARIA IVANOVA", "N7654321").all { it in texts })
    }

    /** An issued order (paid outside the app) is listed as paid; its tap opens the details, whose header offers refund and exchange. */
    @Test
    fun anIssuedOrderIsListedPaidAndItsDetailsOfferRefundAndExchange() {
        val (id, number) = Cabinet.bookOrder()
        Cabinet.issue(id)
        val home = Jobs.startHome()
        Cabinet.signIn()
        val orders = Jobs.launch(Intent(home, OldOrdersActivity::class.java))
        val row = Cabinet.shows(orders) { it.startsWith("№ ${number.filter { c -> c.isDigit() }}") }
        assertTrue(row.toString(), orders.getString(R.string.order_status_success) in row)

        Cabinet.row(orders.findViewById(R.id.orders_view)!!, 0).performClick()
        val details = Jobs.launch(shadowOf(orders).nextStartedActivity)
        assertEquals(OrderDetailActivity::class.java, details.javaClass)
        val texts = Cabinet.shows(details) { it == details.getString(R.string.cabinet_r3_refund_label) }
        assertTrue(texts.toString(), details.getString(R.string.cabinet_r3_exchange_label) in texts && "IVAN IVANOV" in texts)
    }

    /** An order whose details the server cannot give (here an unknown one) leaves its details screen open: no payment without an order. */
    @Test
    fun anOrderWhoseDetailsFailToLoadLeavesTheScreenOpen() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val details = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, "999999999", true))
        Jobs.await("the failed load") { details.findViewById<View>(R.id.activity_order_detail_progress_bar)!!.takeIf { it.visibility == View.GONE } }
        assertFalse(details.isFinishing)
    }

    /** A first-generation booking's details, opened as the booking opens them (by the order's id): its flight, passengers and price. */
    @Test
    fun aFirstGenerationBookingShowsItsFlightPassengersAndPrice() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val id = Cabinet.bookFirstGeneration(PreferencesUtil.getAuthorizedUser(home)!!.id)
        val details = Jobs.launch(Intent(home, OrderDetailActivity::class.java).putExtra("order_id", id).putExtra("from_booking", true))
        Cabinet.shows(details) { it.startsWith("Оплатить до") }
        // The whole list laid out: the booking's passengers, its flight and price.
        val list = details.findViewById<RecyclerView>(R.id.recycler_view)!!
        Cabinet.row(list, 0)
        val texts = Jobs.texts(list)
        assertTrue(texts.toString(), listOf("IVAN IVANOV", "ANNA IVANOVA", "ALA", "NQZ").all { it in texts } && texts.any { it.startsWith("Цена: ") })
    }

    /** A connection's wait, as the details work it out for a leg's flights (OrderUtils.standartizeProduct): a whole day counts in its hours. */
    @Test
    fun aConnectionOverADayShowsItsWholeWait() {
        val option = FlightOption().apply { flights = arrayListOf(Flight().apply { arrival_date_time = "10/01/2030 08:00" },
            Flight().apply { depart_date_time = "11/01/2030 10:10" }) }
        OrderUtils.determineTransferTime(option)
        assertEquals("26 ч. 10 м.", option.flights[1].stop_time)
    }
}
