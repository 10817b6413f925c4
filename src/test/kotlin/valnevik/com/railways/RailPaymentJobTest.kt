/*
 * Drives the payment screen of a prebooked train order: each booking test signs in, books a train
 * with RailJobs.book, launches the payment intent it returns and reads the screen's views. The
 * expected total comes from StubData's coupé price for the same stations and date, so the screen's
 * digits and the promo arithmetic are checked against it. One test lets the main looper's clock
 * run past the hold to see payment refused, and the last opens the other payment ways from home
 * without booking. The booking tests use different dates and share no state.
 */
package valnevik.com.railways

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration
import stubs.server.StubData
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse
import valnevik.com.cabinet.orders.ui.activity.PaymentActivity
import valnevik.com.railways.ui.activity.payment.OtherPaymentActivity
import valnevik.com.railways.view.PromocodeView
import valnevik.com.util.PreferencesUtil
import java.time.LocalDate

/** Paying for the prebooked order. */
class RailPaymentJobTest : JobTest() {

    /**
     * Keeps only the digit characters, so a formatted amount such as "10 500" compares as "10500",
     * whatever separators or symbols surround it.
     */
    private fun digits(text: CharSequence) = text.filter { it.isDigit() }.toString()

    @Test
    fun theOrdersTotalCountdownCardsAndPromoCodeShowAndTheCardPageOpensUnpaid() {
        SignIn.signIn()
        val date = LocalDate.now().plusDays(11)
        // RailJobs.book yields a pair whose second part is the intent that opens payment; its
        // order_id extra is the number the title must show.
        val (_, next) = RailJobs.book(date)
        val orderId = next.getStringExtra("order_id")!!
        val payment = Jobs.launch(next)
        RailJobs.awaitText({ payment.window.decorView }, "Оплата заказа № $orderId")
        // The lambda gives null while the total is still empty, so the price checks below run only
        // once the order's details have filled it.
        Jobs.await("the order's total") { payment.findViewById<TextView>(R.id.totalPrice)!!.text.takeIf { it.isNotEmpty() } }
        val texts = Jobs.texts(payment)
        // the coupe ticket's price, held for 15 minutes; no saved card (the acquirer stand-in saves none)
        val price = StubData.trains("2700000", "2700152", date).first().prices.getValue("Купе").let { it + it / 20 }
        // Worked example: a coupé price of 10000 plus its twentieth by integer division gives
        // 10500, which must equal the total's digits.
        assertEquals(price.toString(), digits(payment.findViewById<TextView>(R.id.totalPrice)!!.text))
        // The countdown of the 15-minute hold reads 14 minutes and seconds; the title, the
        // saved-cards header and the bank-card option must all be shown too.
        assertTrue(texts.toString(), texts.any { it.startsWith("14мин") && it.endsWith("До окончания брони") } &&
            texts.containsAll(listOf("Оплата заказа № $orderId", "Мои карты", "Банковская карта")))

        // an unknown promo code is refused with the server's text; a known one takes its tenth off the total
        val promo = payment.findViewById<PromocodeView>(R.id.promoCodeView)!!
        // Tapping the title opens the promo field; each code is typed there and sent with the
        // recalculate button.
        promo.findViewById<View>(R.id.title)!!.performClick()
        promo.findViewById<EditText>(R.id.numberCard)!!.setText("NEZNAYU")
        promo.findViewById<View>(R.id.recalculate)!!.performClick()
        RailJobs.awaitToast("Промокод не найден")
        // A refused code leaves the total exactly as it was.
        assertEquals(price.toString(), digits(payment.findViewById<TextView>(R.id.totalPrice)!!.text))
        promo.findViewById<EditText>(R.id.numberCard)!!.setText("POEZD10")
        promo.findViewById<View>(R.id.recalculate)!!.performClick()
        RailJobs.awaitToast("Промокод применён")
        // The tenth is taken by integer division: 10500 becomes 10500 - 1050 = 9450.
        assertEquals((price - price / 10).toString(), digits(payment.findViewById<TextView>(R.id.totalPrice)!!.text))

        // the bank card without saving: the acquirer's page for the order, which never reports it paid
        RailJobs.click(payment.findViewById<RecyclerView>(R.id.cardsList)!!, "Банковская карта")
        // Choosing the bank card must start a new screen, and that screen must be PaymentActivity.
        val page = Jobs.nextScreen(payment, 100)!!
        assertEquals(PaymentActivity::class.java.name, page.component!!.className)
        // The link is found by its type among all extras whatever their key; single() fails if no
        // extra, or more than one, is a PaymentLinkResponse.
        val link = page.extras!!.keySet().mapNotNull { page.extras!!.get(it) as? PaymentLinkResponse }.single().paymentLink
        // The link ends with this order's id, which ties the acquirer's page to the order being
        // paid.
        assertTrue(link, link.endsWith("order_id=$orderId"))
    }

