/*
 * Tests the platform cabinet's order list and an order's details against orders booked through
 * KmmJobs or Passengers just before the cabinet is launched. Each test signs in, books, launches
 * PlatformCabinetActivity (with an "order_id" extra to open one order's details, without it for
 * the list), then waits for a booking number before asserting on the screen. The row lookup, the
 * polling wait and textsThroughout read the live view tree, so assertions run only after the
 * awaited text has appeared.
 */
package valnevik.com.kmm_cabinet

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.getPriceString
import com.google.gson.JsonObject
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import valnevik.com.kmm_cabinet.order_list.presentation.fragment.RailwaysOrderListFragment
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The platform cabinet's order list, and an order's details. The list tests sign in
 * users of their own: the stand-in keeps every order that earlier test classes booked.
 */
class OrdersJobTest : JobTest() {

    /** The list row (a RecyclerView child) that shows [text]. */
    private fun rowShowing(view: View, text: String): View? {
        // A view counts as a row only if its parent is a RecyclerView. It is checked before its
        // children, so the row is returned rather than the text view inside it. The match is by
        // substring.
        if (view.parent is RecyclerView && Jobs.texts(view).any { it.contains(text) }) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) rowShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun waitFor(activity: Activity, text: String) {
        // takeIf turns false into null, which keeps Jobs.await polling until the text shows or it
        // times out.
        Jobs.await("\"$text\" on ${activity.javaClass.simpleName}") { Jobs.texts(activity).any { it.contains(text) }.takeIf { it } }
    }

    @Test
    fun theListShowsTheUsersOrdersAndAnUnpaidOneOpensPayment() {
        SignIn.signIn("77017770001")
        // The list tests each sign in their own phone number, so this list holds only the orders
        // booked here.
        val number = KmmJobs.book()["number"].asString
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java))
        waitFor(cabinet, number)

        val row = rowShowing(cabinet.window.decorView, number)!!
        assertTrue(Jobs.texts(row).toString(), Jobs.texts(row).containsAll(listOf("Ожидает оплаты", "Алматы - Астана")))
        row.performClick()
        // Only an unpaid row is expected to start PaymentActivity; the last test checks that a
        // cancelled one does not.
        assertEquals(PaymentActivity::class.java.name, shadowOf(cabinet).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOrdersDetailsShowItsBookingFlightsAndPriceForTwoPassengers() {
        SignIn.signIn()
        val order = Passengers.book()
        val intent = Intent(Jobs.context, PlatformCabinetActivity::class.java).putExtra("order_id", order["id"].asString)
        val cabinet = Jobs.launch(intent)
        waitFor(cabinet, "Алматы — Астана")

        val texts = textsThroughout(cabinet)
        // Each passenger pays half, so a total of 53600 must show "2 х 26800". Integer division
        // drops any odd tenge.
        val total = order["total"].asString.toInt()
        assertTrue(texts.toString(), texts.containsAll(listOf("Номер бронирования: ${order["number"].asString}", "2 пассажира", "Ожидает оплаты",
            "Алматы — Астана", "Багаж 23 KG", "Ручная кладь 7 KG", "ALA", "NQZ", "2 х ${total / 2}", total.getPriceString())))
    }

    @Test
    fun onlyAnUnpaidOrderGoesToPaymentACancelledOneOpensItsDetails() {
        SignIn.signIn("77017770003")
        // rebook books the same offer again and cancels this first order, so `cancelled` is the
        // earlier number and `unpaid` the later one.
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
        // The sequence drains every activity the cabinet started, not just the last one, so a
        // payment screen started anywhere along the way is caught.
        val started = generateSequence { shadowOf(cabinet).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), PaymentActivity::class.java.name !in started)
    }

    /** The texts of the list's railway page, once its view shows any. */
    private fun railPage(cabinet: Activity): List<String>? {
        // Fragments are walked through their child managers too, because the railway page may sit
        // nested inside another fragment.
        fun all(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((cabinet as FragmentActivity).supportFragmentManager).filterIsInstance<RailwaysOrderListFragment>()
            .firstOrNull()?.view?.let { Jobs.texts(it) }?.takeIf { it.isNotEmpty() }
    }

    /** The railway page, left for an avia order's details and come back to, shows its orders (or that there are none) again. */
    @Test
    fun theRailwayPageShowsAgainAfterAnOrdersDetails() {
        SignIn.signIn("77017770036")
        // The order is issued, so its row opens the details rather than payment.
        val number = KmmJobs.issue(KmmJobs.book())["number"].asString
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java))
        waitFor(cabinet, number)
        val rails = Jobs.context.getString(R.string.home_railways_tickets)
        KmmJobs.clickText(cabinet.window.decorView, rails)
        Jobs.await("the railway page") { railPage(cabinet) }

        KmmJobs.clickText(cabinet.window.decorView, Jobs.context.getString(R.string.home_airline_tickets))
        rowShowing(cabinet.window.decorView, number)!!.performClick()
        waitFor(cabinet, "Номер бронирования: $number")
        // Back returns from the details to the list, and the railway tab must render again rather
        // than stay blank.
        cabinet.onBackPressed()
        waitFor(cabinet, number)
        KmmJobs.clickText(cabinet.window.decorView, rails)
        Jobs.await("the railway page again") { railPage(cabinet) }
    }
}

/**
 * An order of two passengers with their IINs (what a two-passenger price and the FastCash loan need): a flight
 * Almaty-Astana for an adult and a youth, booked for the signed-in user as the airflow booking sends it.
 */
internal object Passengers {
    fun book(days: Long = 12): JsonObject {
        val date = LocalDate.now().plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE)
        // The offer id is the search id with "-0", i.e. the first offer, as in KmmJobs.book.
        val search = KmmJobs.post("airflow/search", "query=" + URLEncoder.encode("ALA-NQZ${date}1001E", "UTF-8"), "application/x-www-form-urlencoded")
        return KmmJobs.post("airflow/orders", """{"offer_id":"${search["id"].asString}-0",
            "contacts":{"phone":"77011234567","email":"traveller@example.kz"},
            "passengers":{"ADT":{"first_name":"ASKAR","last_name":"NURLANOV","gender":"M","dob":"1990-05-04","citizenship":"KZ",
            "document":{"number":"N12345678"},"iin":"900504300125"},
            "YTH":{"first_name":"AIGERIM","last_name":"NURLANOVA","gender":"F","dob":"2010-03-15","citizenship":"KZ",
            "document":{"number":"N87654321"},"iin":"100315600127"}}}""", "application/json")
    }
}

/** The texts the screen's lists show from top to end, scrolled through a row's height at a time (then back to the top). */
internal fun textsThroughout(activity: Activity): Set<String> {
    fun lists(v: View): List<RecyclerView> = when {
        !v.isShown -> emptyList()
        v is RecyclerView -> listOf(v)
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }
    // The texts already on screen are kept, including those outside any list.
    val seen = LinkedHashSet<String>(Jobs.texts(activity))
    repeat(60) {
        val moving = lists(activity.window.decorView).filter { it.canScrollVertically(1) }
        // Once no list can scroll further, the remaining rounds return at once. Sixty rounds of
        // 150 px reach at most 9000 px down.
        if (moving.isEmpty()) return@repeat
        moving.forEach { it.scrollBy(0, 150) }
        Jobs.idle(1)
        seen += Jobs.texts(activity)
    }
    // A scroll far larger than any list puts every list back at its top for later clicks.
    lists(activity.window.decorView).forEach { it.scrollBy(0, -100_000) }
    Jobs.idle(1)
    return seen
}
