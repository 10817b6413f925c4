/*
 * Extension helpers that split a segment string into origin and destination, count passengers from
 * ancillaries and key a list by position.
 */
package airflow.details.ancillaries.extensions

import airflow.details.ancillaries.domain.model.Ancillary
import airflow.details.ancillaries.domain.model.CompleteSegment

/**
 * Origin is the text before the first ")(" in the first "|" piece, and destination is the text
 * after the last ")(" in the last piece, so "A)(B|C)(D" gives origin "A" and destination "D".
 */
fun String.configureSegment(): CompleteSegment {
    return CompleteSegment(
        originCity = this.split("|").first().split(")(").first(), destinationCity = this.split("|").last().split(")(").last()
    )
}

fun List<Ancillary>.getPassengersCount() : Int {
    val maxPassengerIndexAncillary = maxByOrNull {
        it.passengerIndex
    }

    // Indices are zero-based, so a highest index of 2 gives 3 passengers, and an empty list gives
    // 0.
    return maxPassengerIndexAncillary?.let { it.passengerIndex + 1 } ?: run { 0 }
}

/**
 * Each element is keyed by its position plus startIndex, so with startIndex 1, [x, y] becomes {1:
 * x, 2: y}.
 */
fun <IN> List<IN>.groupByIndex(startIndex: Int = 0) : Map<Int, IN> {
    val map = HashMap<Int, IN>()
    this.forEachIndexed { index, value ->
        map[index + startIndex] = value
    }

    return map
}
