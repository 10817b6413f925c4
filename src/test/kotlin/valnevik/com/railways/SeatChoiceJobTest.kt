/*
 * Drives seat selection for round trips from the results screen. roundTrip saves the search
 * parameters and starts the results for the way there, RailJobs.chooseSeat takes a wagon and seat,
 * and RailJobs.next follows the screen that choice opens. The way back opens as a second results
 * screen, and the booking screen's parameters must carry both legs' seats. Tests that need
 * particular clicks pass chooseSeat a lambda that gets the free seats and returns a seat number.
 * Trains and car counts come from StubData for the same stations and dates, so the expectations
 * match what the screens show.
 */
package valnevik.com.railways

import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import android.app.Activity
import android.view.View
import kotlin.math.abs
import org.robolectric.Shadows.shadowOf
import stubs.server.StubData
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.railways.model.RailwaysBookingParams
import valnevik.com.railways.model.search.RailwaysSearchParams
import valnevik.com.railways.ui.activity.booking.RailBookingActivity
import valnevik.com.railways.ui.activity.search.RailwaysSearchResultsActivity
import valnevik.com.util.PreferencesUtil
import valnevik.com.widgets.railways.PlaceButton
import java.time.LocalDate

/** A wagon and seat there, then the return leg's, on to the booking. */
class SeatChoiceJobTest : JobTest() {

    /** The round trip's results for the stations' first trains [there] and back three days later, as the search form starts them. */
    private fun roundTrip(there: LocalDate): Activity {
        val home = Jobs.startHome()
        // the search form's parameters (stored as it stores them) for a round trip
        val params = RailwaysSearchParams.Builder().withCities("27000002700152").withCityFrom("Алматы 2")
            .withCityTo("Астана Нурлы Жол").withDateTo(there.toString()).withDateBack(there.plusDays(3).toString()).build()
        // The parameters are saved to preferences as well as passed in, the way the search form
        // stores them, before the results screen starts.
        PreferencesUtil.saveRailwaysSearchParams(home, params)
        RailwaysSearchResultsActivity.start(home, params)
        val results = Jobs.launch(shadowOf(home).nextStartedActivity)
        RailJobs.firstTrain(results, R.id.railways_search_results_view)
        return results
    }

    @Test
    fun aSeatThereAndOneBackLeadToTheBookingOfBoth() {
        val there = LocalDate.now().plusDays(6)
        val back = there.plusDays(3)
        val results = roundTrip(there)
        // The expected first train comes from StubData for the same stations and date, so its
        // number must appear in the results' text.
        val firstTrain = StubData.trains("2700000", "2700152", there).first()
        assertTrue(Jobs.texts(results).joinToString(), firstTrain.number in Jobs.texts(results).joinToString())

        // chooseSeat returns the wagon screen together with the seat taken there.
        val (wagonsThere, seatThere) = RailJobs.chooseSeat(results, R.id.railways_search_results_view, "Купе")
        // the return leg's trains follow
        val returnResults = Jobs.launch(RailJobs.next(wagonsThere))
        assertEquals(RailwaysSearchResultsActivity::class.java, returnResults.javaClass)
        RailJobs.firstTrain(returnResults, R.id.railways_search_results_view)
        // The return leg swaps the stations and runs three days later, matching roundTrip.
        val returnTrain = StubData.trains("2700152", "2700000", back).first()
        assertTrue(Jobs.texts(returnResults).joinToString(), returnTrain.number in Jobs.texts(returnResults).joinToString())

        val (wagonsBack, seatBack) = RailJobs.chooseSeat(returnResults, R.id.railways_search_results_view, "Плацкартный")
        val booking = RailJobs.next(wagonsBack)
        assertEquals(RailBookingActivity::class.java.name, booking.component!!.className)
        val booked = booking.getParcelableExtra<RailwaysBookingParams>("booking_params")!!
        // Each leg's seat lands in its own list of the booking parameters, one seat per list.
        assertEquals(listOf(seatThere), booked.selectedPlaces)
        assertEquals(listOf(seatBack), booked.roundtripSelectedPlaces)
        assertTrue(booked.isRoundtrip)
    }

    @Test
    fun seatsGoSideBySideAndTheReturnLegTakesAsManyAsTheWayThere() {
        val results = roundTrip(LocalDate.now().plusDays(8))
        val (there, _) = RailJobs.chooseSeat(results, R.id.railways_search_results_view, "Купе")
        val back = Jobs.launch(RailJobs.next(there))
        val (wagons, _) = RailJobs.chooseSeat(back, R.id.railways_search_results_view, "Купе") { free ->
            // a second seat far from the first is refused; a neighbour is taken
            val first = free.first { a -> free.any { b -> b !== a && abs(b.placeNumber - a.placeNumber) < 3 } }
            first.performClick()
            // A seat three or more numbers from the first is refused with the must-be-sequent
            // toast.
            free.first { abs(it.placeNumber - first.placeNumber) >= 3 }.performClick()
            assertEquals(back.getString(R.string.places_handler_must_be_sequent), ShadowToast.getTextOfLatestToast())
            free.first { it !== first && abs(it.placeNumber - first.placeNumber) < 3 }.performClick()
            // The lambda's value is the first seat's number.
            first.placeNumber
        }
        // two places back for one there: refused, and no booking opens
        RailJobs.awaitToast(back.getString(R.string.roundtrip_places_not_equal))
        // generateSequence drains each started intent until none is left, and none of them may be
        // the booking screen.
        assertTrue(generateSequence { shadowOf(wagons).nextStartedActivity }.none { it.component?.className == RailBookingActivity::class.java.name })
    }

    @Test
    fun afterASeatInOneCarASeatInTheNextCarIsTaken() {
        // a day whose first train has two coupé cars
        val there = generateSequence(LocalDate.now().plusDays(10)) { it.plusDays(1) }
            .first { day -> StubData.trains("2700000", "2700152", day).first().cars.first { it.first == "Купе" }.second > 18 }
        RailJobs.chooseSeat(roundTrip(there), R.id.railways_search_results_view, "Купе") { free ->
            val sheet = free.first().rootView
            free.first().performClick()
            sheet.findViewById<View>(R.id.next_wagon)!!.performClick()
            // After moving to the next car, the first enabled seat in the sheet is taken, and it
            // must be selected even though the previous car already holds a seat.
            val seat = RailJobs.all(sheet).filterIsInstance<PlaceButton>().first { it.isEnabled }
            seat.performClick()
            assertTrue(seat.isSelected)
            // The returned number is the seat in that second car.
            seat.placeNumber
        }
    }
}
