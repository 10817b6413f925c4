/*
 * Receives every Firebase Cloud Messaging push and sends it down one of two paths. Messages whose
 * data has a "yamp" entry go to a new YandexNotificationService; all others go to
 * handleRemoteMessage. handleRemoteMessage first runs side effects chosen by the data map: a
 * purchase analytics event for the purchase type, and an order notification through NotifUtils for
 * the open-order click action. Then, in every case, it posts its own notification on the
 * "valnevik" channel, which opens HomeActivity with the push's link.
 */
package valnevik.com.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.util.NotifUtils
import com.valnevik.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (isRelatedToYandex(remoteMessage)) {
            val yandexService = YandexNotificationService()
            yandexService.processPush(this, remoteMessage)
        } else {
            handleRemoteMessage(remoteMessage)
        }
    }

    /**
     * Only the presence of the key is checked, so any value, even an empty string, sends the
     * message to the Yandex path.
     */
    fun isRelatedToYandex(message: RemoteMessage): Boolean {
        return message.data["yamp"] != null
    }

    fun handleRemoteMessage(message: RemoteMessage) = with(message) {
        val notificationData = data
        val notification = this.notification

        val title = notification?.title
        val body = notification?.body

        // Neither when block returns, so a purchase or order push still falls through and also
        // gets the generic notification below.
        when (notificationData["type"]) {
            "valnevik.com.ECOMMERCE_PURCHASE" -> handlePaymentPush()
        }

        // The order branch runs only when the message has a notification payload, so a data-only
        // order push skips it.
        when (notificationData["click_action"]) {
            "com.valnevik.OPEN_ORDER" -> notification?.run {
                handleOrderPush(notificationData, this)
            }
        }

        val resultIntent =
            Intent(this@FirebaseNotificationService, HomeActivity::class.java).apply {
                // Without a notification payload the link is null, and HomeActivity starts with no
                // data URI.
                data = message.notification?.link
            }
        // With request code 0 and FLAG_UPDATE_CURRENT, a later push whose intent matches this one
        // (same activity, same link) reuses and updates this PendingIntent instead of creating a
        // new one.
        val resultPendingIntent = PendingIntent.getActivity(
            this@FirebaseNotificationService,
            0,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The channel id "valnevik" is shared with YandexNotificationService. Recreating an
        // existing channel does not change its importance or sound, so whichever service creates
        // it first fixes them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "valnevik",
                "valnevik_firebase",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = ContextCompat.getColor(
                this@FirebaseNotificationService,
                R.color.colorPrimary
            )

            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            channel.setSound(sound, audioAttributes)
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(
            this@FirebaseNotificationService,
            "valnevik"
        )
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        // The title is set only on the expanded big-text style and setContentTitle is never
        // called, so the collapsed view shows just the body.
        notificationBuilder.setContentText(body)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.setBigContentTitle(title)
        bigTextStyle.bigText(body)
        notificationBuilder.setStyle(bigTextStyle)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(sound)
        notificationBuilder.setContentIntent(resultPendingIntent)

        // The id is fixed at 1005, so each push on this path replaces the previous one; the Yandex
        // path posts with id 0, so the two never collide.
        notificationManager.notify(1005, notificationBuilder.build())
    }

    fun handleOrderPush(
        data: Map<String, String>,
        notification: RemoteMessage.Notification
    ) {
        // order_id is null when the key is absent. The railways flag is true only for the exact
        // string "1", so "true" or "01" give false.
        NotifUtils.sendOrderNotification(
            this,
            data["order_id"],
            notification.title,
            notification.body,
            data["is_railways"] == "1"
        )
    }

    fun handlePaymentPush() {
        val analytics = FirebaseAnalytics.getInstance(this)
        // The event is logged with an empty bundle, so it carries no purchase parameters.
        analytics.logEvent("ecommerce_purchase", Bundle())
    }

}
