/*
 * Formats whole numbers as prices, grouped by thousands and followed by a currency sign, with a
 * dash shown instead on a number format error.
 */
package com.galnemex.extensionkit

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

internal val Int.priceString get() = try {
    String.format("%s \u20b8", configureDecimalFormat(this).format(this))
} catch (e: NumberFormatException) {
    "- \u20b8"
}

internal fun configureDecimalFormat(value: Int): DecimalFormat {
    val customDecimalFormatSymbols = DecimalFormatSymbols().apply {
        groupingSeparator = if (value <= 9999 && value >= -9999) {
            '\u2009'
        } else {
            ' '
        }
    }
    return DecimalFormat("#,###", customDecimalFormatSymbols)
}

internal fun Char.getDigit(): Int = this - '0'
