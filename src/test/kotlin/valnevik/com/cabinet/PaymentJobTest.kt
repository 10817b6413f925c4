/*
 * Drives the legacy payment of a booked order under Robolectric. The payment() helper books an
 * order, signs in, opens the order's details by its numeric id and follows the buy button to
 * OrderPaymentActivity, and each test starts from that screen. From there the tests apply a promo
 * code, bonuses or referral bonuses and read the total back, or press pay to reach
 * CardPaymentDetailActivity and then the acquirer's page. Screens opened by a click are read from
 * Robolectric's queue of started intents, so a test empties that queue before any click whose
 * screen it then takes.
 */
package valnevik.com.cabinet

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valnevik.com.Jobs
import valnevik.com.common.ui.fragment.orders.PromocodeItemFragment
import valnevik.com.common.ui.fragment.orders.ReferralBonusItemFragment
import valnevik.com.railways.RailJobs
import valnevik.com.cabinet.ui.activity.CardPaymentDetailActivity
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.cabinet.ui.activity.OrderPaymentActivity
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse
import valnevik.com.cabinet.orders.ui.activity.PaymentActivity

/** Paying an order in the legacy flow, from the order's details. */
class PaymentJobTest : CabinetJobTest() {

    private fun payment(): OrderPaymentActivity {
        // Only the booking's number is kept. Its digits alone become the order_id extra handed to
        // the details screen.
        val (_, number) = Cabinet.bookOrder()
        val home = Jobs.startHome()
        Cabinet.signIn()
        // As the orders list opens an order that has no platform id: by its numeric id.
        val details = Jobs.launch(Intent(home, OrderDetailActivity::class.java).putExtra("order_id", number.filter { it.isDigit() })) as OrderDetailActivity
        // Waiting for the pay-by line means the order's details have loaded, so the buy listener
        // acts on a loaded order.
        Cabinet.shows(details) { it.startsWith("Оплатить до") }
        details.mOnBuyClickListener.onItemClick()
        // The buy listener starts the payment for a result. await polls until that intent is
        // queued, and launching it builds the payment screen.
        return Jobs.launch(Jobs.await("the legacy payment") { shadowOf(details).nextStartedActivityForResult }.intent) as OrderPaymentActivity
    }

