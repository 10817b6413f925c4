/*
 * Feeds push payloads straight into FirebaseNotificationService, then checks the notifications
 * collected by the shadow NotificationManager. Each notification's content intent is followed to
 * the screen it opens. Payloads are flat string bundles: click_action and order_id pick the order
 * screen, and the gcm.n keys carry the title, the body and a link. A yamp key instead carries a
 * JSON envelope. Notifications build up during a test, so each test picks its own by the class its
 * intent opens, or checks the whole list.
 */
package valnevik.com.common

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.cabinet.Cabinet
import valnevik.com.airflow.search.presentation.activity.AirflowSearchActivity
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.railways.ui.activity.search.SearchRailwaysActivity
import valnevik.com.services.FirebaseNotificationService

/** Push messages become notifications that open what they name. */
class PushJobTest : JobTest() {

    /**
     * Every pair becomes a string extra of one Bundle wrapped in a RemoteMessage. A new service
     * instance is set up for every message received.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val bundle = Bundle().apply { data.forEach { putString(it.first, it.second) } }
        Robolectric.setupService(FirebaseNotificationService::class.java).onMessageReceived(RemoteMessage(bundle))
    }

    private val notifications: List<Notification>
        get() = shadowOf(Jobs.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Reads the intent saved in the notification's PendingIntent, which is what tapping the
     * notification would start.
     */
    private fun Notification.opens() = shadowOf(contentIntent).savedIntent

    @Test
    fun anOrderPushOpensThatOrdersDetails() {
        // A nanoTime-based email puts each run's booking under a new address. The second value of
        // bookOrder is the order number, kept to its digits for order_id, so "A-123" would become
        // "123".
        Cabinet.email = "push${System.nanoTime()}@example.kz"
        val (_, number) = Cabinet.bookOrder()
        val order = number.filter { it.isDigit() }
        Jobs.startHome()
        Cabinet.signIn()
        receive("click_action" to "com.valnevik.OPEN_ORDER", "order_id" to order,
            "gcm.n.e" to "1", "gcm.n.title" to "Заказ оплачен", "gcm.n.body" to "Билеты выписаны")
        // single also fails unless exactly one notification opens the order details.
        val toOrder = notifications.single { it.opens().component?.className == OrderDetailActivity::class.java.name }
        val details = Jobs.launch(toOrder.opens())
        Jobs.await("the order's passenger") { Jobs.texts(details).takeIf { "IVAN IVANOV" in it && "N1234567" in it } }
    }

    @Test
    fun twoOrderPushesEachOpenTheirOwnOrder() {
        for (order in listOf("101", "102")) receive("click_action" to "com.valnevik.OPEN_ORDER", "order_id" to order,
            "gcm.n.e" to "1", "gcm.n.title" to "Заказ оплачен", "gcm.n.body" to "Билеты выписаны")
        val toOrders = notifications.filter { it.opens().component?.className == OrderDetailActivity::class.java.name }
        // Comparing as a set ignores the order of the notifications but still needs both ids. If
        // the second push had replaced the first one's intent, the set would hold only one id.
        assertEquals(setOf("101", "102"), toOrders.map { it.opens().getStringExtra("order_id") }.toSet())
    }

    @Test
    fun aPlainPushOpensHomeWithItsLink() {
        receive("gcm.n.e" to "1", "gcm.n.title" to "Скидки", "gcm.n.body" to "Летим в Алматы",
            "gcm.n.link_android" to "https://www.sample-host.example/deeplink/start/av")
        // last takes the most recent notification that opens home. Home is started before it is
        // launched, and the link in gcm.n.link_android must then make it start the flight search.
        val toHome = notifications.last { it.opens().component?.className == HomeActivity::class.java.name }
        Jobs.startHome()
        val home = Jobs.launch(toHome.opens())
        assertEquals(AirflowSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAppMetricaPushIsHandedOnAndShown() {
        // The custom JSON goes into "c" as a string rather than a nested object, while "d" holds
        // the title under "e" and the body under "g".
        val custom = JSONObject().put("custom_push", true).put("action", "open_deeplink")
            .put("deeplink", "https://www.sample-host.example/deeplink/start/rw")
        receive("yamp" to JSONObject().put("c", custom.toString())
            .put("d", JSONObject().put("e", "Акция").put("g", "Скидка на билеты")).toString())
        val shown = notifications.single()
        assertEquals("Акция", shown.extras.getString(Notification.EXTRA_TITLE))
        val splash = Jobs.launch(shown.opens())
        // The notification opens a first screen, whose next intent Jobs.nextScreen returns. That
        // intent leads to home, which must then start the railway search named by the deeplink.
        val home = Jobs.launch(Jobs.nextScreen(splash)!!)
        assertEquals(SearchRailwaysActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAppMetricaPushWithoutActionIsNotShownAndAPlainOneShowsAsAppMetricaDoes() {
        val silent = JSONObject().put("custom_push", "1").put("push_name", "spring")
        receive("yamp" to JSONObject().put("c", silent.toString())
            .put("d", JSONObject().put("e", "Тихий").put("g", "Без действия")).toString())
        // A custom payload with no action shows nothing. The next payload has no "c" at all and is
        // shown with its "e" text as the title.
        assertEquals(emptyList<Notification>(), notifications)

        receive("yamp" to JSONObject().put("d", JSONObject().put("e", "Обычный").put("g", "Показ AppMetrica")).toString())
        assertEquals(listOf("Обычный"), notifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
    }
}
