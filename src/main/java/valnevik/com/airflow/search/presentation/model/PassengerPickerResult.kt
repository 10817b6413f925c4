/*
 * Holds the passenger picker's state and applies user actions through a reducer that returns a new
 * copy each time. Segment 0 counts adults, children and infants with a cabin class; segment 1
 * counts youths only and uses economy. The reducer enforces the limits the is*Enabled getters
 * expose: at most nine adults, children and infants combined, no more infants than adults, at most
 * nine youths, and at least one adult or youth. When an action would break a limit, the counts
 * stay as they are and errorMessage gets a string resource id instead.
 */
package valnevik.com.airflow.search.presentation.model

import android.content.Context
import android.os.Parcelable

import valnevik.com.airflow.search.domain.model.SearchData

import com.valnevik.R

import kotlinx.parcelize.Parcelize
import valnevik.com.airflow.search.presentation.viewmodel.PassengerPickerAction

@Parcelize
data class PassengerPickerResult(
    var adultCount: Int = 1,
    var childCount: Int = 0,
    var infantCount: Int = 0,
    var youthCount: Int = 0,
    var cabinClass: CabinClass = CabinClass.ECONOMY,
    var segmentPosition: Int = 0,
    val errorMessage: Int? = null,
) : Parcelable {
    /**
     * passengerCount leaves out youthCount, so the nine-person cap applies only to segment 0
     * counts.
     */
    val isAdultIncrementEnabled get() = (passengerCount < 9)
    val isAdultDecrementEnabled get() = adultCount > 1
    val isChildIncrementEnabled get() = (passengerCount < 9)
    val isChildDecrementEnabled get() = childCount >= 1
    /**
     * Each infant needs an adult: with 2 adults and 2 infants this is false even when the total is
     * under 9.
     */
    val isInfantIncrementEnabled get() = (adultCount > infantCount) && passengerCount < 9
    val isInfantDecrementEnabled get() = infantCount >= 1
    val isYouthIncrementEnabled get() = youthCount < 9
    /**
     * Greater than 1 keeps at least one youth, matching the Decrement.Youth rule.
     */
    val isYouthDecrementEnabled get() = youthCount > 1
    val passengerCount get() = adultCount + childCount + infantCount

    /**
     * Segment 1 gives only the youth plural text; segment 0 joins the non-zero adult, child and
     * infant texts and the cabin label with commas, so zero children adds no child text; any other
     * position gives an empty string.
     */
    fun toString(context: Context): String =
        when (segmentPosition) {
            1 -> {
                context.resources.run {
                    getQuantityString(R.plurals.youth_amount_fmt, youthCount, youthCount)
                }
            }

            0 -> {
                mutableListOf<String>().apply {
                    with(context.resources) {
                        if (adultCount != 0) add(getQuantityString(R.plurals.adult_amount_fmt, adultCount, adultCount))
                        if (childCount != 0) add(getQuantityString(R.plurals.child_amount_fmt, childCount, childCount))
                        if (infantCount != 0) add(getQuantityString(R.plurals.infant_amount_fmt, infantCount, infantCount))
                        add(cabinClass.toString(context))
                    }
                }.joinToString(separator = ", ")
            }
            else -> ""
        }

    companion object {
        /**
         * Segment 1 is chosen whenever the saved search has any youths; errorMessage starts as
         * null.
         */
        fun create(searchData: SearchData): PassengerPickerResult = searchData.run {
            return PassengerPickerResult(
                adultCount,
                childCount,
                infantCount,
                youthCount,
                cabinClass,
                segmentPosition = if (youthCount > 0) 1 else 0
            )
        }
    }
}

