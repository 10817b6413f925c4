/*
 * Checks PassengerPickerViewModel's counting rules by dispatching actions and reading
 * passengerPickerState.value after each one. result() pulls the PassengerPickerResult out of
 * whichever state carries it, so tests can assert on counts and errorMessage whatever action ran
 * last. The applied state is read separately with a cast.
 */
package valnevik.com.airflow.search.presentation.viewmodel

import android.app.Application
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import valnevik.com.airflow.search.presentation.model.CabinClass
import valnevik.com.airflow.search.presentation.model.PassengerPickerResult

// Plain Application: ValnevikApp and its Koin modules are not in the build yet.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassengerPickerViewModelTest {

    private val viewModel = PassengerPickerViewModel()

    /**
     * Any state not listed here, PassengersApplied included, fails the test with the state in the
     * message.
     */
    private fun result() = when (val state = viewModel.passengerPickerState.value) {
        is PassengerPickerState.Incremented -> state.result
        is PassengerPickerState.Decremented -> state.result
        is PassengerPickerState.StateInitialized -> state.result
        is PassengerPickerState.SegmentPositionChanged -> state.result
        is PassengerPickerState.CabinClassChanged -> state.result
        else -> error("unexpected state $state")
    }

    @Test
    fun passengersAndClassArePickedWithinTheLimits() {
        viewModel.dispatch(PassengerPickerAction.InitializeState(PassengerPickerResult(adultCount = 2)))
        viewModel.dispatch(PassengerPickerAction.Increment.Child)
        viewModel.dispatch(PassengerPickerAction.SelectCabinClass(CabinClass.BUSINESS))
        viewModel.dispatch(PassengerPickerAction.ApplyPassengers)

        val applied = (viewModel.passengerPickerState.value as PassengerPickerState.PassengersApplied).result
        assertEquals(2, applied.adultCount)
        assertEquals(1, applied.childCount)
        assertEquals(CabinClass.BUSINESS, applied.cabinClass)
        assertNull(applied.errorMessage)
    }

    @Test
    fun infantsNeverOutnumberAdultsAndNineIsTheCap() {
        // A default result starts with one adult, so the second infant is refused with
        // invalid_inf_count and the count stays at 1.
        viewModel.dispatch(PassengerPickerAction.InitializeState(PassengerPickerResult()))
        viewModel.dispatch(PassengerPickerAction.Increment.Infant)
        viewModel.dispatch(PassengerPickerAction.Increment.Infant)
        assertEquals(1, result().infantCount)
        assertEquals(R.string.invalid_inf_count, result().errorMessage)

        // One adult and one infant plus seven more adults make 9 passengers, the cap. A child on
        // top is refused with invalid_pass_count and childCount stays 0.
        repeat(7) { viewModel.dispatch(PassengerPickerAction.Increment.Adult) }
        assertEquals(9, result().passengerCount)
        viewModel.dispatch(PassengerPickerAction.Increment.Child)
        assertEquals(0, result().childCount)
        assertEquals(R.string.invalid_pass_count, result().errorMessage)
    }

    @Test
    fun removingAnAdultTakesAnInfantAlongAndOneAdultStays() {
        viewModel.dispatch(PassengerPickerAction.InitializeState(PassengerPickerResult(adultCount = 2, infantCount = 2)))
        // From 2 adults and 2 infants, removing an adult also removes an infant so infants stay at
        // most the adults, which gives 1 and 1.
        viewModel.dispatch(PassengerPickerAction.Decrement.Adult)
        assertEquals(1, result().adultCount)
        assertEquals(1, result().infantCount)

        // The last adult can't be removed. The count stays 1 and invalid_min_one_adt is set.
        viewModel.dispatch(PassengerPickerAction.Decrement.Adult)
        assertEquals(1, result().adultCount)
        assertEquals(R.string.invalid_min_one_adt, result().errorMessage)
    }

    @Test
    fun youthSegmentKeepsAtLeastOneYouthInEconomy() {
        viewModel.dispatch(PassengerPickerAction.InitializeState(PassengerPickerResult(cabinClass = CabinClass.BUSINESS)))
        // Segment position 1 sets one youth and forces economy. A later business choice is
        // ignored, and removing the only youth is refused.
        viewModel.dispatch(PassengerPickerAction.SelectSegmentPosition(1))
        assertEquals(1, result().youthCount)
        assertEquals(CabinClass.ECONOMY, result().cabinClass)

        viewModel.dispatch(PassengerPickerAction.SelectCabinClass(CabinClass.BUSINESS))
        assertEquals(CabinClass.ECONOMY, result().cabinClass)
        viewModel.dispatch(PassengerPickerAction.Decrement.Youth)
        assertEquals(R.string.invalid_min_one_youth, result().errorMessage)
    }
}
