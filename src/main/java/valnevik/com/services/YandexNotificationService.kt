/*
 * Decides whether an AppMetrica push is shown by the app itself or left to the library.
 * processPush unpacks the "yamp" JSON from the push bundle and reads its "c" map. If customPush
 * accepts that map, processPush calls processNotification; otherwise, or if anything throws, it
 * defers to MetricaMessagingService. processNotification reports a receive analytics event and
 * picks a PushType from the "action" field. It wraps that PushType in an Intent to
 * SplashScreenActivity and posts the notification on the "valnevik" channel it shares with
 * FirebaseNotificationService.
 */
package valnevik.com.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import valnevik.com.common.ui.activity.SplashScreenActivity
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.YandexJSONProcessor
import com.valnevik.R
import com.yandex.metrica.push.firebase.MetricaMessagingService

@SuppressLint("Registered", "MissingFirebaseInstanceTokenRefresh")
class YandexNotificationService : MetricaMessagingService() {

    override fun processPush(context: Context, data: Bundle) {
        try {
            // If parsing throws, for example on a missing "yamp" entry or malformed JSON, the
            // catch below lets the library handle the push its own way.
            val rawJson: HashMap<String, Any> = YandexJSONProcessor.toMap(data, "yamp")
            val pushData = YandexJSONProcessor.toMap(rawJson, "c")

            if (customPush(pushData)) {
                context.processNotification(pushData, rawJson)
            } else {
                super.processPush(context, data)
            }
        } catch (e: Exception) {
            super.processPush(context, data)
        }
    }

    /**
     * This runs inside processPush's try block, so any exception thrown here also falls back to
     * super.processPush.
     */
    fun Context.processNotification(
        data: HashMap<String, Any>,
        rawJson: HashMap<String, Any>
    ) {
        // Title and text come from the "e" and "g" keys of the "d" map. A missing key gives the
        // string "null", while a missing or non-map "d" throws and triggers the library fallback.
        val title: String = (rawJson["d"] as HashMap<*, *>)["e"].toString()
        val text: String = (rawJson["d"] as HashMap<*, *>)["g"].toString()
        val action = data["action"]?.toString()
        val promoUrl = data["promo_url"]?.toString()
        val pushName = data["push_name"]?.toString()
        val dateSent = data["date_sent"]?.toString()
        val amountSent = data["amount_sent"]?.toString()
        val deeplink = data["deeplink"]?.toString()

        val pushData = PushData(
            action = action,
            promoUrl = promoUrl,
            pushName = pushName,
            dateSent = dateSent,
            amountSent = amountSent,
            deeplink = deeplink,
        )

        // The receive event is sent only when all three tracking fields are present. It runs
        // before the action check, so it is logged even for pushes that are then not shown.
        if (pushName != null && dateSent != null && amountSent != null) {
            AnalyticsHelper.reportAnalyticsEvent(
                this,
                "appmetrica_push_receive",
                bundleOf("push_name" to pushName, "date_sent" to dateSent,
                    "amount_sent" to amountSent)
            )
        }

        // Pushes without an action are not shown
        if (action == null) return

        // An action outside the three known values gives a null intent here and a null
        // PendingIntent below, and the notification is still posted with no tap target.
        val intent = when (action) {
            "open_promo" -> {
                Intent(this@processNotification, SplashScreenActivity::class.java).apply {
                    // Assigning flags replaces any flags already on the intent, leaving only
                    // FLAG_ACTIVITY_CLEAR_TASK.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("push_type", PushType.OpenPromo(pushData))
                }
            }
            "open_app" -> {
                Intent(this@processNotification, SplashScreenActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("push_type", PushType.OpenApp(pushData))
                }
            }
            "open_deeplink" -> {
                Intent(this@processNotification, SplashScreenActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("push_type", PushType.OpenDeeplink(pushData))
                }
            }
            else -> null
        }
        // All three actions use request code 104, and their intents differ only in extras, which
        // don't count toward PendingIntent matching. So they share one PendingIntent, and
        // FLAG_UPDATE_CURRENT overwrites its extras with this push's PushType. open_promo lacks
        // FLAG_ONE_SHOT, while the other two allow a single use.
        val pendingIntent = when (action) {
            "open_promo" -> {
                PendingIntent.getActivity(
                    this@processNotification,
                    104,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            "open_app" -> {
                PendingIntent.getActivity(
                    this@processNotification,
                    104,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            "open_deeplink" -> {
                PendingIntent.getActivity(
                    this@processNotification,
                    104,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            else -> null
        }

        val notification = NotificationCompat.Builder(this, "valnevik").apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setStyle(
                NotificationCompat.BigTextStyle().bigText(text)
            )
            setContentTitle(title)
            setContentText(text)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
        }.build()

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "valnevik"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is checked before it is created, so this path never tries to redefine an
            // existing channel.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    "valnevik_yandex",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        // The id is 0, so each custom push shown here replaces the previous one from this path.
        notificationManager.notify(0, notification)
    }

    // "custom_push" may arrive as a boolean, the string "1" or the number 1
    fun customPush(map: HashMap<String, Any>): Boolean = map["custom_push"] != null
            && (map["custom_push"].toString().toBoolean() || map["custom_push"].toString() == "1" ||
            map["custom_push"] == 1)
}
