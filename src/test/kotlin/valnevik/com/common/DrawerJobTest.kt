/*
 * Checks the home screen's navigation drawer. Each item and the header should start its screen,
 * the orders item's badge should count a signed-in user's unpaid orders, tel links in contacts
 * should go to the dialer, and the WhatsApp item should ask before leaving. tap empties
 * Robolectric's queue of started intents before firing a menu item, and pick then waits for the
 * intent that item starts, so each result belongs to that one pick. For the badge, orders are
 * booked through the app's own flight search and booking services for a user that only this test
 * uses.
 */
package valnevik.com.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.google.android.material.navigation.NavigationView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import airflow.order.data.entity.BookingContacts
import airflow.order.data.entity.BookingOrderRequest
import airflow.order.data.entity.BookingPassenger
import airflow.order.data.entity.BookingPassengerDocument
import airflow.order.data.repository.CreateOrderRepositoryImpl
import airflow.order.data.service.OrderService
import airflow.order.domain.usecase.CreateOrder
import airflow.search.data.service.SearchService
import android.widget.TextView
import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import stubs.server.Hosts
import util.AirflowResult
import valnevik.com.SignIn
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.util.PreferencesUtil
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.OldOrdersActivity
import valnevik.com.cabinet.ui.activity.PaymentMethodsActivity
import valnevik.com.common.ui.activity.ContactsActivity
import valnevik.com.common.ui.activity.FaqActivity
import valnevik.com.common.ui.activity.PromosActivity
import valnevik.com.kmm_cabinet.account.presentation.activity.AccountActivity

/** The drawer's header and items open their screens. */
class DrawerJobTest : JobTest() {

    /** Picks the drawer item as NavigationView does. */
    private fun tap(home: Activity, item: Int) {
        // Earlier starts are drained so that whatever pick reads next comes from this item alone.
        while (shadowOf(home).nextStartedActivity != null) Unit
        // performIdentifierAction runs the item's action the way a tap on it would, which reaches
        // the drawer's selection listener.
        home.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(item, 0)
    }

    /** Picks the drawer item and returns the screen it opens, once it is started. */
    private fun pick(home: Activity, item: Int): Intent {
        tap(home, item)
        return Jobs.await("screen of the drawer item") { shadowOf(home).nextStartedActivity }
    }

