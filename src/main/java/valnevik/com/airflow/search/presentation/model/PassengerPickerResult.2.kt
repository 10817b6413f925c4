package valnevik.com.airflow.search.presentation.model

import valnevik.com.airflow.search.presentation.viewmodel.PassengerPickerAction
import com.valnevik.R

/**
 * Pure reducer that returns a new state for each action and never changes its input. Accepted
 * changes clear message; refused ones keep the counts and set a string resource id.
 */
val passengerPickerReducer = { state: PassengerPickerResult, action: PassengerPickerAction ->
    when (action) {
        is PassengerPickerAction.Increment.Adult -> {
            // Adults, children and infants all check passengerCount against 9; at 9 the increment
            // is refused.
            if (state.passengerCount < 9) {
                state.copy(adultCount = state.adultCount + 1, message = null)
            } else {
                state.copy(message = R.string.invalid_pass_count)
            }
        }
        is PassengerPickerAction.Increment.Child -> {
            if (state.passengerCount < 9) {
                state.copy(childCount = state.childCount + 1, message = null)
            } else {
                state.copy(message = R.string.invalid_pass_count)
            }
        }
        is PassengerPickerAction.Increment.Infant -> {
            // Infants can only be added while adults outnumber them, so infantCount never passes
            // adultCount through this path.
            if (state.adultCount > state.infantCount) {
                if (state.passengerCount < 9) {
                    state.copy(infantCount = state.infantCount + 1, message = null)
                } else {
                    state.copy(message = R.string.invalid_pass_count)
                }
            } else {
                state.copy(message = R.string.invalid_inf_count)
            }
        }
        is PassengerPickerAction.Increment.Youth -> {
            // Youth is capped on youthCount alone, not on passengerCount.
            if (state.youthCount < 9) {
                state.copy(youthCount = state.youthCount + 1, message = null)
            } else {
                state.copy(message = R.string.invalid_youth_count)
            }
        }
        is PassengerPickerAction.Decrement.Adult -> {
            // At least one adult must remain.
            if (state.adultCount > 1) {
                state.copy(
                    adultCount = state.adultCount - 1,
                    infantCount = if (state.infantCount <= (state.adultCount - 1)) {
                        state.infantCount
                    } else {
                        state.infantCount - 1
                    },
                    message = null
                )
            } else {
                state.copy(message = R.string.invalid_min_one_adt)
            }
        }
        is PassengerPickerAction.Decrement.Child -> {
            // At zero this is a no-op that only clears the message.
            if (state.childCount >= 1) {
                state.copy(childCount = state.childCount - 1, message = null)
            } else {
                state.copy(message = null)
            }
        }
        is PassengerPickerAction.Decrement.Infant -> {
            if (state.infantCount >= 1) {
                state.copy(infantCount = state.infantCount - 1, message = null)
            } else {
                state.copy(message = null)
            }
        }
        is PassengerPickerAction.Decrement.Youth -> {
            // At least one youth must remain.
            if (state.youthCount > 1) {
                state.copy(youthCount = state.youthCount - 1, message = null)
            } else {
                state.copy(message = R.string.invalid_min_one_youth)
            }
        }
        is PassengerPickerAction.SelectCabinClass -> {
            // cabin class can only be changed on the first segment
            if (state.segmentPosition == 0) {
                state.copy(cabinClass = action.cabinClass, message = null)
            } else {
                state.copy(message = null)
            }
        }
        is PassengerPickerAction.SelectSegmentPosition -> {
            // Segment 0 guarantees at least one adult. Any other segment guarantees at least one
            // youth and resets cabin class to ECONOMY.
            if (action.segmentPosition == 0) {
                state.copy(
                    adultCount = if (state.adultCount == 0) state.adultCount.inc() else state.adultCount,
                    segmentPosition = action.segmentPosition,
                    message = null
                )
            } else {
                state.copy(
                    youthCount = if (state.youthCount == 0) state.youthCount.inc() else state.youthCount,
                    cabinClass = CabinClass.ECONOMY,
                    segmentPosition = action.segmentPosition,
                    message = null
                )
            }
        }
        is PassengerPickerAction.ShowMessage -> {
            state.copy(message = action.message)
        }
        is PassengerPickerAction.InitializeState -> {
            action.result
        }
        else -> {
            state
        }
    }
}
