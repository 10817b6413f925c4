/*
 * Walks the train search form through the screens it opens in turn: the departure picker, then the
 * destination picker, then the calendar. Each result is handed back to the form with
 * receiveResult, as the system would deliver it, and the same form instance keeps the state
 * through the whole test. The filled form's search first opens a partner link after a notice
 * dialog. When no app can take that link, the same search opens the results screen with both
 * stations' codes. pickStation is the step both pickers share.
 */
package valnevik.com.railways

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.common.search.presentation.SelectLocationActivity
import valnevik.com.railways.calendar.RailCalendarActivity
import valnevik.com.railways.model.search.RailwaysSearchParams
import valnevik.com.railways.ui.activity.search.RailwaysSearchResultsActivity
import valnevik.com.railways.ui.activity.search.SearchRailwaysActivity
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The search form from home's railways tile, the station picker and the calendar. */
class SearchTrainsJobTest : JobTest() {

    /** Types into the picker's search field, waits out its debounce and picks the first station. */
    private fun pickStation(picker: Activity, query: String, station: String): Intent {
        picker.findViewById<EditText>(R.id.input_search)!!.setText(query)
        val list = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.locations_view)!!
        RailJobs.awaitText({ list }, station)
        RailJobs.click(list, station)
        // The picker's result intent is returned for the test to deliver, since the picker's
        // finishing alone does not reach the form.
        return shadowOf(picker).resultIntent
    }

    @Test
    fun stationsFromThePickerAndDatesFromTheCalendarMakeTheSearch() {
        val home = Jobs.startHome()
        home.findViewById<View>(R.id.railways_tickets)!!.performClick()
        val search = Jobs.launch(shadowOf(home).nextStartedActivity) as SearchRailwaysActivity

        search.findViewById<View>(R.id.start_city)!!.performClick()
        val sourceIntent = shadowOf(search).nextStartedActivity
        assertEquals(SelectLocationActivity::class.java.name, sourceIntent.component!!.className)
        // The picker's intent is launched as its own activity, a station is picked there, and its
        // result is fed back under request code 1.
        shadowOf(search).receiveResult(sourceIntent, 1, pickStation(Jobs.launch(sourceIntent), "Алм", "Алматы 2"))
        // the destination picker follows, leaving out the source station; then the calendar
        val destinationIntent = shadowOf(search).nextStartedActivity
        shadowOf(search).receiveResult(destinationIntent, 1, pickStation(Jobs.launch(destinationIntent), "Астана", "Астана Нурлы Жол"))
        val calendarIntent = shadowOf(search).nextStartedActivity
        assertEquals(RailCalendarActivity::class.java.name, calendarIntent.component!!.className)

        val calendar = Jobs.launch(calendarIntent)
        val day = LocalDate.now().plusDays(5)
        // The day is found and tapped by its day-of-month text, five days ahead.
        RailJobs.awaitText({ calendar.window.decorView }, day.dayOfMonth.toString())
        RailJobs.click(calendar.window.decorView, day.dayOfMonth.toString())
        calendar.findViewById<View>(R.id.continue_button)!!.performClick()
        Jobs.await("the calendar's dates") { calendar.takeIf { it.isFinishing } }
        // The calendar must finish with result code 2; that code and its result intent are what
        // the form then receives.
        assertEquals(2, shadowOf(calendar).resultCode)
        shadowOf(search).receiveResult(calendarIntent, 2, shadowOf(calendar).resultIntent)
        // Once the dates arrive, the form shows both stations and the chosen day.
        Jobs.await("the form's dates") { Jobs.texts(search).takeIf { it.containsAll(listOf("Алматы 2", "Астана Нурлы Жол", day.dayOfMonth.toString())) } }
        // one way: the return date's block fades out and is no longer asked for
        Jobs.await("the one-way form") { search.findViewById<View>(R.id.date_back_click_parent)!!.takeIf { it.alpha < 1f } }

        // the search goes to the partner's link after the migration notice
        search.findViewById<View>(R.id.start_search_lt)!!.performClick()
        // The notice's action button dismisses it and carries on with the search.
        Jobs.await("the migration notice") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.action_button) }.performClick()
        val link = shadowOf(search).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The partner link carries both station codes and the date formatted as two-digit day,
        // two-digit month and four-digit year.
        assertEquals("https://aviata.kz/railways/search?station_from=2700000&station_to=2700152&departure_date=" +
            day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + "&source=valnevik", link.data.toString())

        // where no app takes the link, the results screen opens (the remote flag is off: the first one)
        shadowOf(search.application).checkActivities(true)
        search.findViewById<View>(R.id.start_search_lt)!!.performClick()
        Jobs.await("the notice again") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.action_button) }.performClick()
        val results = shadowOf(search).nextStartedActivity
        assertEquals(RailwaysSearchResultsActivity::class.java.name, results.component!!.className)
        val params = results.getParcelableExtra<RailwaysSearchParams>("search_params")!!
        // cities is the departure and arrival codes joined with no separator.
        assertEquals("27000002700152", params.cities)
    }
}
