/*
 * Checks what home opens: the three product tiles, deep links in several forms, a payment result
 * link, and the links inside the hotel page's texts. Links are launched as ACTION_VIEW intents
 * aimed at HomeActivity. The screen a link leads to is read as the first queued intent that names
 * a component, and null means home stayed where it was.
 */
package valnevik.com.common

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.airflow.search.presentation.activity.AirflowSearchActivity
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import valnevik.com.kmm_payment.presentation.ui.fragment.SuccessPageFullScreenDialogFragment
import valnevik.com.common.ui.activity.HotelsActivity
import valnevik.com.railways.ui.activity.search.SearchRailwaysActivity

/** The home tiles and the links that open the app's screens. */
class HomeJobTest : JobTest() {

    /**
     * Returns the class name of the next queued start, or null when nothing was queued or the
     * intent names no component.
     */
    private fun opened(home: android.app.Activity) = shadowOf(home).nextStartedActivity?.component?.className

    @Test
    fun tilesOpenFlightsRailwaysAndHotels() {
        val home = Jobs.startHome()
        home.findViewById<View>(R.id.airline_tickets)!!.performClick()
        assertEquals(AirflowSearchActivity::class.java.name, opened(home))
        // Each tap is read right after it happens, so each assertion sees only that tile's screen.
        home.findViewById<View>(R.id.railways_tickets)!!.performClick()
        assertEquals(SearchRailwaysActivity::class.java.name, opened(home))
        home.findViewById<View>(R.id.hotels)!!.performClick()
        // Launching the hotels intent builds the screen, so the check is on the created activity's
        // class.
        val hotels = Jobs.launch(shadowOf(home).nextStartedActivity)
        assertEquals(HotelsActivity::class.java, hotels.javaClass)
    }

    @Test
    fun eachDeeplinkFormOpensTheScreenItNamesAndOthersStayHome() {
        Jobs.startHome()
        val order = java.util.UUID.randomUUID().toString()
        // Each path maps to the screen it should open, or to null when home should start nothing.
        // The order path with an extra segment is one that must not match.
        val forms = mapOf(
            "deeplink/start/av" to AirflowSearchActivity::class.java.name,
            "deeplink/start/rw" to SearchRailwaysActivity::class.java.name,
            "deeplink/av/search/ALA-NQZ2512011000E" to AirflowSearchActivity::class.java.name,
            "deeplink/mainpage/av?cityFrom=ALA&cityTo=NQZ&departureDate=20251201" to AirflowSearchActivity::class.java.name,
            "cabinet/orders/$order" to PlatformCabinetActivity::class.java.name,
            "deeplink/start" to null,
            "cabinet/orders/$order/unknown" to null,
        )
        // Every link gets a fresh home, and that home's first started intent with a component is
        // its answer.
        val opened = forms.keys.associateWith { path ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-host.example/$path"))
                .setClassName(Jobs.PACKAGE, HomeActivity::class.java.name)
            val home = Jobs.launch(link)
            generateSequence { shadowOf(home).nextStartedActivity }.mapNotNull { it.component?.className }.firstOrNull()
        }
        // Comparing whole maps shows every path's outcome at once when the test fails.
        assertEquals(forms, opened)
    }

    @Test
    fun aMainPageLinkLeavingTodayFillsTheSearchWithItsReturnDate() {
        Jobs.startHome()
        val back = java.time.LocalDate.now().plusDays(5)
        // Both days are in yyyyMMdd form: leaving today and returning five days later.
        val days = listOf(java.time.LocalDate.now(), back).map { it.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-host.example/deeplink/mainpage/av?cityFrom=ALA&cityTo=NQZ&departureDate=${days[0]}&arrivalDate=${days[1]}"))
            .setClassName(Jobs.PACKAGE, HomeActivity::class.java.name)
        val home = Jobs.launch(link)
        // Takes the flight search from among home's queued starts and skips any other screen.
        val search = Jobs.launch(generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == AirflowSearchActivity::class.java.name })
        val day = Jobs.await("the return date") { search.findViewById<TextView>(R.id.arrival_day)!!.takeIf { it.isShown } }
        // The return field shows only the day of the month, so a return on the 14th shows 14.
        assertEquals(back.dayOfMonth.toString(), day.text.toString())
    }

    @Test
    fun theRahmetPaymentLinkShowsTheSuccessPageWhoseDetailsOpenTheOrder() {
        Jobs.startHome()
        // Three random segments are made, and only the middle one is the order id the details
        // screen must receive.
        val (a, order, c) = List(3) { java.util.UUID.randomUUID().toString() }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travelshop.example/payments/rahmet/$a/$order/$c/result/success"))
            .setClassName(Jobs.PACKAGE, HomeActivity::class.java.name)
        val home = Jobs.launch(link) as HomeActivity
        // The success page is a full-screen dialog fragment added to home, and it is awaited until
        // its view exists.
        val page = Jobs.await("the success page") { home.supportFragmentManager.fragments.singleOrNull { it is SuccessPageFullScreenDialogFragment }?.view }
        // Drained so the next start is the one the details button triggers.
        while (shadowOf(home).nextStartedActivity != null) Unit
        page.findViewById<View>(R.id.show_details)!!.performClick()
        val details = Jobs.await("the order's details") { shadowOf(home).nextStartedActivity }
        assertEquals(OrderDetailActivity::class.java.name to order, details.component!!.className to details.getStringExtra("order_id"))
    }

    @Test
    fun theHotelPageLinksSitOnTheNamesTheyOpen() {
        val hotels = Jobs.launch(Intent(Jobs.context, HotelsActivity::class.java))
        val linked = listOf(R.id.textViewValneVikLink, R.id.textViewBookingLinkOne, R.id.textViewBookingLinkTwo).map { id ->
            val text = hotels.findViewById<TextView>(id)!!.text as Spanned
            // single fails if a text has no link or more than one.
            val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
            // The characters under the span are the part the user taps, and those are what get
            // compared.
            text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()
        }
        assertEquals(listOf("valnevik.com", "Booking.com", "www.booking.com"), linked)
    }
}
