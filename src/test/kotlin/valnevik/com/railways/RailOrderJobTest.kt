/*
 * Tests a booked rail order from its details screen: tickets and route, the refund from choosing a
 * ticket through its sum to success, a refund refused because the ticket was refunded meanwhile,
 * the earlier refund form, and a refund found by order number and SMS code. details() signs in,
 * books through RailJobs.book on the shared date, stores the order id and opens the details. sum()
 * builds on a details screen to reach a calculated refund. orderId stays empty until details() has
 * run, so each test calls it first.
 */
package valnevik.com.railways

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubData
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.railways.refunds.NewRefundsActivity
import valnevik.com.railways.refunds.success.SuccessRefundFragment
import valnevik.com.railways.ui.activity.order.RailwaysOrderDetailsActivity
import valnevik.com.railways.ui.activity.refund.RailwaysRefundActivity
import valnevik.com.railways.ui.fragment.RailwaysRouteDialogFragment
import java.time.LocalDate

/** A rail order's tickets, route and refunds. */
class RailOrderJobTest : JobTest() {

    /**
     * Set by details() from the payment intent; the last test types it into the order number
     * field.
     */
    private var orderId = ""
    /**
     * The same date is used for the booking and for the StubData price lookup, so both refer to
     * the same trains.
     */
    private val date = LocalDate.now().plusDays(9)

    /** Signed in, a booked order's details as the orders list opens them (the promo code used on its payment, where given). */
    private fun details(promocode: String? = null): FragmentActivity {
        SignIn.signIn()
        val (booking, payment) = RailJobs.book(date)
        orderId = payment.getStringExtra("order_id")!!
        // The payment screen is launched only when a code is given; its title showing the order
        // number confirms that the order loaded before the code is applied.
        promocode?.let { code ->
            val screen = Jobs.launch(payment)
            RailJobs.awaitText({ screen.window.decorView }, "Оплата заказа № $orderId")
            RailJobs.usePromocode(screen, code)
        }
        // The intent that start produces is read back from the booking screen's started activities
        // and launched.
        RailwaysOrderDetailsActivity.start(booking, orderId)
        val details = Jobs.launch(RailJobs.next(booking)) as FragmentActivity
        // The details show the passenger as first name then last name, which marks them as loaded.
        RailJobs.awaitText({ details.window.decorView }, "ИВАН ПЕТРОВ")
        return details
    }

    /** From the order's details, its first ticket chosen for refund and its sum calculated. */
    private fun sum(details: FragmentActivity): FragmentActivity {
        details.findViewById<View>(R.id.refundBtn)!!.performClick()
        val refunds = Jobs.launch(RailJobs.next(details)) as FragmentActivity
        assertEquals(NewRefundsActivity::class.java, refunds.javaClass)
        // The continue button is awaited in its enabled state, which is when the refund screen is
        // ready to go on to the tickets.
        Jobs.await("the order's number") { refunds.findViewById<View>(R.id.continue_button)?.takeIf { it.isEnabled } }.performClick()
        val calculate = Jobs.await("the tickets to refund") { refunds.findViewById<View>(R.id.calculateButton) }
        RailJobs.layout(refunds.window.decorView)
        // The refund list shows the name as last name then first name.
        assertTrue(Jobs.texts(refunds).toString(), Jobs.texts(refunds).any { it.startsWith("ПЕТРОВ ИВАН") })
        // nothing to calculate before a ticket is chosen
        assertFalse(calculate.isEnabled)
        // Ticking the first checkbox is what enables calculate.
        RailJobs.all(refunds.window.decorView).filterIsInstance<CheckBox>().first().isChecked = true
        assertTrue(calculate.isEnabled)
        calculate.performClick()
        Jobs.await("the refund's sum") { refunds.findViewById<TextView>(R.id.sumText)?.takeIf { it.text.isNotEmpty() } }
        // A fresh layout lets the texts read next include the rows that show the sum.
        RailJobs.layout(refunds.window.decorView)
        return refunds
    }

