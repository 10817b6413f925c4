package com.galnemex.views

import java.util.Date

/**
 * One row of the calendar: [itemType] 1 is the header of a month, 2 a week of it starting on
 * Monday [startDate].
 */
class WeekItem(val itemType: Int, val month: Int, val year: Int, val startDate: Date? = null)
