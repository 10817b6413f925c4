/*
 * Folds each filters action into the next FilteringResult. Each handled action returns a copy of
 * the previous state with only the fields it touches changed. Any other action returns the state
 * unchanged.
 */
@file:JvmName("FilteringResultKt")

package valnevik.com.airflow.filters.presentation.model

import valnevik.com.airflow.filters.presentation.viewmodel.FiltersAction

val filteringResultReducer: (FilteringResult, FiltersAction) -> FilteringResult =
    { previousState, action ->
        when (action) {
            is FiltersAction.InitScreen -> {
                // A null result in InitScreen keeps the previous state instead of clearing it.
                action.filteringResult ?: previousState
            }
            is FiltersAction.ResetFilter ->
                previousState.copy(
                    isDirectFlight = false,
                    isOnlyBaggage = false,
                    isRefundable = false,
                    airlines = listOf(),
                    timeList = listOf(),
                    priceRange = null
                )
            is FiltersAction.UpdateFeatureFilter -> {
                // Only the flag named by featureFilter changes. For example, ONLY_BAGGAGE with
                // isChecked false clears isOnlyBaggage and keeps the other two flags.
                when (action.featureFilter) {
                    FeatureFilter.DIRECT_FLIGHT -> {
                        previousState.copy(isDirectFlight = action.isChecked)
                    }
                    FeatureFilter.ONLY_BAGGAGE -> {
                        previousState.copy(isOnlyBaggage = action.isChecked)
                    }
                    FeatureFilter.REFUNDABLE -> {
                        previousState.copy(isRefundable = action.isChecked)
                    }
                }
            }
            is FiltersAction.UpdateAirlinesFilter -> {
                // An empty airline list stands for "all airlines"
                if (action.hasAllAirlines) {
                    previousState.copy(airlines = listOf())
                } else {
                    // Otherwise the given list replaces the previous selection rather than merging
                    // with it.
                    previousState.copy(airlines = action.airlines)
                }
            }
            is FiltersAction.UpdateTimeFilter -> {
                previousState.copy(timeList = action.timeList)
            }
            is FiltersAction.UpdatePriceFilter -> {
                // A null priceRange here clears the price filter, just as ResetFilter does.
                previousState.copy(priceRange = action.priceRange)
            }
            else -> previousState
        }
    }
