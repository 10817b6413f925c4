/*
 * Holds a flight search saved on the device: the route, the outbound and return dates, the
 * passenger counts and the price class. The from function builds one out of AviaSearchParams.
 */
package valnevik.com.common.model

import valnevik.com.avia.model.search.AviaSearchParams
import com.valnevik.database.models.Location
import com.galnemex.extensionkit.toDate
import org.joda.time.DateTime

/**
 * Данные для посика перелета сохраненные локально.
 * */
data class SavedSearchState(
    val startLocation: Location?,
    val destinationLocation: Location?,
    val dateTo: DateTime?,
    val dateBack: DateTime?,
    val dateBackEnabled: Boolean = false,
    val adultCount: Int = 1,
    val childCount: Int = 0,
    val infantCount: Int = 0,
    val youthCount: Int = 0,
    val priceClass: Int = 0,
) {

    companion object {

        /**
         * The year-month-day pattern used to parse the dateTo and dateBack strings of
         * AviaSearchParams.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd"

        /**
         * Создание нового SavedSearchState из AviaSearchParams.
         * */
        @JvmStatic
        fun from(aviaSearchParams: AviaSearchParams): SavedSearchState {

            // Only the route, the dates and the return flag are copied, so the passenger counts
            // and priceClass keep their defaults: one adult, zero of every other type, class 0.
            // dateBackEnabled is true only when dateBack is non-null.
            return SavedSearchState(
                aviaSearchParams.sourceLocation,
                aviaSearchParams.destinationLocation,
                DateTime(aviaSearchParams.dateTo.toDate(DATE_FORMAT)),
                DateTime(aviaSearchParams.dateBack?.toDate(DATE_FORMAT)),
                aviaSearchParams.dateBack != null
            )
        }
    }
}
