package com.galnemex.extensionkit

import android.content.Context
import com.valnevik.R

import androidx.appcompat.app.AlertDialog

/**
 * function shows a dialog with the given message and an OK button which invokes [onOk] when pressed
 * */
internal fun showOKAlert(context: Context, message: String?, cancelable: Boolean = true, onOk: (() -> Unit)? = null) {
    AlertDialog.Builder(context).apply {
        setMessage(message)
        // The OK button is always added. Without onOk it only dismisses the dialog.
        setPositiveButton(R.string.ok) { _, _ ->
            onOk?.invoke()
        }
        setCancelable(cancelable)
        create().show()
    }
}
