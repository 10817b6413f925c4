package valnevik.com.cabinet

import android.content.Intent
import android.view.View
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.CardPaymentDetailActivity
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.cabinet.ui.activity.OrderPaymentActivity

/** Job 3: paying an order in the legacy flow, from the order's details. */
class PaymentJobTest : CabinetJobTest() {

    private fun payment(): OrderPaymentActivity {
        val (_, number) = Cabinet.bookOrder()
        val home = Jobs.startHome()
        Cabinet.signIn()
        // As the orders list opens an order that has no platform id: by its numeric id.
        val details = Jobs.launch(Intent(home, OrderDetailActivity::class.java).putExtra("order_id", number.filter { it.isDigit() })) as OrderDetailActivity
        Jobs.idle(30)
        details.mOnBuyClickListener.onItemClick()
        Jobs.idle(5)
        return Jobs.launch(shadowOf(details).nextStartedActivityForResult.intent) as OrderPaymentActivity
    }

    @Test
    fun theDetailsBuyButtonOpensTheLegacyPaymentThenTheCardPayment() {
        val payment = payment()
        Jobs.idle(20)
        val texts = Jobs.texts(payment)
        assertTrue(texts.toString(), "Итого к оплате: 42 700" in texts && "Будет начислено бонусов: 427" in texts)

        payment.findViewById<View>(R.id.pay_button)!!.performClick()
        val card = Cabinet.nextScreen(payment)
        assertEquals(CardPaymentDetailActivity::class.java, card.javaClass)
        Jobs.idle(20)
        val methods = Jobs.texts(card)
        assertTrue(methods.toString(), methods.any { it.startsWith("Оплата заказа №") } && "Банковская карта" in methods)
    }

    @Test
    fun usedBonusesLowerTheSumAndVoidingThemRestoresIt() {
        val payment = payment()
        payment.onBonusUse("1000")
        assertTrue(Jobs.texts(payment).toString(), "Итого к оплате: 41 700" in Jobs.texts(payment))
        payment.onBonusVoid("1000")
        assertTrue("Итого к оплате: 42 700" in Jobs.texts(payment))
    }

    @Test
    fun aSavedCardPaysOnlyOnceActivatedAndThenByItsHash() {
        val payment = payment()
        val customer = valnevik.com.util.PreferencesUtil.getAuthorizedUser(payment)!!.id
        val hash = Cabinet.saveCard(customer)
        payment.findViewById<View>(R.id.pay_button)!!.performClick()
        val card = Cabinet.nextScreen(payment) as CardPaymentDetailActivity
        Jobs.idle(20)
        val list = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.cards_list)!!
        Cabinet.row(list, 1).findViewById<View>(R.id.container)!!.performClick()
        assertEquals("Оплата этой картой сейчас недоступна", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Activated (as the cards screen's "activate" does), the card opens the acquirer's page for the order with its hash.
        Cabinet.approveCard(customer, hash)
        payment.findViewById<View>(R.id.pay_button)!!.performClick()
        val again = Cabinet.nextScreen(payment) as CardPaymentDetailActivity
        Jobs.idle(20)
        Cabinet.row(again.findViewById(R.id.cards_list)!!, 1).findViewById<View>(R.id.container)!!.performClick()
        val page = Cabinet.nextScreen(again)
        val link = page.intent.getParcelableExtra<valnevik.com.cabinet.model.orders.response.PaymentLinkResponse>("payment_link_response")!!.paymentLink
        assertTrue(link, link.endsWith("&card_hash=$hash"))
    }
}
