package valnevik.com.cabinet

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.OldOrdersActivity
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity

/** Job 1: the user's orders (the drawer's "orders", signing in first) and an order's details. */
class OrdersJobTest : CabinetJobTest() {

    @Test
    fun theDrawersOrdersAskForSignInListTheUsersOrdersAndShowDetails() {
        val (id, number) = Cabinet.bookOrder()
        val home = Jobs.startHome() as HomeActivity
        home.onNavigationItemSelected(home.findViewById<NavigationView>(R.id.navigation_view)!!.menu.findItem(R.id.nav_orders))
        val orders = Cabinet.nextScreen(home)
        assertEquals(OldOrdersActivity::class.java, orders.javaClass)

        // Not signed in: the list asks for the sign-in and loads once it succeeds.
        val signIn = shadowOf(orders).nextStartedActivityForResult
        val auth = Cabinet.signIn(signIn.intent)
        shadowOf(orders).receiveResult(signIn.intent, shadowOf(auth).resultCode, null)
        Jobs.idle(30)
        assertTrue(Jobs.texts(orders).toString(), Jobs.texts(orders).any { it.startsWith("№ ${number.filter { c -> c.isDigit() }}") })

        // The unpaid order with time left opens its payment.
        val list = orders.findViewById<RecyclerView>(R.id.orders_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(orders).nextStartedActivity.component!!.className)

        // The details, as the list opens a paid or expired order: sum, payment timer, passenger.
        val details = Jobs.launch(OrderDetailActivity.getIntentForCabinet(orders, id, true))
        Jobs.idle(30)
        val texts = Jobs.texts(details)
        assertTrue(texts.toString(), texts.any { it.startsWith("Оплатить до") } && "IVAN IVANOV" in texts && "N1234567" in texts)
    }
}
