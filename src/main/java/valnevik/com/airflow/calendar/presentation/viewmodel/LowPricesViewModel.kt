/*
 * Sets out the calendar screen's view-model contract: observable prices keyed by string, an
 * observable departure date with an optional return date, and methods that start a price load or
 * set the selection.
 */
package valnevik.com.airflow.calendar.presentation.viewmodel

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesRequest

import androidx.lifecycle.LiveData

import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import java.util.Date

internal abstract class LowPricesViewModel : SuspendableViewModel() {
    internal abstract fun getLowPrices(): LiveData<HashMap<String, Int>>
    internal abstract fun getSelectionResult(): LiveData<Pair<Date, Date?>>
    internal abstract fun getLowPrices(searchLowPricesRequest: SearchLowPricesRequest)
    internal abstract fun configureSelection(datePair: Pair<Date, Date?>)
}