    @Test
    fun theTicketsAndRouteShowAndTheRefundGoesFromTicketsToSumToSuccess() {
        // paid with a promo code's tenth off
        val details = details("POEZD10")
        val texts = Jobs.texts(details)
        assertTrue(texts.toString(), texts.containsAll(listOf("ИВАН ПЕТРОВ", "Алматы 2", "Астана Нурлы Жол")))

        details.findViewById<View>(R.id.route)!!.performClick()
        val sheet = Jobs.await("the route sheet") {
            details.supportFragmentManager.fragments.filterIsInstance<RailwaysRouteDialogFragment>().singleOrNull()?.takeIf { it.dialog?.isShowing == true }
        }
        Jobs.await("the route's stations") { Jobs.texts(sheet.dialog!!.window!!.decorView).takeIf { it.containsAll(listOf("Алматы 2", "Астана Нурлы Жол")) } }
        sheet.dismiss()

        val refunds = sum(details)
        // what was paid for the ticket (its price less the promo code's tenth), less the service and carrier fees
        val price = StubData.trains("2700000", "2700152", date).first().prices.getValue("Купе").let { it + it / 20 }
        val paid = price - price / 10
        // Each text is kept to its digits, so a spaced amount such as 18 900 compares as 18900.
        val sums = Jobs.texts(refunds).map { it.filter { c -> c.isDigit() } }
        // The paid sum must appear and the undiscounted price must not, and some amount must lie
        // from 80% of paid up to, but not including, paid: with 18 900 that is 15 120 to 18 899.
        assertTrue(Jobs.texts(refunds).toString(), paid.toString() in sums && price.toString() !in sums &&
            sums.any { it.isNotEmpty() && it.toInt() in (paid * 8 / 10) until paid })
        // Pressing calculate again opens a confirmation dialog, and its positive button sends the
        // refund.
        refunds.findViewById<View>(R.id.calculateButton)!!.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the refund's status is asked after five seconds
        Jobs.await("the refund's success") { refunds.supportFragmentManager.fragments.firstOrNull { it is SuccessRefundFragment } }

        // the order's details now show the ticket refunded, with nothing left to refund or download
        RailwaysOrderDetailsActivity.start(refunds, orderId)
        // The details are reopened from the refund screen's next started intent so that they show
        // the status after the refund.
        val after = Jobs.launch(RailJobs.next(refunds))
        RailJobs.awaitText({ after.window.decorView }, after.getString(R.string.order_status_refunded_fully))
        // With the ticket refunded, both the refund button and the download button are gone.
        assertEquals(View.GONE, after.findViewById<View>(R.id.refundBtn)!!.visibility)
        assertEquals(View.GONE, after.findViewById<View>(R.id.download)!!.visibility)
    }

    @Test
    fun aTicketRefundedMeanwhileIsRefusedWithTheServersReason() {
        val details = details()
        val refunds = sum(details)
        // the same ticket refunded from a second refund screen while the first shows its sum
        val again = sum(details)
        // again is confirmed before refunds, and the asserts below expect refunds, confirmed
        // second, to end without success.
        listOf(again, refunds).forEach {
            it.findViewById<View>(R.id.calculateButton)!!.performClick()
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Jobs.idle()
        }
        // The server's refusal is awaited as the text of the latest toast.
        Jobs.await("the server's reason") { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("уже возвращён") } }
        assertTrue(refunds.supportFragmentManager.fragments.none { it is SuccessRefundFragment })
    }

    @Test
    fun theEarlierRefundFormNeedsATicketChosenAndSendsItWithTheMessage() {
        val details = details()
        // after the sign-in that the refund button asks for, the earlier form opens
        shadowOf(details).callOnActivityResult(2, Activity.RESULT_OK, null)
        val formIntent = shadowOf(details).nextStartedActivity
        val form = Jobs.launch(formIntent)
        assertEquals(RailwaysRefundActivity::class.java, form.javaClass)
        // Sending with no passenger ticked must show refund_choice_error in a dialog, which is
        // dismissed before going on.
        form.findViewById<View>(R.id.sendRequest)!!.performClick()
        assertTrue(Jobs.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(form.getString(R.string.refund_choice_error)))
        ShadowDialog.getLatestDialog().dismiss()

        form.findViewById<CheckBox>(R.id.passengerCheckBox)!!.isChecked = true
        form.findViewById<EditText>(R.id.messageInput)!!.setText("Планы изменились")
        form.findViewById<View>(R.id.sendRequest)!!.performClick()
        // With a passenger and a message, sending finishes the form with RESULT_OK.
        Jobs.await("the form sent") { form.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // the details reload with the request on the ticket
        shadowOf(details).receiveResult(formIntent, Activity.RESULT_OK, null)
        Jobs.await("the request on the ticket") { details.findViewById<View>(R.id.statusLayout)!!.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun withoutTheOrderTheRefundAsksForItsNumberAndTheSmsCodeSentToItsPhone() {
        // details() is used here only to book the order and set orderId; the refund screen is
        // launched on its own, without the order.
        details()
        val refunds = Jobs.launch(Intent(Jobs.context, NewRefundsActivity::class.java)) as FragmentActivity
        Jobs.await("the order number's field") { refunds.findViewById<EditText>(R.id.number_input) }.setText(orderId)
        refunds.findViewById<View>(R.id.continue_button)!!.performClick()
        val code = Jobs.await("the SMS code's field") { refunds.findViewById<EditText>(R.id.sms_input) }
        // A wrong code must be refused with a toast before the right one is tried.
        code.setText("0000")
        refunds.findViewById<View>(R.id.continueButton)!!.performClick()
        RailJobs.awaitToast("Неверный код из SMS")
        // The code accepted here is the last four digits of SignIn.PHONE.
        code.setText(SignIn.PHONE.takeLast(4))
        refunds.findViewById<View>(R.id.continueButton)!!.performClick()
        // Layout runs on every pass, so the ticket rows exist when the texts are read.
        Jobs.await("the tickets to refund") { RailJobs.layout(refunds.window.decorView); Jobs.texts(refunds).firstOrNull { it.startsWith("ПЕТРОВ ИВАН") } }
    }
}
