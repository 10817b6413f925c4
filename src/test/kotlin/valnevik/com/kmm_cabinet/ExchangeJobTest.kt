package valnevik.com.kmm_cabinet

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity

/**
 * An exchange of an issued order, from its details (a forced one with its
 * documents) to the offered flights and the status; a voluntary one's surcharge paid from the status.
 */
class ExchangeJobTest : JobTest() {

    /**
     * An issued order's exchange screen, with its one flight asked for in the afternoon (the booked flight, the day's first, is in the
     * morning and is not offered); [forced] picks the forced type; with [only], of the order's two passengers only that one is ticked.
     */
    private fun askExchange(forced: Boolean, only: String? = null): Activity {
        SignIn.signIn()
        val order = KmmJobs.issue(KmmJobs.book(child = only != null))
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java).putExtra("order_id", order["id"].asString))
        KmmJobs.click(cabinet, R.id.exchange)
        KmmJobs.waitFor(cabinet, "Вынужденный")
        if (forced) KmmJobs.clickText(cabinet.window.decorView, "Вынужденный")
        only?.let { KmmJobs.tick(cabinet.window.decorView, it) }
        // The one (or ticked) passenger and the one flight are chosen, the flight's date kept; a time of day is still missing.
        assertFalse(cabinet.findViewById<View>(R.id.exchange_button)!!.isEnabled)
        KmmJobs.click(cabinet, R.id.time_layout)
        KmmJobs.clickText(KmmJobs.dialog(R.id.time_chooser_layout), "День")
        KmmJobs.dialog(R.id.continue_button).findViewById<View>(R.id.continue_button)!!.performClick()
        Jobs.await("the exchange button enabled") { cabinet.findViewById<View>(R.id.exchange_button)!!.takeIf { it.isEnabled } }
        KmmJobs.click(cabinet, R.id.exchange_button)
        return cabinet
    }

    /** On the status screen: opens the offered flights, takes the first and confirms it. */
    private fun pickFirstOffer(cabinet: Activity) {
        KmmJobs.waitFor(cabinet, "Выберите новый рейс")
        KmmJobs.click(cabinet, R.id.action_button)
        KmmJobs.dialog(R.id.choose_button).findViewById<View>(R.id.choose_button)!!.performClick()
        KmmJobs.dialog(R.id.exchange_button).findViewById<View>(R.id.exchange_button)!!.performClick()
        KmmJobs.clickText(cabinet.window.decorView, Jobs.context.getString(R.string.confirm))
    }

    /** A forced exchange (of [only] of two passengers) with its documents, the first offered flight taken: the tickets are exchanged. */
    private fun exchangeForced(only: String? = null): Activity {
        Robolectric.setupContentProvider(PickedDocuments::class.java, PickedDocuments.AUTHORITY)
        val cabinet = askExchange(forced = true, only)
        KmmJobs.waitFor(cabinet, "Медицинская справка")
        KmmJobs.attachDocuments(cabinet)
        KmmJobs.click(cabinet, R.id.action_button)
        pickFirstOffer(cabinet)
        KmmJobs.waitFor(cabinet, "Билеты обменены")
        return cabinet
    }

    /** The documents' page made again (the phone turned) before its documents are attached still sends the forced exchange. */
    @Test
    fun aForcedExchangeIsSentAfterItsDocumentsPageIsMadeAgain() {
        Robolectric.setupContentProvider(PickedDocuments::class.java, PickedDocuments.AUTHORITY)
        val asked = askExchange(forced = true)
        KmmJobs.waitFor(asked, "Медицинская справка")
        val resumed = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED) }
        val before = resumed().toSet()
        asked.recreate()
        val cabinet = Jobs.await("the documents' page made again") { resumed().firstOrNull { it !in before && it is PlatformCabinetActivity } }
        KmmJobs.waitFor(cabinet, "Медицинская справка")
        KmmJobs.attachDocuments(cabinet)
        KmmJobs.click(cabinet, R.id.action_button)
        pickFirstOffer(cabinet)
        KmmJobs.waitFor(cabinet, "Билеты обменены")
    }

    /** The departure (after "Рейс ...") of the first flight that [texts] show. */
    private fun firstDeparture(texts: List<String>) = texts.getOrNull(texts.indexOfFirst { it.startsWith("Рейс ") } + 1)

    @Test
    fun aForcedExchangeWithItsDocumentsTakesAnOfferedFlight() {
        val cabinet = exchangeForced()
        assertTrue(Jobs.texts(cabinet).toString(), Jobs.texts(cabinet).contains("Билеты обменены"))

        // Back from the new exchange's status goes to the order, not to the exchange's pages again.
        cabinet.onBackPressed()
        Jobs.await("the order's details") { KmmJobs.shown(cabinet.window.decorView, R.id.order_details_recycler_view).firstOrNull() }
        assertTrue(Jobs.texts(cabinet).toString(), KmmJobs.shown(cabinet.window.decorView, R.id.exchange_button).isEmpty())
        // The order now carries the flight taken: its departure (after "Рейс ...") is in the afternoon asked for, the booked one's in the morning.
        Jobs.await("the new flight on the order's details") { firstDeparture(KmmJobs.allTexts(cabinet).toList())?.takeIf { it.matches(Regex("1[2-7]:\\d\\d")) } }
    }

    /** Of an order's two passengers, only the one exchanged goes to the new flight (in a booking of their own); the other keeps the booked one. */
    @Test
    fun anExchangeOfOneOfTwoPassengersMovesOnlyThatOne() {
        val cabinet = exchangeForced(only = "NURLANOVA AIGERIM")
        // The order opened again lists its two bookings, each with its departure and passenger: the exchanged one's in the
        // afternoon asked for, the other's in the morning booked.
        val order = Jobs.launch(Intent(cabinet.intent))
        val texts = Jobs.await("the order's two bookings") { KmmJobs.allTexts(order).toList().takeIf { "MRS NURLANOVA AIGERIM" in it } }
        val departure = { name: String -> texts.take(texts.indexOf(name)).last { it.startsWith("Вылет: ") } }
        assertTrue(texts.toString(), departure("MR NURLANOV ASKAR").matches(Regex("Вылет: (0\\d|1[01]):.*")))
        assertTrue(texts.toString(), departure("MRS NURLANOVA AIGERIM").matches(Regex("Вылет: 1[2-7]:.*")))

        // "Перейти к билетам" on the exchange's status opens her booking: the new flight, with her alone on it.
        KmmJobs.clickText(cabinet.window.decorView, Jobs.context.getString(R.string.go_to_tickets))
        Jobs.await("the booking's page") { Jobs.texts(cabinet).takeIf { Jobs.context.getString(R.string.order_detail) in it && it.any { t -> t.startsWith("Рейс ") } } }
        val booking = textsThroughout(cabinet).toList()
        assertTrue(booking.toString(), firstDeparture(booking)!!.matches(Regex("1[2-7]:\\d\\d")))
        assertTrue(booking.toString(), "NURLANOVA AIGERIM" in booking && booking.none { "ASKAR" in it })
    }

    @Test
    fun aVoluntaryExchangesSurchargeIsPaidFromItsStatus() {
        val cabinet = askExchange(forced = false)
        pickFirstOffer(cabinet)
        KmmJobs.waitFor(cabinet, "Банковская карта")

        val texts = Jobs.texts(cabinet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Алматы — Астана", "Банковская карта", "Kaspi.kz")))
        assertTrue(texts.toString(), texts.any { it.matches(Regex("[0-9 \u2009]+ ₸")) })
        // The countdown submits the list anew each second; the toolbar keeps its one header.
        Jobs.await("the countdown ticking") { Jobs.texts(cabinet).takeIf { it != texts } }
        assertEquals(1, KmmJobs.shown(cabinet.window.decorView, R.id.header).size)
    }

    @Test
    fun anExchangeIsCancelledBeforeAFlightIsPicked() {
        val cabinet = askExchange(forced = false)
        KmmJobs.waitFor(cabinet, "Выберите новый рейс")
        KmmJobs.clickText(cabinet.window.decorView, Jobs.context.getString(R.string.cancel_application))
        Jobs.await("the cancel alert") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        KmmJobs.waitFor(cabinet, "Заявка отменена")

        assertTrue(Jobs.texts(cabinet).toString(), Jobs.texts(cabinet).containsAll(listOf("Заявка отменена",
            Jobs.context.getString(R.string.refund_request_again))))
    }
}
