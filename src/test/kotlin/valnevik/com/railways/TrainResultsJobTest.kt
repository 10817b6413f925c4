/*
 * Drives the two train results screens end to end against stub data. Each test starts the home
 * screen and starts a results activity with a route and date. It then launches the activity from
 * the intent the home screen recorded. The texts on screen are compared with what
 * stubs.server.StubData.trains returns for the same two station codes and date. The first test
 * also moves through the seven-day row to the next day and opens a train's route sheet, and the
 * second opens the route sheet from the older screen's list.
 */
package valnevik.com.railways

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.railways.model.search.RailwaysSearchParams
import valnevik.com.railways.ui.activity.search.RailwaysSearchResultsActivity
import valnevik.com.railways.ui.activity.search.data.TrainSearchParams
import valnevik.com.railways.ui.activity.search.presentation.NewRailwaysSearchResultActivity
import valnevik.com.railways.ui.fragment.RailwaysRouteDialogFragment
import valnevik.com.util.PreferencesUtil
import java.time.LocalDate

/** The trains of a route and date, with the ±3 days row and the route sheet (on both results screens). */
class TrainResultsJobTest : JobTest() {

    @Test
    fun theNewResultsScreenShowsTheTrainsTheirClassesTheNearbyDaysAndTheRoute() {
        val home = Jobs.startHome()
        // The search date is ten days ahead, so the three earlier days in the nearby-days row also
        // fall after today.
        val date = LocalDate.now().plusDays(10)
        NewRailwaysSearchResultActivity.start(home, TrainSearchParams(departureStationCode = "2700000",
            arrivalStationCode = "2700152", departureDate = date.toString()))
        // Robolectric only records the intent that start() sends, so the results activity is built
        // from that recorded intent, and this must follow the start call.
        val results = Jobs.launch(shadowOf(home).nextStartedActivity) as FragmentActivity
        RailJobs.firstTrain(results, R.id.trainsRecycler)
        RailJobs.layout(results.window.decorView)
        val texts = Jobs.texts(results)
        val trains = stubs.server.StubData.trains("2700000", "2700152", date)
        // The stub list must not be empty, since all{} over an empty list is true, and each stub
        // train's number must appear somewhere in the screen's joined texts.
        assertTrue(texts.toString(), trains.isNotEmpty() && trains.all { it.number in texts.joinToString() })
        assertTrue(texts.toString(), texts.containsAll(listOf("Купе", "Плацкартный")))
        // each train's time on the way, in hours and minutes
        val way = trains[0].minutes.let { "%dч %02dмин".format(it / 60, it % 60) }
        assertTrue(texts.toString(), texts.contains(results.getString(R.string.duration, way)))

        // the ±3 days row, the day searched with its cheapest free seat; a tap on the next day searches that day
        val days = Jobs.await("the nearby days") { results.findViewById<android.view.ViewGroup>(R.id.nearby_dates_container)!!.takeIf { it.childCount > 0 } }
        // Seven cells hold the searched day at index 3 with three days before and three after it,
        // so index 4 below is the next day.
        assertEquals(7, days.childCount)
        // Only cars with at least one free seat count. Each takes its class price from the train's
        // price map plus a twentieth of it by integer division, so 10000 becomes 10500, and the
        // minimum is taken over all trains.
        val cheapest = trains.flatMap { t -> t.cars.filter { it.second > 0 }.map { t.prices.getValue(it.first).let { p -> p + p / 20 } } }.minOrNull()
        // Non-digits are stripped from each text of the middle cell, so a shown "10 500 ₸"
        // compares as "10500".
        assertTrue(Jobs.texts(days.getChildAt(3)).toString(), Jobs.texts(days.getChildAt(3)).any { it.filter { c -> c.isDigit() } == cheapest.toString() })
        days.getChildAt(4).performClick()
        val next = date.plusDays(1)
        val nextTrains = stubs.server.StubData.trains("2700000", "2700152", next)
        val nextTexts = Jobs.await("the next day's trains") {
            RailJobs.layout(results.window.decorView)
            // The wait ends only when a text starts with the next day's day-of-month and a space
            // and every stub train of that day is listed, so the first day's results cannot
            // satisfy it.
            Jobs.texts(results).takeIf { t -> t.any { it.startsWith("${next.dayOfMonth} ") } && nextTrains.all { it.number in t.joinToString() } }
        }
        assertTrue(nextTexts.toString(), nextTexts.isNotEmpty())

        // the route sheet of the first train of that day
        results.findViewById<View>(R.id.trainsRecycler)!!.let { RailJobs.layout(it) }
        val list = results.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.trainsRecycler)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.show_route_iv)!!.performClick()
        val sheet = Jobs.await("the route sheet") {
            // singleOrNull gives null while no route dialog exists or more than one does, and the
            // dialog must also be showing before the wait ends.
            results.supportFragmentManager.fragments.filterIsInstance<RailwaysRouteDialogFragment>().singleOrNull()?.takeIf { it.dialog?.isShowing == true }
        }
        // The wait repeats until both the Russian departure and arrival names of the next day's
        // first train appear in the sheet.
        Jobs.await("the stops of ${nextTrains[0].number}") {
            Jobs.texts(sheet.dialog!!.window!!.decorView).takeIf { it.containsAll(listOf(nextTrains[0].from.ru, nextTrains[0].to.ru)) }
        }
    }

    @Test
    fun theFirstResultsScreenShowsATrainsRouteByItsJourney() {
        val home = Jobs.startHome()
        // Counting from twelve days ahead, the first day on which the stub data has trains between
        // the two stations is taken, so the list below has a first train to open.
        val date = generateSequence(LocalDate.now().plusDays(12)) { it.plusDays(1) }.first { stubs.server.StubData.trains("2700000", "2700152", it).isNotEmpty() }
        // The older screen takes the two station codes joined into one string, plus the two city
        // names and the date.
        val params = RailwaysSearchParams.Builder().withCities("27000002700152").withCityFrom("Алматы 2")
            .withCityTo("Астана Нурлы Жол").withDateTo(date.toString()).build()
        PreferencesUtil.saveRailwaysSearchParams(home, params)
        RailwaysSearchResultsActivity.start(home, params)
        val results = Jobs.launch(shadowOf(home).nextStartedActivity) as FragmentActivity
        RailJobs.firstTrain(results, R.id.railways_search_results_view).findViewById<View>(R.id.show_route_iv)!!.performClick()
        val sheet = Jobs.await("the route sheet") {
            results.supportFragmentManager.fragments.filterIsInstance<RailwaysRouteDialogFragment>().singleOrNull()?.takeIf { it.dialog?.isShowing == true }
        }
        // The first stub train of that day is the one the first list row is expected to show.
        val train = stubs.server.StubData.trains("2700000", "2700152", date).first()
        Jobs.await("the train's stations") { Jobs.texts(sheet.dialog!!.window!!.decorView).takeIf { it.containsAll(listOf(train.from.ru, train.to.ru)) } }
    }
}
