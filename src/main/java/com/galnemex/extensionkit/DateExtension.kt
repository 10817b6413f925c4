package com.galnemex.extensionkit

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong

fun Date.toString(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(this)

private fun Date.calendar(): Calendar = Calendar.getInstance().apply { time = this@calendar }

fun Date.addDay(days: Int): Date = calendar().apply { add(Calendar.DAY_OF_MONTH, days) }.time

val Date.dayOfMonth: Int get() = calendar().get(Calendar.DAY_OF_MONTH)

/**
 * Zero-based, as Calendar.MONTH: January is 0.
 */
fun Date.getMonthOfYear(): Int = calendar().get(Calendar.MONTH)

fun Date.getYearOfDate(): Int = calendar().get(Calendar.YEAR)

/**
 * Same calendar day, whatever the time of day.
 */
fun Date.equalDDMMYYYY(date: Date): Boolean =
    dayOfMonth == date.dayOfMonth && getMonthOfYear() == date.getMonthOfYear() &&
        getYearOfDate() == date.getYearOfDate()

/**
 * Days from this date to the given one, negative when it is earlier; rounded, so a day made 23 or
 * 25 hours long by a clock change still counts as one.
 */
fun Date.differenceInDays(date: Date): Long = ((date.time - time) / 86_400_000.0).roundToLong()
