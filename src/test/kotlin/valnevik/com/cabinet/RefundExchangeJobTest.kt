package valnevik.com.cabinet

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.OrderDetailActivity

/** Job 2: a refund or an exchange asked for from the order's details, then followed in its own screen. */
class RefundExchangeJobTest : CabinetJobTest() {

    @Test
    fun aRefundAskedForFromTheDetailsIsFollowedWithItsConditions() {
        val (id, _) = Cabinet.bookOrder()
        val home = Jobs.startHome()
        Cabinet.signIn()
        val details = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, id, true)) as OrderDetailActivity
        Jobs.idle(30)

        details.mOnMakeRefundClickListener.onItemClick()
        val request = shadowOf(details).nextStartedActivityForResult
        val create = Jobs.launch(request.intent)
        Jobs.idle(10)
        val products = create.findViewById<RecyclerView>(R.id.refund_products_list)!!
        Cabinet.row(products, 0).findViewById<CheckBox>(R.id.item_checkbox)!!.performClick()
        create.findViewById<EditText>(R.id.message_view)!!.setText("Верните, пожалуйста")
        create.findViewById<View>(R.id.send_request_button)!!.performClick()
        repeat(50) { if (!create.isFinishing) Jobs.idle(1) }
        assertTrue(create.isFinishing)
        shadowOf(details).receiveResult(request.intent, shadowOf(create).resultCode, null)
        Jobs.idle(30)

        // The refund is listed on the order; its screen shows the conditions the server computed
        // (10% penalty and 2% fee of 42 700) and the message, and takes the approval.
        val refund = details.mOrderDetailResponse.refunds!!.single()
        details.mOnRefundItemClickListener.onItemClick(refund)
        val follow = Jobs.launch(shadowOf(details).nextStartedActivity)
        Jobs.idle(20)
        val texts = Jobs.texts(follow)
        assertTrue(texts.toString(), texts.any { it.startsWith("Возврат возможен: к возврату 37 576 ₸ из 42 700 ₸, удержание 5 124 ₸") })
        assertTrue("Верните, пожалуйста" in texts)
        follow.findViewById<View>(R.id.approve_refund)!!.performClick()
        repeat(50) { if (!follow.isFinishing) Jobs.idle(1) }
        assertEquals(follow.getString(R.string.refund_approve_complete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anExchangeToANewDateIsAskedForAndFollowedWithItsSurcharge() {
        val (id, _) = Cabinet.bookOrder()
        val home = Jobs.startHome()
        Cabinet.signIn()
        val details = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, id, true)) as OrderDetailActivity
        Jobs.idle(30)

        details.mOnMakeExchangeClickListener.onItemClick()
        val create = Cabinet.nextScreen(details)
        Jobs.idle(30)
        Cabinet.row(create.findViewById(R.id.refund_products_list)!!, 0).findViewById<CheckBox>(R.id.item_checkbox)!!.performClick()
        create.findViewById<EditText>(R.id.message_view)!!.setText("Хочу на неделю позже")
        // Without a new date nothing is sent.
        create.findViewById<View>(R.id.send_request_button)!!.performClick()
        assertEquals(create.getString(R.string.exchange_dates_error), ShadowToast.getTextOfLatestToast())

        // The calendar hands back the new date (request and result code 2).
        create.findViewById<View>(R.id.date_to_change_btn)!!.performClick()
        val form = (create as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.send_request_button) != null }
        form.onActivityResult(2, 2, android.content.Intent().putExtra("date_to", org.joda.time.DateTime.now().plusDays(37)))
        create.findViewById<View>(R.id.send_request_button)!!.performClick()
        repeat(50) { if (!create.isFinishing) Jobs.idle(1) }
        assertTrue(create.isFinishing)

        // The order, opened again, lists the exchange; its screen offers the surcharge's payment.
        val current = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, id, true)) as OrderDetailActivity
        Jobs.idle(30)
        val exchange = current.mOrderDetailResponse.exchanges!!.single()
        current.mOnExchangeItemClickListener.onItemClick(exchange)
        val follow = Jobs.launch(shadowOf(current).nextStartedActivity)
        Jobs.idle(20)
        val texts = Jobs.texts(follow)
        assertTrue(texts.toString(), texts.containsAll(listOf("Обмен возможен", "Оплатить", "Хочу на неделю позже")))
        assertTrue(texts.toString(), texts.any { Regex("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d").matches(it) })
    }
}
