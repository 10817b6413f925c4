package valnevik.com.cabinet

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valnevik.com.Jobs
import valnevik.com.cabinet.model.orders.Product
import valnevik.com.cabinet.orders.ui.activity.CreateRefundExchangeActivity
import valnevik.com.cabinet.ui.activity.OrderDetailActivity

/** A refund or an exchange asked for from the order's details, then followed in its own screen. */
class RefundExchangeJobTest : CabinetJobTest() {

    @Test
    fun aRefundAskedForFromTheDetailsIsFollowedWithItsConditions() {
        // An issued order of two tickets, one of them refunded.
        val (id, _) = Cabinet.bookOrder(withChild = true)
        Cabinet.issue(id)
        val home = Jobs.startHome()
        Cabinet.signIn()
        val details = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, id, true)) as OrderDetailActivity
        Cabinet.shows(details) { it == details.getString(R.string.cabinet_r3_refund_label) }

        details.findViewById<View>(R.id.refund)!!.performClick()
        val request = shadowOf(details).nextStartedActivityForResult
        val create = Jobs.launch(request.intent)
        val products = create.findViewById<RecyclerView>(R.id.refund_products_list)!!
        Jobs.await("the order's tickets") { products.adapter?.itemCount?.takeIf { it > 0 } }
        Cabinet.row(products, 0).findViewById<CheckBox>(R.id.item_checkbox)!!.performClick()
        create.findViewById<EditText>(R.id.message_view)!!.setText("Верните, пожалуйста")
        create.findViewById<View>(R.id.send_request_button)!!.performClick()
        Cabinet.finished(create)
        shadowOf(details).receiveResult(request.intent, shadowOf(create).resultCode, null)

        // The refund is listed on the order; its screen shows the conditions the server computed
        // (10% penalty and 2% fee of 42 700) and the message, and takes the approval.
        val refund = Jobs.await("the refund on the order") { details.mOrderDetailResponse.refunds?.singleOrNull() }
        details.mOnRefundItemClickListener.onItemClick(refund)
        val follow = Jobs.launch(shadowOf(details).nextStartedActivity)
        val texts = Cabinet.shows(follow) { it == "Верните, пожалуйста" }
        assertTrue(texts.toString(), texts.any { it.startsWith("Возврат возможен: к возврату 37 576 ₸ из 42 700 ₸, удержание 5 124 ₸") })
        follow.findViewById<View>(R.id.approve_refund)!!.performClick()
        Cabinet.finished(follow)
        assertEquals(follow.getString(R.string.refund_approve_complete), ShadowToast.getTextOfLatestToast())

        // Confirmed, the ticket is refunded: the exchange no longer offers it.
        val again = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, id, true)) as OrderDetailActivity
        Jobs.await("the order") { again.mOrderDetailResponse }
        again.mOnMakeExchangeClickListener.onItemClick()
        val left = Cabinet.nextScreen(again).findViewById<RecyclerView>(R.id.refund_products_list)!!
        Jobs.await("the tickets left") { left.adapter?.itemCount?.takeIf { it > 0 } }
        Cabinet.row(left, 0)
        assertEquals(listOf("Авиабилет - IVANOVA MARIA"), Jobs.texts(left))
    }

    /** A rail ticket handed to the refund form keeps its ticket and fare once the intent is carried (parcelled) to that screen. */
    @Test
    fun aProductHandedToTheRefundFormKeepsItsTicketsAndFare() {
        val product = Gson().fromJson("""{"id":1,"product_name":"railways","product_info":{"fare_info":{"journey_id":"J1"},
            "tickets":[{"first_name":"ИВАН","surname":"ПЕТРОВ","place_number":"7"}]}}""", Product::class.java)
        val intent = CreateRefundExchangeActivity.getIntent(Jobs.context, "1", arrayListOf(product), "refund")
        val parcel = Parcel.obtain().apply { intent.writeToParcel(this, 0); setDataPosition(0) }
        val carried = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(Product::class.java.classLoader) }
        val info = carried.getParcelableArrayListExtra<Product>("products")!!.single().productInfo
        assertEquals("7", info.tickets.single().placeNumber)
        assertEquals("J1", info.fareInfo.journeyId)
    }

    @Test
    fun anExchangeToANewDateIsAskedForAndFollowedWithItsSurcharge() {
        // An order of two tickets, one of them exchanged.
        val (id, _) = Cabinet.bookOrder(withChild = true)
        val home = Jobs.startHome()
        Cabinet.signIn()
        val details = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, id, true)) as OrderDetailActivity
        Cabinet.shows(details) { it.startsWith("Оплатить до") }

        details.mOnMakeExchangeClickListener.onItemClick()
        val create = Cabinet.nextScreen(details)
        val products = create.findViewById<RecyclerView>(R.id.refund_products_list)!!
        Jobs.await("the order's tickets") { products.adapter?.itemCount?.takeIf { it > 0 } }
        Cabinet.row(products, 0).findViewById<CheckBox>(R.id.item_checkbox)!!.performClick()
        create.findViewById<EditText>(R.id.message_view)!!.setText("Хочу на неделю позже")
        // Without a new date nothing is sent.
        create.findViewById<View>(R.id.send_request_button)!!.performClick()
        assertEquals(create.getString(R.string.exchange_dates_error), ShadowToast.getTextOfLatestToast())

        // The calendar hands back the new date (request and result code 2).
        create.findViewById<View>(R.id.date_to_change_btn)!!.performClick()
        val form = (create as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.send_request_button) != null }
        form.onActivityResult(2, 2, android.content.Intent().putExtra("date_to", org.joda.time.DateTime.now().plusDays(37)))
        create.findViewById<View>(R.id.send_request_button)!!.performClick()
        Cabinet.finished(create)

        // The order, opened again, lists the exchange; its screen offers the surcharge's payment,
        // naming the sum and the time to pay by: the one ticket chosen (of two) priced, the new
        // date's cheapest fare over its own plus a 10% penalty and a 2% fee of it.
        val current = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, id, true)) as OrderDetailActivity
        val exchange = Jobs.await("the exchange on the order") { current.mOrderDetailResponse?.exchanges?.singleOrNull() }
        current.mOnExchangeItemClickListener.onItemClick(exchange)
        val follow = Jobs.launch(shadowOf(current).nextStartedActivity)
        val texts = Cabinet.shows(follow) { it == "Хочу на неделю позже" }
        val ticket = current.mOrderDetailResponse.order_details.first().price.toInt()
        val fare = stubs.server.StubData.flights("ALA", "NQZ", java.time.LocalDate.now().plusDays(37)).minOf { it.price }
        val surcharge = maxOf(0, fare - ticket) + ticket * 2 / 100 + ticket * 10 / 100
        assertTrue(texts.toString(), "Оплатить" in texts && texts.any {
            Regex("Обмен возможен: доплата $surcharge ₸\\. Оплатите до \\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d:\\d\\d").matches(it) })
        assertTrue(texts.toString(), texts.any { Regex("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d").matches(it) })
    }
}
