package valnevik.com.util

import android.content.Context
import valnevik.com.avia.model.booking.seats.RowDetail
import valnevik.com.widgets.seatmap.SeatButton

/**
 * Builds the seat view for one cell of the seat map.
 */
class SeatHelper {
    companion object {
        /** seatAvailability values of seats that can't be taken; the last one marks padding cells. */
        val UNAVAILABLE_SEAT = arrayOf("OCCUPIED", "BLOCKED", "UNAVAILABLE")

        private const val NO_SEAT = 0
        private const val UNAVAILABLE = 1

        /**
         * A missing seat gives an empty slot, an occupied or unseatable one a greyed seat, any
         * other a tappable seat labelled with its row and letter.
         */
        fun createSeatForRow(context: Context, rowDetail: RowDetail, rowNumber: Int): SeatButton {
            if (!rowDetail.doesSeatExist()) return SeatButton(context, NO_SEAT)
            if (rowDetail.seatAvailability in UNAVAILABLE_SEAT) return SeatButton(context, UNAVAILABLE)
            if (!rowDetail.isSeatable) return SeatButton(context, UNAVAILABLE)
            return SeatButton(context).apply { initPlace(rowDetail, rowNumber) }
        }
    }
}
