package com.galnemex.extensionkit

import android.content.Context
import com.valnevik.R

import androidx.appcompat.app.AlertDialog

/**
 * function shows a dialog with the given message and an OK button which invokes [completion] when pressed
 * */
internal fun Context.showOKAlert(message: String?, cancelable: Boolean = true, completion: (() -> Unit)? = null) {
    AlertDialog.Builder(this).apply {
        setMessage(message)
        // The OK button is always added. Without completion it only dismisses the dialog.
        setPositiveButton(R.string.ok) { _, _ ->
            completion?.invoke()
        }
        setCancelable(cancelable)
        create().show()
    }
}
