/*
 * Helpers for toasts, hiding the soft keyboard, a connectivity check, and a permission check that
 * tells a first denial from a lasting one. That distinction rests on a flag kept per key in the
 * private "permissions" preferences.
 */
package com.galnemex.extensionkit

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.toast(message: String?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toastLong(message: String?) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/**
 * When no view has focus, a new unattached View is passed instead, so the call still has a view to
 * work with.
 */
fun Activity.hideKeyboard() = (currentFocus ?: View(this)).hideSoftKeyboard(this)

fun Fragment.hideKeyboard() {
    // Does nothing while the fragment has no view.
    view?.hideSoftKeyboard(context)
}

@Suppress("DEPRECATION")
fun Context.checkInternetAvailablity(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

/**
 * Calls onPermissionGranted when the permission is held. Otherwise onPermissionDenied, unless the
 * user has been asked before (remembered under permissionKey) and the system would no longer show
 * the request: then onPermissionDeniedWithDontAskAgain.
 */
fun Context.checkPermission(
    permissionKey: String,
    permission: String,
    onPermissionDenied: () -> Unit,
    onPermissionDeniedWithDontAskAgain: () -> Unit,
    onPermissionGranted: () -> Unit
) {
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
        onPermissionGranted()
        return
    }
    val preferences = getSharedPreferences("permissions", Context.MODE_PRIVATE)
    val askedBefore = preferences.getBoolean(permissionKey, false)
    // A plain Context can't ask for the rationale, so this counts as false there, and a second
    // denied check is always reported as don't-ask-again.
    val showsRationale = this is Activity && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    if (askedBefore && !showsRationale) {
        onPermissionDeniedWithDontAskAgain()
    } else {
        // The flag is set on the first denial, so the next denied check can tell whether the
        // system still shows the request.
        preferences.edit().putBoolean(permissionKey, true).apply()
        onPermissionDenied()
    }
}
