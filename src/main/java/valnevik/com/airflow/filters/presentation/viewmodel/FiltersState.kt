/*
 * Lists what FiltersViewModel posts through its LiveData: a rebuilt filter list with its offer
 * count, the final filter result on apply, and the data for opening the airline or time picker.
 */
package valnevik.com.airflow.filters.presentation.viewmodel

import valnevik.com.airflow.filters.presentation.model.FilteringResult
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class FiltersState {
    data class UpdateOfferCount(var offerCount: Int = 0) : FiltersState()
    data class ApplyFilters(val filteringResult: FilteringResult) : FiltersState()
    data class SubmitList(val items: List<DelegateAdapterItem>, val offerCount: Int) : FiltersState()
    data class OpenAirlinePicker(val airlines: List<String>, val selectedAirlines: List<String>) : FiltersState()
    /**
     * trip holds city names, origin then destination for each flight of the first offer, as built
     * by showTimePicker.
     */
    data class OpenTimePicker(val trip: List<String>, val selectedTimeList: List<String>) : FiltersState()
}
