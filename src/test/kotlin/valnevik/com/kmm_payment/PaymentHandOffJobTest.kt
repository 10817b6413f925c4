package valnevik.com.kmm_payment

import android.app.Activity
import android.content.Intent
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.KmmJobs
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentAcquiringActivity
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity

/**
 * Job 9 of issue 10: each way to pay hands the booked order on as the code does: the card page
 * (PaymentAcquiringActivity with the acquirer's page), Kaspi and Rahmet (their payment links opened),
 * the FastCash loan sheet (its terms).
 */
class PaymentHandOffJobTest : JobTest() {

    private fun paymentOf(): Pair<Activity, String> {
        SignIn.signIn()
        val order = KmmJobs.book()
        val payment = Jobs.launch(PaymentActivity.getIntent(Jobs.context, order["id"].asString))
        KmmJobs.waitFor(payment, "Банковская карта")
        return payment to order["id"].asString
    }

    /** The link [activity] opens next (an ACTION_VIEW), passing over screens the program starts meanwhile. */
    private fun opened(activity: Activity): Intent {
        repeat(50) {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.let { return it }
            Jobs.idle(1)
        }
        throw AssertionError("no link opened")
    }

    @Test
    fun theCardPageOpensWithTheAcquirersPage() {
        val (payment, id) = paymentOf()
        KmmJobs.clickText(payment.window.decorView, "Банковская карта")
        repeat(50) { if (shadowOf(payment).peekNextStartedActivityForResult() == null) Jobs.idle(1) }

        val page = shadowOf(payment).nextStartedActivityForResult.intent
        assertEquals(PaymentAcquiringActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("web_link"), page.getStringExtra("web_link")!!.contains("Оплата заказа $id"))
    }

    @Test
    fun kaspiAndRahmetOpenTheirPaymentLinks() {
        val (payment, id) = paymentOf()
        KmmJobs.clickText(payment.window.decorView, "Kaspi.kz")
        KmmJobs.clickText(payment.window.decorView, payment.getString(R.string.open_kaspi_button_label))
        val kaspi = opened(payment)
        KmmJobs.clickText(payment.window.decorView, "Rahmet")
        KmmJobs.clickText(payment.window.decorView, payment.getString(R.string.choco_pay_button_text))
        val rahmet = opened(payment)

        assertEquals("pay.kaspi.example", kaspi.data!!.host)
        assertEquals("pay.rahmet.example", rahmet.data!!.host)
        assertEquals(listOf(id, id), listOf(kaspi.data!!.getQueryParameter("order_id"), rahmet.data!!.getQueryParameter("order_id")))
    }

    @Test
    fun theLoanSheetShowsFastCashsTerms() {
        val (payment, _) = paymentOf()
        KmmJobs.clickText(payment.window.decorView, "Рассрочка FastCash")
        Jobs.idle()

        val sheet = Jobs.texts(KmmJobs.dialog())
        assertTrue(sheet.toString(), sheet.contains("Рассрочка FastCash"))
        assertTrue(sheet.toString(), sheet.any { it.contains("6") })
    }
}
