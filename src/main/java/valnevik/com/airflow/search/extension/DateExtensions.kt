/*
 * True when the receiver is before the argument and not on the same day by equalDDMMYYYY.
 */
package valnevik.com.airflow.search.extension

import com.galnemex.extensionkit.equalDDMMYYYY

import java.util.Date

fun Date.isBeforeWithoutTimePortion(date: Date) = !this.equalDDMMYYYY(date) && this.before(date)
