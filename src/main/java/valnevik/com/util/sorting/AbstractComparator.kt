/*
 * Base for the flight comparators; subclasses call isAscending to choose the sign of their result.
 */
package valnevik.com.util.sorting

import valnevik.com.avia.model.flight.FlightDataItem
import java.util.Comparator

abstract class AbstractComparator(val mSortType: Int) : Comparator<FlightDataItem> {

    // sort type 0 means ascending order
    fun isAscending(): Boolean {
        return mSortType == 0
    }
}
