/*
 * Converts a domain time-of-day entry into a DayTime, copying key and title and turning start and
 * end into DayTime.Time values.
 */
@file:JvmName("DayTimeKt")

package valnevik.com.kmm_cabinet.exchange.presentation.model

import exchange.domain.model.ExchangeData

val dayTimeMapper: (ExchangeData.TimeOfDay) -> DayTime = { timeOfDay ->
    DayTime(
        key = timeOfDay.key,
        title = timeOfDay.title,
        start = timeMapper(timeOfDay.start),
        end = timeMapper(timeOfDay.end)
    )
}

private val timeMapper: (ExchangeData.TimeOfDay.Time) -> DayTime.Time = { time -> DayTime.Time(time.hours, time.minutes) }
