/*
 * Defines every input that PassengerPickerViewModel.dispatch accepts. Each action is passed
 * through passengerPickerReducer and then mapped to one PassengerPickerState variant.
 */
package valnevik.com.airflow.search.presentation.viewmodel

import valnevik.com.airflow.search.presentation.model.CabinClass
import valnevik.com.airflow.search.presentation.model.PassengerPickerResult

sealed class PassengerPickerAction {

    /**
     * Increment and Decrement each group one singleton per passenger category. This lets dispatch
     * handle all four categories with a single `is` check on the parent.
     */
    sealed class Increment : PassengerPickerAction() {
        object Adult : Increment()
        object Child : Increment()
        object Infant : Increment()
        object Youth : Increment()
    }

    sealed class Decrement : PassengerPickerAction() {
        object Adult : Decrement()
        object Child : Decrement()
        object Infant : Decrement()
        object Youth : Decrement()
    }

    /**
     * Carries a whole PassengerPickerResult, while the other data actions carry a single value.
     */
    data class InitializeState(val result: PassengerPickerResult) : PassengerPickerAction()
    data class SelectCabinClass(val cabinClass: CabinClass) : PassengerPickerAction()
    data class SelectSegmentPosition(val segmentPosition: Int) : PassengerPickerAction()
    data class ShowMessage(val message: Int) : PassengerPickerAction()
    object ApplyPassengers : PassengerPickerAction()
}