    @Test
    fun aPromoCodeOnAFlightOrdersPaymentTakesItsShareOffThatOrder() {
        // a flight order (Almaty - Astana, 42 700 ₸)
        val payment = payment()
        // The promo card is a fragment added only once the payment screen has loaded its payment
        // types, hence the wait.
        val promo = Jobs.await("the promo code's card") { payment.supportFragmentManager.fragments.filterIsInstance<PromocodeItemFragment>().firstOrNull() }
        promo.mPromocodeItemBinding.useButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.layout_promocode_input)!!.setText("VESNA5")
        // Confirming the dialog sends the typed code, and the toast awaited next shows that the
        // code was accepted.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        RailJobs.awaitToast("Промокод применён")
        // Worked: 42 700 less 2 135, which is 5% of 42 700, gives the expected 40 565.
        Cabinet.shows(payment) { it == "Итого к оплате: 40 565" }
    }

    @Test
    fun theDetailsBuyButtonOpensTheLegacyPaymentThenTheCardPaymentLeftUnpaid() {
        val payment = payment()
        // Waiting for the bonus line makes sure both the total and the bonuses are rendered. The
        // 427 expected is 1% of the 42 700 total.
        val texts = Cabinet.shows(payment) { it.startsWith("Будет начислено бонусов") }
        assertTrue(texts.toString(), "Итого к оплате: 42 700" in texts && "Будет начислено бонусов: 427" in texts)

        payment.findViewById<View>(R.id.pay_button)!!.performClick()
        val card = Cabinet.nextScreen(payment)
        assertEquals(CardPaymentDetailActivity::class.java, card.javaClass)
        val methods = Cabinet.shows(card) { it == "Банковская карта" }
        assertTrue(methods.toString(), methods.any { it.startsWith("Оплата заказа №") })

        // The bank card: the acquirer's page for the order, where the card typed is not charged
        // (billing pays nothing), so the page goes on to the failure link and the result is unpaid.
        while (shadowOf(card).nextStartedActivity != null) Unit
        // The queue was emptied just above, so the next started screen is the one this tap opens.
        valnevik.com.railways.RailJobs.click(card.findViewById(R.id.cards_list)!!, "Банковская карта")
        val page = Cabinet.nextScreen(card, PaymentActivity::class.java)
        val link = page.intent.getParcelableExtra<PaymentLinkResponse>("payment_link_response")!!.paymentLink
        // The expiry is December of the year two ahead, in two-digit form, so the card is never
        // past its date: a year ending in 25 gives 12/27. submitForm returns the address the page
        // moves to next.
        val next = Cabinet.submitForm(link, "card_number=4111111111111111&expiry=12/${java.time.LocalDate.now().year % 100 + 2}")
        // Handing that address to the page's WebViewClient is what the WebView would do on
        // navigating, and it leads to the result screen.
        page.customWebViewClient.shouldOverrideUrlLoading(page.findViewById(R.id.payment_view)!!, next)
        val result = Cabinet.nextScreen(page)
        assertTrue(Jobs.texts(result).toString(), page.getString(R.string.payment_result_error) in Jobs.texts(result))
    }

    @Test
    fun usedBonusesLowerTheSumAndVoidingThemRestoresIt() {
        val payment = payment()
        // Worked: 42 700 less the 1 000 bonuses used is 41 700, and voiding the same 1 000 brings
        // back 42 700.
        payment.onBonusUse("1000")
        assertTrue(Jobs.texts(payment).toString(), "Итого к оплате: 41 700" in Jobs.texts(payment))
        payment.onBonusVoid("1000")
        assertTrue("Итого к оплате: 42 700" in Jobs.texts(payment))
    }

    @Test
    fun referralBonusesUsedAndThenVoidedGiveTheSumBack() {
        val payment = payment()
        // The referral card comes with the account's details (500 ₸ from the first friend), asked as the referral screen asks.
        payment.mReferralAccountDetailsPresenter.loadReferralAccountDetails(valnevik.com.util.PreferencesUtil.getAuthorizedUser(payment)!!.email)
        // The adapter reaches three cards only after the referral details arrive, and index 2 is
        // that third card.
        Jobs.await("the referral card") { payment.mItemsAdapter.count.takeIf { it == 3 } }
        payment.mBinding.paymentTypesPager.currentItem = 2
        // The pager keeps neighbouring fragments created, so the resumed one is the card actually
        // on screen.
        val referral = Jobs.await("the referral card shown") { payment.supportFragmentManager.fragments.filterIsInstance<ReferralBonusItemFragment>().firstOrNull { it.isResumed } }
        referral.mItemBinding.useButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.amount_input)!!.setText("200")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Cabinet.shows(payment) { it == "Итого к оплате: 42 500" }
        // A second tap on the same button voids the 200 used, taking the total from 42 500 back to
        // 42 700.
        referral.mItemBinding.useButton.performClick()
        Cabinet.shows(payment) { it == "Итого к оплате: 42 700" }
    }

    @Test
    fun aSavedCardPaysOnlyOnceActivatedAndThenByItsHash() {
        val payment = payment()
        val customer = valnevik.com.util.PreferencesUtil.getAuthorizedUser(payment)!!.id
        // saveCard stores a card for this customer and returns its hash, which the acquirer's link
        // has to carry later.
        val hash = Cabinet.saveCard(customer)
        payment.findViewById<View>(R.id.pay_button)!!.performClick()
        val card = Cabinet.nextScreen(payment) as CardPaymentDetailActivity
        Cabinet.shows(card) { it == "555555******4444" }
        tapSavedCard(card)
        // Before activation the tap only shows this toast and opens no page.
        assertEquals("Оплата этой картой сейчас недоступна", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Activated (as the cards screen's "activate" does), the card opens the acquirer's page for the order with its hash.
        Cabinet.approveCard(customer, hash)
        // The pay button is pressed again from the same payment screen, so a fresh card screen
        // lists the now activated card.
        payment.findViewById<View>(R.id.pay_button)!!.performClick()
        val again = Cabinet.nextScreen(payment) as CardPaymentDetailActivity
        Cabinet.shows(again) { it == "555555******4444" }
        while (shadowOf(again).nextStartedActivity != null) Unit
        tapSavedCard(again)
        // The queue was emptied just above, so the acquirer's page is the screen this tap opened
        // and not one queued earlier.
        val page = Cabinet.nextScreen(again, PaymentActivity::class.java)
        val link = page.intent.getParcelableExtra<PaymentLinkResponse>("payment_link_response")!!.paymentLink
        // The link must end with this card's hash as its last parameter.
        assertTrue(link, link.endsWith("&card_hash=$hash"))
    }

    /** Taps the saved card's name on the card payment's list. */
    private fun tapSavedCard(card: CardPaymentDetailActivity) {
        val list = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.cards_list)!!
        // Rows are taken one by one through Cabinet.row, and the first whose texts include the
        // masked number is clicked on that text. first throws if no row holds it.
        RailJobs.click((0 until list.adapter!!.itemCount).map { Cabinet.row(list, it) }.first { "555555******4444" in Jobs.texts(it) }, "555555******4444")
    }
}
