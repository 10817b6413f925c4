/*
 * Keeps the picker's current PassengerPickerResult and turns each dispatched action into exactly
 * one PassengerPickerState on LiveData. dispatch first replaces the stored result with the
 * reducer's output and then picks the state variant by action type, so every emitted result is the
 * already-reduced one.
 */
package valnevik.com.airflow.search.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import valnevik.com.airflow.search.presentation.model.PassengerPickerResult
import valnevik.com.airflow.search.presentation.model.passengerPickerReducer

class PassengerPickerViewModel : ViewModel() {

    private val _passengerPickerState = MutableLiveData<PassengerPickerState>()
    val passengerPickerState: LiveData<PassengerPickerState>
        get() = _passengerPickerState

    /**
     * Starts from the PassengerPickerResult() defaults and lasts as long as the ViewModel, so it
     * survives configuration changes.
     */
    private var passengerPickerResult = PassengerPickerResult()

    fun dispatch(action: PassengerPickerAction) {
        // The reducer must run before the when, because the branches read this updated field.
        // ShowMessage also passes through it.
        passengerPickerResult = passengerPickerReducer(passengerPickerResult, action)
        when (action) {
            is PassengerPickerAction.InitializeState -> {
                setValue(PassengerPickerState.StateInitialized(passengerPickerResult))
            }
            is PassengerPickerAction.SelectCabinClass -> {
                setValue(PassengerPickerState.CabinClassChanged(passengerPickerResult))
            }
            is PassengerPickerAction.SelectSegmentPosition -> {
                setValue(PassengerPickerState.SegmentPositionChanged(passengerPickerResult))
            }
            is PassengerPickerAction.Increment -> {
                setValue(PassengerPickerState.Incremented(passengerPickerResult))
            }
            is PassengerPickerAction.Decrement -> {
                setValue(PassengerPickerState.Decremented(passengerPickerResult))
            }
            is PassengerPickerAction.ShowMessage -> {
                setValue(PassengerPickerState.OnMessageShown(action.message))
            }
            is PassengerPickerAction.ApplyPassengers -> {
                setValue(PassengerPickerState.PassengersApplied(passengerPickerResult))
            }
        }
    }

    private fun setValue(state: PassengerPickerState) {
        // LiveData's value setter requires the main thread, so dispatch must be called from it.
        _passengerPickerState.value = state
    }
}
