package valnevik.com.kmm_payment

import org.junit.Assert.assertTrue
import org.junit.Test
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.KmmJobs
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity

/** Job 9 of issue 10: paying for a booked order (the intent the booking and the order list build). */
class PaymentJobTest : JobTest() {

    @Test
    fun aBookedOrderShowsItsInfoCountdownAndPaymentMethods() {
        SignIn.signIn()
        val order = KmmJobs.book()
        val payment = Jobs.launch(PaymentActivity.getIntent(Jobs.context, order["id"].asString))
        KmmJobs.waitFor(payment, order["number"].asString)
        KmmJobs.waitFor(payment, "Банковская карта")

        val texts = Jobs.texts(payment)
        assertTrue(texts.toString(), texts.containsAll(listOf("Оплата заказа № ${order["number"].asString}", "Алматы — Астана",
            "Банковская карта", "Kaspi.kz", "Rahmet")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Оплатите до") })
    }
}
