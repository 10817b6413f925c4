/*
 * Checks the guards the train search rests on through the real screens: the form refuses to search
 * with no stations, the station picker's list changes with the query and with the other end
 * already chosen, and a search the server rejects leaves an empty list. Inside the picker test the
 * order matters, because the first pick is what later pickers show as recent. Each screen is
 * launched from an intent built off the home screen, and the assertions read the texts it shows.
 */
package valnevik.com.railways

import android.view.View
import android.widget.EditText
import com.valnevik.R
import com.valnevik.database.models.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.common.ui.activity.args.SelectLocationActivityArgs
import valnevik.com.railways.ui.activity.search.data.TrainSearchParams
import valnevik.com.railways.ui.activity.search.presentation.NewRailwaysSearchResultActivity
import java.time.LocalDate

/** The rules the train search rests on: the form's checks, the station picker's lists and a failed search. */
class RailSearchRulesTest : JobTest() {

    @Test
    fun searchingWithoutStationsAsksForTheDepartureFirst() {
        val home = Jobs.startHome()
        // The railways tile starts the search form, which is then read back as home's next started
        // activity.
        home.findViewById<View>(R.id.railways_tickets)!!.performClick()
        val search = Jobs.launch(shadowOf(home).nextStartedActivity)
        search.findViewById<View>(R.id.start_search_lt)!!.performClick()

        // With no stations set, the latest alert's message must be the
        // search_fragment_wrong_city_arrival string.
        assertEquals(search.getString(R.string.search_fragment_wrong_city_arrival), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun thePickerShowsRecentStationsOnAnEmptyQuerySearchesFromTwoLettersAndLeavesOutTheOtherEnd() {
        val home = Jobs.startHome()
        val almaty = Location("Алматы 2", country = "Казахстан", code = "2700000")
        // a first pick is remembered as a recent station
        val first = Jobs.launch(SelectLocationActivityArgs("source", null, null, true, false).getIntent(home))
        // Two letters already search, so Алматы 2 appears and is picked, which stores it as
        // recent.
        first.findViewById<EditText>(R.id.input_search)!!.setText("Ал")
        RailJobs.awaitText({ first.window.decorView }, "Алматы 2")
        RailJobs.click(first.window.decorView, "Алматы 2")

        val picker = Jobs.launch(SelectLocationActivityArgs("destination", null, null, true, false).getIntent(home))
        RailJobs.layout(picker.window.decorView)
        // With an empty query the destination picker lists the station picked above.
        assertTrue(Jobs.texts(picker).toString(), Jobs.texts(picker).contains("Алматы 2"))
        // one letter searches nothing
        picker.findViewById<EditText>(R.id.input_search)!!.setText("А")
        Jobs.idle(30)
        // After a one-letter query the stations header never shows, so no search was run.
        assertFalse(Jobs.texts(picker).contains(picker.getString(R.string.select_location_stations)))

        // as the destination picker with Almaty 2 as the source, it leaves Almaty 2 out
        val other = Jobs.launch(SelectLocationActivityArgs("destination", almaty, null, true, false).getIntent(home))
        RailJobs.layout(other.window.decorView)
        assertFalse(Jobs.texts(other).contains("Алматы 2"))
        other.findViewById<EditText>(R.id.input_search)!!.setText("Алм")
        RailJobs.awaitText({ other.window.decorView }, "Алматы 1")
        val found = Jobs.texts(other)
        // A three-letter query finds Алматы 1 yet still leaves out the station already chosen as
        // source.
        assertTrue(found.toString(), found.contains("Алматы 1") && !found.contains("Алматы 2"))
    }

    @Test
    fun aSearchFromAnUnknownStationEndsInTheServersErrorWithNoTrains() {
        val home = Jobs.startHome()
        // The results screen is started directly with a departure code the server does not know.
        NewRailwaysSearchResultActivity.start(home, TrainSearchParams(departureStationCode = "9999999",
            arrivalStationCode = "2700152", departureDate = LocalDate.now().plusDays(3).toString()))
        val results = Jobs.launch(shadowOf(home).nextStartedActivity)

        RailJobs.awaitToast(results.getString(R.string.bad_server_response))
        // After the error the loading view is gone and the trains list holds zero items, so no
        // partial results remain.
        assertEquals(View.GONE, results.findViewById<View>(R.id.loading_view)!!.visibility)
        assertEquals(0, results.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.trainsRecycler)!!.adapter!!.itemCount)
    }
}
