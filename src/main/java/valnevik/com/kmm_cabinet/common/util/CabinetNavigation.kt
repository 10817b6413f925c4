/*
 * Chooses which orders screen to open: getIntent returns an Intent for the platform cabinet
 * activity or the old orders activity, depending on a remote config boolean.
 */
package valnevik.com.kmm_cabinet.common.util

import android.content.Context
import android.content.Intent

import valnevik.com.cabinet.ui.activity.OldOrdersActivity
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity

import valnevik.com.util.RemoteConfigManager

object CabinetNavigation {

    // Remote config flag that selects the new platform cabinet over the old orders screen
    val platformCabinet by lazy {
        // Read on first access, then cached by lazy, so later config updates do not change what
        // getIntent returns.
        RemoteConfigManager().getBoolean("avia_android_platform_cabinet")
    }

    fun getIntent(context: Context): Intent {
        return if (platformCabinet) Intent(
            context,
            PlatformCabinetActivity::class.java
        ) else {
            Intent(context, OldOrdersActivity::class.java)
        }
    }

}
