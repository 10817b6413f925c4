/*
 * Loads low prices for the calendar and holds the chosen dates in LiveData. The request method
 * picks the round-trip or one-way use case and writes the result into lowPrices, while the getters
 * return these same mutable holders for observers.
 */
package valnevik.com.airflow.calendar.presentation.viewmodel

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesRequest
import airflow.low_prices.search_calendar.domain.usecase.ShowOneWaySearchLowPrices
import airflow.low_prices.search_calendar.domain.usecase.ShowRoundTripSearchLowPrices

import androidx.lifecycle.MutableLiveData

import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.launch

internal class LowPricesViewModelImpl(
    private val showOneWaySearchLowPrices: ShowOneWaySearchLowPrices,
    private val showRoundTripSearchLowPrices: ShowRoundTripSearchLowPrices
) : LowPricesViewModel() {

    private val lowPrices = MutableLiveData<HashMap<String, Int>>()
    private val selectionResult = MutableLiveData<Pair<Date, Date?>>()

    /**
     * Goes through the getter, so whatever observes getSelectionResult receives this pair.
     */
    override fun configureSelection(datePair: Pair<Date, Date?>) {
        getSelectionResult().value = datePair
    }

    override fun getLowPrices(): MutableLiveData<HashMap<String, Int>> {
        return lowPrices
    }

    override fun getSelectionResult(): MutableLiveData<Pair<Date, Date?>> {
        return selectionResult
    }

    override fun getLowPrices(searchLowPricesRequest: SearchLowPricesRequest) {
        launch {
            // A non-null arrivalDate, which mapToRequest sets when a return date is given, selects
            // the round-trip search, and null selects one way.
            if (searchLowPricesRequest.arrivalDate != null) {
                showRoundTripSearchLowPrices(searchLowPricesRequest) {
                    it.fold({
                        // On the first fold branch an empty map is posted, so observers get an
                        // update with no prices instead of keeping the previous map.
                        getLowPrices().value = HashMap()
                    }, { lowPriceMap ->
                        getLowPrices().value = lowPriceMap
                    })
                }
            } else {
                showOneWaySearchLowPrices(searchLowPricesRequest) {
                    it.fold({
                        getLowPrices().value = HashMap()
                    }, { lowPriceMap ->
                        getLowPrices().value = lowPriceMap
                    })
                }
            }
        }
    }
}