    @Test
    fun itemsOpenOrdersPaymentsPromosContactsFaqAndTheHeaderTheAccount() {
        val home = Jobs.startHome()
        // Items are picked in order on one home screen. Each pick drains the queue first, so the
        // list holds exactly one class name per item.
        val opened = listOf(R.id.nav_orders, R.id.nav_pay_ways, R.id.nav_promos, R.id.nav_faq)
            .map { pick(home, it).component!!.className }
        assertEquals(listOf(OldOrdersActivity::class.java.name, PaymentMethodsActivity::class.java.name,
            PromosActivity::class.java.name, FaqActivity::class.java.name), opened)

        home.findViewById<View>(R.id.header_contaner)!!.performClick()
        // The header click is read without a wait, so the account screen has to be queued by the
        // time performClick returns.
        assertEquals(AccountActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /** Books two flights for the signed-in user through the app's own booking services (left unpaid). */
    private fun bookTwoFlights(token: String, phone: String) = runBlocking {
        // Each service gets its own injector for its host. Booking passes the user's token, while
        // search goes without one.
        fun injector(host: String, token: String = "") = AviaXInjector(baseUrl = host, token = token, appCode = "valnevik",
            appVersion = "2.3.6", loggingParams = KtorLoggingParams(false, KtorLoggingLevel.NONE))
        val search = SearchService(injector(Hosts.AVIA_PLATFORM))
        // The date is twelve days ahead in yyyyMMdd form and is spliced into the search key.
        val date = LocalDate.now().plusDays(12).format(DateTimeFormatter.BASIC_ISO_DATE)
        // A result other than Success fails the cast, which ends the test at this step.
        val searchId = (search.getSearchId("ALA-NQZ${date}1000E") as AirflowResult.Success).data.first.id
        val offers = (search.getFlightList(searchId) as AirflowResult.Success).data.second.items
        val createOrder = CreateOrder(CreateOrderRepositoryImpl(OrderService(injector(Hosts.AVIA_PLATFORM, token))))
        // Up to two offers are booked, each with one passenger under the ADT key and the same
        // contacts. The badge check below expects exactly two such orders.
        offers.take(2).forEach { offer ->
            createOrder.run(BookingOrderRequest(offerId = offer.id, confirmWarning = false, cancelPreviousBooking = false,
                contacts = BookingContacts("+7" + phone, "ivan@example.com"),
                passengers = hashMapOf("ADT" to BookingPassenger("M", "IVAN", "PETROV", "1990-03-15", "KZ",
                    BookingPassengerDocument("N1234567", "2030-02-01")))))
        }
    }

    @Test
    fun aSignedInUsersHeaderOpensTheAccountAndTheBadgeCountsTheUnpaidOrders() {
        // A later run: the first run's clean-up of what an older version saved is done.
        PreferencesUtil.removeSavedUserData(Jobs.context)
        // A user of this test alone: the stand-in keeps the orders that other tests book for theirs.
        SignIn.signIn(BADGE_PHONE)
        // The token GetToken yields after the sign-in is the one both bookings are made under, so
        // the orders belong to BADGE_PHONE's user.
        bookTwoFlights(get(GetToken::class.java)()!!, BADGE_PHONE)
        val home = Jobs.startHome()

        val drawer = home.findViewById<NavigationView>(R.id.navigation_view)!!
        val badge = drawer.menu.findItem(R.id.nav_orders).actionView!!.findViewById<TextView>(R.id.notificationText)!!
        // The badge text is awaited until it is visible and non-blank, since the count only
        // arrives after home has started.
        assertEquals("2", Jobs.await("the orders badge") { badge.text.toString().takeIf { badge.visibility == View.VISIBLE && it.isNotBlank() } })
        // The queue is drained so the search below only sees starts from on and after the header's
        // click.
        while (shadowOf(home).nextStartedActivity != null) Unit
        drawer.getHeaderView(0).findViewById<View>(R.id.header_profile)!!.performClick()
        // Passing over the screens a signed-in user's home starts meanwhile.
        Jobs.await("the account screen") {
            // generateSequence pulls queued intents until the queue is empty, and firstOrNull
            // keeps the account screen's intent while skipping the others.
            generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == AccountActivity::class.java.name }
        }
    }

    @Test
    fun contactsDialTheirTelLinksAndWhatsAppAsksFirst() {
        val home = Jobs.startHome()
        val contacts = Jobs.launch(pick(home, R.id.nav_contacts)) as ContactsActivity
        val web = contacts.findViewById<WebView>(R.id.contacts_view)!!
        // Calling the WebViewClient directly is the path a tapped tel link inside the page would
        // take.
        contacts.mWebViewClient.shouldOverrideUrlLoading(web, "tel:+77000000000")
        val dial = shadowOf(contacts).nextStartedActivity
        // Comparing action and data as a pair checks both in one assertion.
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:+77000000000"), dial.action to dial.data)

        tap(home, R.id.nav_whatsapp)
        val message = home.getString(R.string.whatsapp_alert_message)
        val ask = Jobs.await("the WhatsApp alert") {
            // The alert is found among home's framework fragments by its message text, taking the
            // last match, and its positive button is returned once it exists.
            home.fragmentManager.fragments.mapNotNull { it.view }.lastOrNull { message in Jobs.texts(it) }?.findViewById<View>(R.id.positive_button)
        }
        // Nothing may start before the alert is confirmed.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        ask.performClick()
        assertEquals("api.whatsapp.com", shadowOf(home).nextStartedActivity.data!!.host)
    }

    private companion object {
        /**
         * A phone used only by this test, so its badge counts just the two orders booked here.
         */
        const val BADGE_PHONE = "77019990002"
    }
}
