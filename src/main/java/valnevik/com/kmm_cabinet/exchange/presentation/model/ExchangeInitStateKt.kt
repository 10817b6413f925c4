/*
 * Reduces exchange-screen actions into a new ExchangeInitState: it stores loaded exchange data,
 * toggles passenger and flight selections, sets a voluntary or compulsory exchange with its
 * reason, and records a date and times of day per flight. Selections are lists of index strings.
 * The "select all" branches build them from the indices held in exchangeData, and the single-item
 * branches add or remove one such string. Because "select all" reads exchangeData,
 * SaveExchangeData must be handled first or the selection comes out empty. Any action or key the
 * reducer does not handle returns the state unchanged.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import valnevik.com.kmm_cabinet.common.presentation.model.ServiceSectionItemParameter
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.OrderExchangeAction
import refund.domain.model.SectionKey

/**
 * Handled actions return state.copy with the changed fields, so callers should keep the returned
 * value as the current state.
 */
val exchangeInitStateReducer: (ExchangeInitState, OrderExchangeAction) -> ExchangeInitState = { state, action ->
    when (action) {
        is OrderExchangeAction.SaveExchangeData -> {
            // Only the data is replaced. Existing passenger, flight and reason selections are kept
            // even if they name indices missing from the new data.
            state.copy(
                exchangeData = action.exchangeData
            )
        }
        is OrderExchangeAction.UpdateParameters -> {
            // All sets or clears a whole section, Multiple toggles one value and Single picks one
            // value; any other parameter type leaves the state as is.
            when (action.serviceSectionItemParameter) {
                is ServiceSectionItemParameter.All -> {
                    when (action.serviceSectionItemParameter.key) {
                        SectionKey.TICKETS -> {
                            // Selecting all collects the index of every passenger not marked
                            // disabled. For example, indices 0, 1 and 2 with 1 disabled give ["0",
                            // "2"]. A null exchangeData or passenger list gives an empty
                            // selection.
                            if (action.serviceSectionItemParameter.isSelected) {
                                val selected = mutableListOf<String>()
                                state.exchangeData
                                    ?.passengers
                                    ?.forEach { passenger ->
                                        if (!passenger.isDisabled) {
                                            selected.add(
                                                passenger.index.toString()
                                            )
                                        }
                                    }
                                state.copy(passengers = selected)
                            } else {
                                // Deselecting all clears the whole selection, including passengers
                                // that were added one by one.
                                state.copy(passengers = listOf())
                            }
                        }
                        SectionKey.FLIGHTS -> {
                            // Flights follow the same rule as tickets: only flights that are not
                            // disabled are selected, and missing data gives an empty list.
                            if (action.serviceSectionItemParameter.isSelected) {
                                val selectedFlights = mutableListOf<String>()
                                state.exchangeData
                                    ?.flights
                                    ?.forEach { flight ->
                                        if (!flight.isDisabled) {
                                            selectedFlights.add(
                                                flight.index.toString()
                                            )
                                        }
                                    }
                                state.copy(flights = selectedFlights)
                            } else {
                                state.copy(flights = listOf())
                            }
                        }
                        else -> state
                    }
                }
                is ServiceSectionItemParameter.Multiple -> {
                    when (action.serviceSectionItemParameter.key) {
                        SectionKey.TICKETS -> {
                            // The reducer works on a new mutable list built from the current one,
                            // so the previous state's list is not modified.
                            val newSelectedPassengers = state.passengers.toMutableList()
                            if (action.serviceSectionItemParameter.isSelected) {
                                // The contains check stops a value from being added twice, so
                                // selecting the same passenger again still leaves one entry.
                                if (!newSelectedPassengers.contains(action.serviceSectionItemParameter.value)) {
                                    newSelectedPassengers.add(action.serviceSectionItemParameter.value)
                                }
                            } else {
                                // Removing a value that is not present changes nothing, so
                                // deselecting an unselected passenger leaves the list as it was.
                                if (newSelectedPassengers.contains(action.serviceSectionItemParameter.value)) {
                                    newSelectedPassengers.remove(action.serviceSectionItemParameter.value)
                                }
                            }
                            state.copy(passengers = newSelectedPassengers)
                        }
                        SectionKey.FLIGHTS -> {
                            // Flights use the same rule on a copied list: a value is added only if
                            // absent and removed only if present.
                            val newSelectedFlights = state.flights.toMutableList()
                            if (action.serviceSectionItemParameter.isSelected) {
                                if (!newSelectedFlights.contains(action.serviceSectionItemParameter.value)) {
                                    newSelectedFlights.add(action.serviceSectionItemParameter.value)
                                }
                            } else {
                                if (newSelectedFlights.contains(action.serviceSectionItemParameter.value)) {
                                    newSelectedFlights.remove(action.serviceSectionItemParameter.value)
                                }
                            }
                            state.copy(flights = newSelectedFlights)
                        }
                        else -> state
                    }
                }
                is ServiceSectionItemParameter.Single -> {
                    when (action.serviceSectionItemParameter.key) {
                        SectionKey.TYPE -> {
                            // Only the exact string "voluntary" sets the voluntary flag and drops
                            // any reason. Every other value is treated as compulsory.
                            when (action.serviceSectionItemParameter.value) {
                                "voluntary" -> {
                                    state.copy(isVoluntary = true, reason = null)
                                }
                                else -> {
                                    // A compulsory exchange preselects the key of the first reason
                                    // in exchangeData. The key is null when the data or its
                                    // reasons are missing or empty.
                                    state.copy(
                                        isVoluntary = false,
                                        reason = state.exchangeData
                                            ?.reasons
                                            ?.firstOrNull()
                                            ?.key
                                    )
                                }
                            }
                        }
                        SectionKey.COMPULSORY_REASON -> {
                            // The chosen reason key is stored as given. It is not checked against
                            // the reasons in exchangeData or against the voluntary flag.
                            state.copy(reason = action.serviceSectionItemParameter.value)
                        }
                        else -> state
                    }
                }
                else -> state
            }
        }
        is OrderExchangeAction.UpdateDate -> {
            val newSelectedDates = state.selectedDates
            // The date is stored under the action's flight index and replaces any earlier date for
            // that flight.
            newSelectedDates[action.flightIndex] = action.date
            state.copy(selectedDates = newSelectedDates)
        }
        is OrderExchangeAction.UpdateDayTimes -> {
            val newSelectedTimes = state.selectedTimeOfDays
            // The time-of-day choice is stored under the action's flight index in the same way.
            newSelectedTimes[action.flightIndex] = action.dayTimes
            state.copy(selectedTimeOfDays = newSelectedTimes)
        }
        else -> state
    }
}
