package com.galnemex.views

import java.util.Date

/**
 * One row of a calendar list: itemType 1 is a month header, 2 a week starting at startDate.
 */
data class WeekItem(
    val itemType: Int,
    val month: Int,
    val year: Int,
    val startDate: Date? = null
)
