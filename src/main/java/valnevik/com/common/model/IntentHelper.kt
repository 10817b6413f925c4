/*
 * Helpers that build an explicit Intent for a reified activity type and start it. Both launchers
 * call newIntent, apply the caller's init block, then start the activity, passing the bundle as
 * launch options when present. The Activity variant also supplies a request code for a result.
 */
package valnevik.com.common.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat

/**
 *  Must be inline function
 */
inline fun <reified T> Context.launchActivity(bundle: Bundle? = null, init: Intent.() -> Unit = {}) {
    // The init block runs before launch, so extras it sets reach the started activity.
    newIntent<T>(this).apply(init).let { intent ->
        bundle?.let { this.startActivity(intent, it) } ?: this.startActivity(intent)
    }
}

/**
 *  Must be inline function
 */
inline fun <reified T> newIntent(context: Context) : Intent {
    // Reified T is only available inline, which is what lets T::class.java resolve here.
    return Intent(context, T::class.java)
}

/**
 *  Must be inline function
 */
inline fun <reified T> Activity.launchActivity(requestCode: Int, bundle: Bundle? = null, init: Intent.() -> Unit = {}) {
    newIntent<T>(this).apply(init).run {
        // Without a bundle, null is passed as the options argument.
        bundle?.let { ActivityCompat.startActivityForResult(this@launchActivity, this, requestCode, it) } ?: ActivityCompat.startActivityForResult(this@launchActivity, this, requestCode, null)
    }
}
