/*
 * Lists each input the filters screen sends to FiltersViewModel.dispatch: the starting filter
 * result with its offers, edits to the feature, airline, time and price filters, picker requests,
 * apply and reset.
 */
package valnevik.com.airflow.filters.presentation.viewmodel

import airflow.search.domain.model.Offer
import valnevik.com.airflow.filters.presentation.model.FeatureFilter
import valnevik.com.airflow.filters.presentation.model.FilteringResult

sealed class FiltersAction {
    data class InitScreen(val filteringResult: FilteringResult?, val offers: List<Offer>) : FiltersAction()
    data class UpdateFeatureFilter(val featureFilter: FeatureFilter, val isChecked: Boolean) : FiltersAction()
    data class UpdateAirlinesFilter(val airlines: List<String>, val hasAllAirlines: Boolean) : FiltersAction()
    data class UpdateTimeFilter(val timeList: List<String>) : FiltersAction()
    data class UpdatePriceFilter(val priceRange: Pair<Int, Int>) : FiltersAction()
    /**
     * These objects carry no data and only trigger a picker, the apply step or a reset.
     */
    object ShowTimePicker : FiltersAction()
    object ShowAirlines : FiltersAction()
    object ApplyFilters : FiltersAction()
    object ResetFilter : FiltersAction()
}
