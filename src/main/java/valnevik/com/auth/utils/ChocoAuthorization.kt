/*
 * Picks which authorization screen to open from a remote-config flag that is read once per process
 * and then reused for every intent.
 */
package valnevik.com.auth.utils

import android.content.Context
import android.content.Intent

import valnevik.com.activities.cabinet.AuthActivity
import valnevik.com.auth.presentation.activity.AuthorizationWebViewActivity
import valnevik.com.util.RemoteConfigManager

object ChocoAuthorization {

    /**
     * Computed lazily on first access and cached in the object, so a changed remote value applies
     * only after the process restarts; only the exact value 1 turns it on.
     */
    val newAuthorizationOn by lazy {
        val remoteConfig = RemoteConfigManager()
        remoteConfig.getInt("android_new_choco_authorization") == 1
    }

    /**
     * Lets Java callers use it as a static method.
     */
    @JvmStatic
    fun getIntent(context: Context): Intent {
        return if (newAuthorizationOn) {
            AuthorizationWebViewActivity.getIntent(context)
        } else {
            AuthActivity.getIntent(context)
        }
    }
}
