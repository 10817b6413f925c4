package valnevik.com.kmm_payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.KmmJobs
import valnevik.com.kmm_cabinet.Passengers
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentAcquiringActivity
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity

/**
 * Each way to pay hands the booked order on as the code does: the card page
 * (PaymentAcquiringActivity with the acquirer's page), Kaspi and Rahmet (their payment links opened),
 * the FastCash loan sheet (its terms, the lender's refusal of an under-age borrower, and the lender's page for an approved one).
 */
class PaymentHandOffJobTest : JobTest() {

    /** The payment screen of an order booked for the signed-in user (by [book]), once it lists the ways to pay. */
    private fun paymentOf(book: () -> com.google.gson.JsonObject = { KmmJobs.book() }): Pair<Activity, String> {
        SignIn.signIn()
        val order = book()
        val payment = Jobs.launch(PaymentActivity.getIntent(Jobs.context, order["id"].asString))
        Jobs.await("the ways to pay") { Jobs.texts(payment).takeIf { it.contains("Банковская карта") } }
        return payment to order["id"].asString
    }

    /** The link [activity] opens next (an ACTION_VIEW), passing over screens the program starts meanwhile. */
    private fun opened(activity: Activity): Intent = Jobs.await("a link opened") {
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
    }

    /** The borrower picked on the loan sheet's view and sent, with a Kazakh mobile number, to the lender's scoring. */
    private fun startScoring(view: View, borrower: String) {
        val borrowers = view.findViewById<Spinner>(R.id.iin_spinner)!!
        borrowers.setSelection((0 until borrowers.count).first { borrowers.getItemAtPosition(it) == borrower })
        Jobs.idle()
        view.findViewById<EditText>(R.id.phone_input_view)!!.setText("77011234567")
        view.findViewById<View>(R.id.start_scoring_button)!!.performClick()
    }

    @Test
    fun theCardPageOpensWithTheAcquirersPage() {
        val (payment, id) = paymentOf()
        KmmJobs.clickText(payment.window.decorView, "Банковская карта")
        Jobs.await("the card page") { shadowOf(payment).peekNextStartedActivityForResult() }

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
    fun theLoanSheetShowsFastCashsTermsForTheOrdersPassengers() {
        // FastCash scores a passenger by IIN: the order's passengers are booked with theirs.
        val (payment, _) = paymentOf { Passengers.book() }
        KmmJobs.clickText(payment.window.decorView, "Рассрочка FastCash")

        val sheet = Jobs.await("the loan sheet's terms") {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { Jobs.texts(it.window!!.decorView) }
                ?.takeIf { it.contains("AIGERIM NURLANOVA") }
        }
        assertTrue(sheet.toString(), sheet.contains("Рассрочка FastCash"))
        assertTrue(sheet.toString(), sheet.any { it.contains("6") })

        // The youth is under age: the lender refuses, and the sheet shows the person its reason.
        val view = org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        startScoring(view, "AIGERIM NURLANOVA")
        val refusal = Jobs.await("the refusal's message") {
            view.findViewById<TextView>(R.id.alert_message_view)!!.takeIf { it.isShown && it.width > 0 && it.text.isNotEmpty() }
        }
        assertEquals("Заёмщику должно быть не меньше 18 лет", refusal.text.toString())
    }

    @Test
    fun theLendersPageForAnApprovedBorrowerStaysOpenOnALinkThatNamesItsReturnAddress() {
        val (payment, id) = paymentOf { Passengers.book() }
        KmmJobs.clickText(payment.window.decorView, "Рассрочка FastCash")
        val view = Jobs.await("the loan sheet's terms") {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
                ?.takeIf { v -> v.findViewById<Spinner>(R.id.iin_spinner)?.let { it.count > 0 } == true }
        }
        // The adult with a Kazakh mobile number is approved: the lender's page opens to sign the loan.
        startScoring(view, "ASKAR NURLANOV")
        val page = Jobs.await("the lender's page") {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<WebView>(R.id.paymentWebView)
        }
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("https://loan.fastcash.example/agreement?order_id=$id"))

        // A step on the lender's page whose link names the shop's return address is not the loan's result: the page goes on.
        val next = "https://loan.fastcash.example/agreement/sign?order_id=$id&return_url=https://www.travel-shop.example/success"
        assertFalse(next, shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, next))
    }
}
