/*
 * Turns price strings into formatted prices by dropping plain spaces and reusing the Int
 * formatting, and parses strings into dates with a pattern in the default locale.
 */
package com.galnemex.extensionkit

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal val String.priceString
    get() = try {
        replace(oldValue = " ", newValue = "").toInt().priceString
    } catch (e: NumberFormatException) {
        "- \u20b8"
    }

internal fun String.toDate(format: String): Date {
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    return dateFormat.parse(this)
}
