package valnevik.com.kmm_cabinet

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity

/**
 * Jobs 4 and 5 of issue 10: the platform cabinet's order list, and an order's details. The list tests sign in
 * users of their own: the stand-in keeps every order that earlier test classes booked.
 */
class OrdersJobTest : JobTest() {

    /** The list row (a RecyclerView child) that shows [text]. */
    private fun rowShowing(view: View, text: String): View? {
        if (view.parent is RecyclerView && Jobs.texts(view).any { it.contains(text) }) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) rowShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun waitFor(activity: Activity, text: String) {
        repeat(100) { if (Jobs.texts(activity).none { it.contains(text) }) Jobs.idle(1) }
    }

    @Test
    fun theListShowsTheUsersOrdersAndAnUnpaidOneOpensPayment() {
        SignIn.signIn("77017770001")
        val number = KmmJobs.book()["number"].asString
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java))
        waitFor(cabinet, number)

        val row = rowShowing(cabinet.window.decorView, number)!!
        assertTrue(Jobs.texts(row).toString(), Jobs.texts(row).containsAll(listOf("Ожидает оплаты", "Алматы - Астана")))
        row.performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(cabinet).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOrdersDetailsShowItsBookingAndFlights() {
        SignIn.signIn()
        val order = KmmJobs.book()
        val intent = Intent(Jobs.context, PlatformCabinetActivity::class.java).putExtra("order_id", order["id"].asString)
        val cabinet = Jobs.launch(intent)
        waitFor(cabinet, "Алматы — Астана")

        val texts = Jobs.texts(cabinet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Номер бронирования: ${order["number"].asString}", "1 пассажир", "Ожидает оплаты",
            "Алматы — Астана", "Багаж 23 KG", "Ручная кладь 7 KG", "ALA", "NQZ")))
    }

    @Test
    fun onlyAnUnpaidOrderGoesToPaymentACancelledOneOpensItsDetails() {
        SignIn.signIn("77017770003")
        val cancelled = KmmJobs.book()["number"].asString
        val unpaid = KmmJobs.rebook()["number"].asString
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java))
        waitFor(cabinet, cancelled)

        assertTrue(Jobs.texts(rowShowing(cabinet.window.decorView, unpaid)!!).contains("Ожидает оплаты"))
        val row = rowShowing(cabinet.window.decorView, cancelled)!!
        assertTrue(Jobs.texts(row).toString(), Jobs.texts(row).contains("Отменён"))
        row.performClick()
        waitFor(cabinet, "Номер бронирования: $cancelled")

        assertTrue(Jobs.texts(cabinet).contains("Номер бронирования: $cancelled"))
        val started = generateSequence { shadowOf(cabinet).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), PaymentActivity::class.java.name !in started)
    }
}
