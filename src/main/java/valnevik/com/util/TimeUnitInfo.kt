package valnevik.com.util

import java.util.concurrent.TimeUnit

/**
 * Used as a container for Java's TimeUnit & a name to associate with the unit of time.
 *
 * Created so we can create a named map of TimeUnits that can be searched
 * to filter lower units of time after a certain point.
 */
data class TimeUnitInfo(
    val unit: TimeUnit,
    val unitName: String
)
