/*
 * Sends each analytics event to both Firebase Analytics and AppMetrica. reportAnalyticsEvent
 * passes the same name and Bundle to each sender, and the AppMetrica path first turns the Bundle
 * into a map keyed by string.
 */
package valnevik.com.util

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica

class AnalyticsHelper {

    companion object {

        /**
         * Returns null for a null bundle. Otherwise it copies every key and value, and a key whose
         * value is null throws at the !! check.
         */
        fun getJsonForBundle(eventBundle: Bundle?): Map<String, Any>? {
            return eventBundle?.let { bundle ->
                val params = HashMap<String, Any>()
                bundle.keySet().forEach {
                    params[it] = bundle[it]!!
                }
                params
            }
        }

        fun logAppMetricaEvent(event: String, params: Bundle) {
            YandexMetrica.reportEvent(event, getJsonForBundle(params))
        }

        fun logFirebaseEvent(context: Context, event: String, params: Bundle) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent(event, params)
        }

        /**
         * With no params given, an empty Bundle is sent to both services.
         */
        fun reportAnalyticsEvent(
            context: Context,
            event: String,
            params: Bundle = bundleOf(),
        ) {
            logFirebaseEvent(context, event, params)
            logAppMetricaEvent(event, params)
        }
    }
}
