package com.galnemex.extensionkit

import java.util.Date

// Function forms of the kit's properties, as most callers name them.

fun Int.getPriceString(): String = priceString

fun String.getPriceString(): String = priceString

fun Date.getDayOfMonth(): Int = dayOfMonth