val passengerPickerReducer = { state: PassengerPickerResult, action: PassengerPickerAction ->
    when (action) {
        is PassengerPickerAction.Increment.Adult -> {
            // The check runs before the increment, so 8 passengers become 9 and a further press
            // only sets the error.
            if (state.passengerCount < 9) {
                state.copy(adultCount = state.adultCount + 1, errorMessage = null)
            } else {
                state.copy(errorMessage = R.string.invalid_pass_count)
            }
        }
        is PassengerPickerAction.Increment.Child -> {
            if (state.passengerCount < 9) {
                state.copy(childCount = state.childCount + 1, errorMessage = null)
            } else {
                state.copy(errorMessage = R.string.invalid_pass_count)
            }
        }
        is PassengerPickerAction.Increment.Infant -> {
            // Adult coverage is checked before the total cap, so when both fail the infant error
            // wins.
            if (state.adultCount > state.infantCount) {
                if (state.passengerCount < 9) {
                    state.copy(infantCount = state.infantCount + 1, errorMessage = null)
                } else {
                    state.copy(errorMessage = R.string.invalid_pass_count)
                }
            } else {
                state.copy(errorMessage = R.string.invalid_inf_count)
            }
        }
        is PassengerPickerAction.Increment.Youth -> {
            if (state.youthCount < 9) {
                state.copy(youthCount = state.youthCount + 1, errorMessage = null)
            } else {
                state.copy(errorMessage = R.string.invalid_youth_count)
            }
        }
        is PassengerPickerAction.Decrement.Adult -> {
            if (state.adultCount > 1) {
                state.copy(
                    adultCount = state.adultCount - 1,
                    infantCount = if (state.infantCount <= (state.adultCount - 1)) {
                        state.infantCount
                    } else {
                        state.infantCount - 1
                    },
                    errorMessage = null
                )
            } else {
                state.copy(errorMessage = R.string.invalid_min_one_adt)
            }
        }
        is PassengerPickerAction.Decrement.Child -> {
            // At zero this is a silent no-op that only clears any earlier error, unlike the adult
            // and youth minimums.
            if (state.childCount >= 1) {
                state.copy(childCount = state.childCount - 1, errorMessage = null)
            } else {
                state.copy(errorMessage = null)
            }
        }
        is PassengerPickerAction.Decrement.Infant -> {
            if (state.infantCount >= 1) {
                state.copy(infantCount = state.infantCount - 1, errorMessage = null)
            } else {
                state.copy(errorMessage = null)
            }
        }
        is PassengerPickerAction.Decrement.Youth -> {
            if (state.youthCount > 1) {
                state.copy(youthCount = state.youthCount - 1, errorMessage = null)
            } else {
                state.copy(errorMessage = R.string.invalid_min_one_youth)
            }
        }
        is PassengerPickerAction.SelectCabinClass -> {
            // cabin class can only be changed on the first segment
            if (state.segmentPosition == 0) {
                state.copy(cabinClass = action.cabinClass, errorMessage = null)
            } else {
                state.copy(errorMessage = null)
            }
        }
        is PassengerPickerAction.SelectSegmentPosition -> {
            // Switching segments raises the target segment's count from 0 to 1 so its minimum-one
            // rule holds; counts of the other segment are kept.
            if (action.segmentPosition == 0) {
                state.copy(
                    adultCount = if (state.adultCount == 0) state.adultCount.inc() else state.adultCount,
                    segmentPosition = action.segmentPosition,
                    errorMessage = null
                )
            } else {
                state.copy(
                    youthCount = if (state.youthCount == 0) state.youthCount.inc() else state.youthCount,
                    cabinClass = CabinClass.ECONOMY,
                    segmentPosition = action.segmentPosition,
                    errorMessage = null
                )
            }
        }
        is PassengerPickerAction.ShowMessage -> {
            // Sets any message id without touching the counts.
            state.copy(errorMessage = action.message)
        }
        is PassengerPickerAction.InitializeState -> {
            // The whole state is replaced by the action's result, including its counts and error.
            action.result
        }
        else -> {
            // Any other action leaves the state unchanged.
            state
        }
    }
}
