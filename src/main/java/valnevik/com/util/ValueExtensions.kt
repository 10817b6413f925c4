package valnevik.com.util

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * 1 for true and 0 for false, as the servers take flags.
 */
fun Boolean.int_(): Int = if (this) 1 else 0

/**
 * This many density-independent pixels in pixels of the device's screen.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The extras of an intent or the arguments of a fragment, from key-value pairs.
 */
fun extrasOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
