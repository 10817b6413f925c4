/*
 * Fragment helper that looks up the NavController and returns null instead of failing.
 */
package valnevik.com.kmm_payment.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.findNavControllerExt(): NavController? {
    // Any exception from the lookup, such as a fragment outside a nav host, becomes null, so
    // callers must null-check.
    return try {
        NavHostFragment.findNavController(this)
    } catch (e: Exception) {
        null
    }
}
