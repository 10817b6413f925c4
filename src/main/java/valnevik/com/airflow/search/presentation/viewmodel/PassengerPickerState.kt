/*
 * Lists what PassengerPickerViewModel publishes through LiveData. Every variant except
 * OnMessageShown carries the PassengerPickerResult after the reducer has run, and the variant name
 * tells which action produced it.
 */
package valnevik.com.airflow.search.presentation.viewmodel

import valnevik.com.airflow.search.presentation.model.PassengerPickerResult

sealed class PassengerPickerState {
    data class StateInitialized(val result: PassengerPickerResult) : PassengerPickerState()
    data class Incremented(val result: PassengerPickerResult) : PassengerPickerState()
    data class Decremented(val result: PassengerPickerResult) : PassengerPickerState()
    data class SegmentPositionChanged(val result: PassengerPickerResult) : PassengerPickerState()
    data class CabinClassChanged(val result: PassengerPickerResult) : PassengerPickerState()
    /**
     * Carries only the Int from ShowMessage, with no PassengerPickerResult.
     */
    data class OnMessageShown(val message: Int) : PassengerPickerState()
    data class PassengersApplied(val result: PassengerPickerResult) : PassengerPickerState()
}