    @Test
    fun aGuestsPromoCodeTakesItsTenthOff() {
        SignIn.signIn()
        val (_, next) = RailJobs.book(LocalDate.now().plusDays(12))
        // the order paid by a guest: no one signed in when its payment opens
        PreferencesUtil.removeAuthorizedUser(Jobs.context)
        val payment = Jobs.launch(next)
        // Here the total is read from the screen rather than computed, then the discount is
        // checked against it: 9000 would become 8100.
        val total = Jobs.await("the order's total") { payment.findViewById<TextView>(R.id.totalPrice)!!.text.takeIf { it.isNotEmpty() }?.let { digits(it).toInt() } }
        RailJobs.usePromocode(payment, "POEZD10")
        assertEquals((total - total / 10).toString(), digits(payment.findViewById<TextView>(R.id.totalPrice)!!.text))
    }

    @Test
    fun leavingPaymentKeepsTheHoldForTheSameOrderAndWhenItRunsOutTheOrderCannotBePaid() {
        SignIn.signIn()
        val (booking, next) = RailJobs.book(LocalDate.now().plusDays(10))
        val orderId = next.getStringExtra("order_id")!!
        val payment = Jobs.launch(next)
        RailJobs.awaitText({ payment.window.decorView }, "Оплата заказа № $orderId")
        // Going back leaves payment for the booking screen, whose book button is pressed again
        // below.
        payment.onBackPressed()
        // booking again goes to the same order's payment, without a second prebooking
        booking.findViewById<View>(R.id.book_button)!!.performClick()
        val again = Jobs.nextScreen(booking, 50)!!
        // The second tap must carry the same order_id, so the existing prebooking is reused rather
        // than a new one made.
        assertEquals(orderId, again.getStringExtra("order_id"))

        val resumed = Jobs.launch(again)
        RailJobs.awaitText({ resumed.window.decorView }, "Оплата заказа № $orderId")
        // the hold's countdown starts once the order's details have come
        Jobs.await("the hold's countdown") { resumed.findViewById<TextView>(R.id.timer)!!.text.takeIf { it.isNotEmpty() } }
        // Advancing the main looper's clock by the full 15 minutes lets the hold's countdown run
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        // The expiry raises a dialog whose texts include the booking-not-found message.
        assertTrue(Jobs.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(resumed.getString(R.string.tour_booking_not_found_message)))
        RailJobs.click(resumed.findViewById<RecyclerView>(R.id.cardsList)!!, "Банковская карта")
        assertEquals(resumed.getString(R.string.time_is_up), ShadowToast.getTextOfLatestToast())
        // After expiry, choosing the bank card only toasts time_is_up and starts no activity, so
        // the order cannot reach the acquirer.
        assertEquals(null, shadowOf(resumed).nextStartedActivity)
    }

    @Test
    fun theOtherWaysListTheBanksWhosePagesOpen() {
        val home = Jobs.startHome()
        // OtherPaymentActivity.start only sends an intent from home; launching that intent builds
        // the screen.
        OtherPaymentActivity.start(home)
        val other = Jobs.launch(shadowOf(home).nextStartedActivity)
        // The internet-banking button brings up the list of banks the rest of the test reads.
        other.findViewById<View>(R.id.iBtnInternet)!!.performClick()
        RailJobs.awaitText({ other.window.decorView }, "Homebank")
        RailJobs.click(other.window.decorView, "Homebank")
        val bank = shadowOf(other).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, bank.action)
        // Tapping a bank starts a view intent whose URI is exactly that bank's link string from
        // resources.
        assertEquals(other.getString(R.string.payment_internet_banking_homebank_link), bank.data.toString())
    }
}
