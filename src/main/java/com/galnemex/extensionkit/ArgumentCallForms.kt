package com.galnemex.extensionkit

import java.util.Date

// The kit's extensions in the form that some callers use: the receiver passed as first argument.

fun getPriceString(price: Int): String = price.priceString

fun getPriceString(price: String): String = price.priceString

fun getDayOfMonth(date: Date): Int = date.dayOfMonth

fun equalDDMMYYYY(date: Date, other: Date): Boolean = date.equalDDMMYYYY(other)

fun toString(date: Date, format: String): String = date.toString(format)
