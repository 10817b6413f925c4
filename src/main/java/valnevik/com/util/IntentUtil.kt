/*
 * Maps a push type to the Intent its click should open, copying the push payload into the
 * "push_data" extra, and asks the package manager whether a package is installed.
 */
package valnevik.com.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.common.ui.activity.PromosActivity
import valnevik.com.services.PushType

object IntentUtil {

    fun getIntentByClickAction(context: Context, type: PushType?): Intent? {
        if (type == null) {
            return null
        }
        // Without an else branch, this when compiles only if every PushType case is covered.
        // Deeplink pushes open the same screen as plain app-open pushes.
        return when (type) {
            is PushType.OpenApp -> Intent(context, HomeActivity::class.java).apply {
                putExtra("push_data", type.pushData)
            }
            is PushType.OpenPromo -> Intent(context, PromosActivity::class.java).apply {
                putExtra("push_data", type.pushData)
            }
            is PushType.OpenDeeplink -> Intent(context, HomeActivity::class.java).apply {
                putExtra("push_data", type.pushData)
            }
        }
    }

    /**
     * uri is looked up as a package name. NameNotFoundException is the only failure mapped to
     * false.
     */
    fun isAppInstalled(context: Context, uri: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
