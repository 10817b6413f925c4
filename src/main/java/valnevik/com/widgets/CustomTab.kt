package valnevik.com.widgets

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens the page in a Chrome custom tab, or in the browser where there is no custom tab.
 */
fun launchCustomTab(context: Context, url: String) {
    CustomTabsIntent.Builder()
        .build()
        .launchUrl(context, Uri.parse(url))
}
