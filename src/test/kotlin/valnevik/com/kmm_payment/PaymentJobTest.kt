/*
 * Drives PaymentActivity for an order booked through KmmJobs after signing in, opening it with the
 * intent PaymentActivity.getIntent builds from the order id. One test waits until both the order
 * and its ways to pay are on screen, then checks the title, route, methods and the pay-by line.
 * The other passes the booked order through reachDeadline before launching and expects an expiry
 * alert whose confirmation finishes the screen.
 */
package valnevik.com.kmm_payment

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.KmmJobs
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity

/** Paying for a booked order (the intent the booking and the order list build); its time to pay running out. */
class PaymentJobTest : JobTest() {

    @Test
    fun aBookedOrderShowsItsInfoCountdownAndPaymentMethods() {
        SignIn.signIn()
        val order = KmmJobs.book()
        val payment = Jobs.launch(PaymentActivity.getIntent(Jobs.context, order["id"].asString))
        // Both conditions are awaited together, so the texts read below hold the order's number as
        // well as the payment methods.
        Jobs.await("the order and the ways to pay") {
            Jobs.texts(payment).takeIf { texts -> texts.contains("Банковская карта") && texts.any { it.contains(order["number"].asString) } }
        }

        val texts = Jobs.texts(payment)
        assertTrue(texts.toString(), texts.containsAll(listOf("Оплата заказа № ${order["number"].asString}", "Алматы — Астана",
            "Банковская карта", "Kaspi.kz", "Rahmet")))
        // The pay-by text carries a changing time, so only its prefix is compared.
        assertTrue(texts.toString(), texts.any { it.startsWith("Оплатите до") })
    }

    @Test
    fun anOrderAtItsPaymentDeadlineShowsTheExpiryAlert() {
        SignIn.signIn()
        val order = KmmJobs.reachDeadline(KmmJobs.book())
        val payment = Jobs.launch(PaymentActivity.getIntent(Jobs.context, order["id"].asString))
        // Only a showing AlertDialog counts; the newest one is taken.
        val alert = Jobs.await("the expiry alert") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        assertEquals(payment.getString(R.string.payment_order_expiration_error), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // await repeats until a value is non-null, and takeIf turns false into null, so this waits
        // until isFinishing is true.
        assertTrue(Jobs.await("the payment screen closing") { payment.isFinishing.takeIf { it } })
    }
}
