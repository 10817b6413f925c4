/*
 * Builds AlertDialogs on the given context and shows them at once, except getCustomAlert, which
 * returns its dialog unshown. In the OK-only helpers the OK action is optional. In the
 * OK-and-cancel helpers it is required, and the cancel button has no listener, so it only
 * dismisses the dialog.
 */
package valnevik.com.airflow.utils

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Alerts shown across the app: a message with OK, OK and cancel, or a custom view.
 */
object AlertManager {

    /**
     * With cancelable false, back press and outside touches don't close the alert, so only OK
     * dismisses it.
     */
    fun showOKAlert(
        context: Context,
        message: String,
        cancelable: Boolean = true,
        okAction: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> okAction?.invoke() }
            .show()
    }

    /**
     * Cancelable stays at the builder's default here.
     */
    fun showOKAlertWithTitle(
        context: Context,
        title: String,
        message: String,
        okAction: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> okAction?.invoke() }
            .show()
    }

    fun showOkCancelAlert(context: Context, message: String, okAction: () -> Unit) {
        // Delegates with the platform's own OK and Cancel strings as the button titles.
        showOkCancelAlertWithButtonTitles(
            context, message, okAction, android.R.string.ok, android.R.string.cancel
        )
    }

    fun showOkCancelAlertWithButtonTitles(
        context: Context,
        message: String,
        okAction: () -> Unit,
        @StringRes okButtonTitle: Int,
        @StringRes cancelButtonTitle: Int
    ) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(okButtonTitle) { _, _ -> okAction() }
            .setNegativeButton(cancelButtonTitle, null)
            .show()
    }

    /**
     * Built but not shown, so the caller wires the view's buttons and calls show().
     */
    fun getCustomAlert(context: Context, view: View): AlertDialog =
        AlertDialog.Builder(context).setView(view).create()
}
