/*
 * Holds a parcelable time-of-day option with a key, a title and start and end times, and Time
 * prints its hours and minutes as two-digit text.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import android.os.Parcelable
import exchange.domain.model.ExchangeData
import kotlinx.parcelize.Parcelize

@Parcelize
data class DayTime(
    val key: String,
    val title: String,
    val start: Time,
    val end: Time,
) : Parcelable {
    @Parcelize
    data class Time(
        private val rawHours: Int,
        private val rawMinutes: Int,
    ) : Parcelable {
        // Single-digit values are padded with a leading zero
        val hours
            get() = if (rawHours < 10) "0$rawHours" else rawHours

        val minutes
            get() = if (rawMinutes < 10) "0$rawMinutes" else rawMinutes

        /**
         * For example Time(9, 5) prints 09:05 and Time(14, 30) prints 14:30.
         */
        override fun toString(): String {
            return "${hours}:$minutes"
        }
    }

    companion object {
        /**
         * Returns the title of the first entry whose key matches, or null when none does.
         */
        fun getTitle(timesOfDays: List<ExchangeData.TimeOfDay>, key: String): String? {
            return timesOfDays.firstOrNull { it.key == key }?.title
        }
    }
}
