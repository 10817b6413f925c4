/*
 * Turns a calendar price map into a seven-day price window around the selected dates, for one-way
 * or round-trip searches. Each window date is the selected date shifted by -3 to +3 days and
 * reformatted from yyyyMMdd to yyyy-MM-dd, and that string is the map key. Missing keys and null
 * prices become 0.
 */
package airflow.calendar.domain.model

import airflow.calendar.data.entity.CalendarPrice
import airflow.search.domain.model.TravelData
import com.soywiz.klock.days
import extension.parseToDate

val oneWayMinPriceMapper: (TravelData.DateInfo, HashMap<String, CalendarPrice?>) -> List<MinPriceData.OneWayMinPrice> = { selectedDate, responseMap ->
    val dateList = mutableListOf<String>().also { dateList ->
        (-3..3).forEach { i ->
            dateList.add(selectedDate.toString().parseToDate("yyyyMMdd").plus(i.days).format("yyyy-MM-dd"))
        }
    }

    dateList.map { date ->
        val price = if (responseMap.containsKey(date)) responseMap[date]?.price?.toInt() ?: 0 else 0
        // There are always seven entries. Sorting the yyyy-MM-dd strings orders them by date.
        MinPriceData.OneWayMinPrice(date, price)
    }.sortedBy { it.date }
}

/**
 * Builds a 7x7 grid with keys of the form departure:return. The 49 lookups give seven entries,
 * each mapping seven return dates to a price.
 */
val roundTripPriceMapper: (Pair<TravelData.DateInfo, TravelData.DateInfo>, HashMap<String, CalendarPrice?>) -> List<MinPriceData.RoundTripMinPrice> =
    { selectedDates, calendarPriceMap ->
        val list = mutableListOf<MinPriceData.RoundTripMinPrice>()

        val firstDateList = mutableListOf<String>().also { dateList ->
            (-3..3).forEach { i ->
                dateList.add(selectedDates.first.toString().parseToDate("yyyyMMdd").plus(i.days).format("yyyy-MM-dd"))
            }
        }
        val secondDateList = mutableListOf<String>().also { dateList ->
            (-3..3).forEach { i ->
                dateList.add(selectedDates.second.toString().parseToDate("yyyyMMdd").plus(i.days).format("yyyy-MM-dd"))
            }
        }

        firstDateList.forEach { firstDate ->
            secondDateList.forEach { secondDate ->
                val keyWithoutPlus = "${firstDate}:${secondDate}"

                // The first return date for a departure creates its entry, and later return dates
                // are added to that entry's map.
                if (list.any { it.date == firstDate }.not()) {
                    val minPrice = calendarPriceMap[keyWithoutPlus]?.price?.toInt() ?: 0
                    list.add(MinPriceData.RoundTripMinPrice(firstDate, mutableMapOf(secondDate to minPrice)))
                } else {
                    val item = list.firstOrNull { it.date == firstDate }
                    item?.returnDatePrices?.put(secondDate, calendarPriceMap[keyWithoutPlus]?.price?.toInt() ?: 0)
                }
            }
        }

        list.sortedBy { it.date }
    }
