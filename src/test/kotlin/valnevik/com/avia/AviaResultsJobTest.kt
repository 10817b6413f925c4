/*
 * Tests the flight results screen: filter, sort, instalment term, price subscription, session
 * expiry and a fare-family choice from remote config. Private helpers open the results for a
 * route, read the flight prices in list order, and run the sort screen and hand its result back,
 * after which the list is idled and laid out again. Expected prices and counts come from the
 * screen's own searchFlightsStructure, so the tests check the order and number of the shown rows
 * against the loaded flights rather than fixed amounts. Tests that shift DateTime's clock restore
 * it in a finally block.
 */
package valnevik.com.avia

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.valnevik.R
import com.valnevik.database.models.Location
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.ui.activity.search.AviaFilterActivity
import valnevik.com.avia.ui.activity.search.AviaSearchResultsActivity
import valnevik.com.avia.ui.activity.search.AviaSortActivity
import valnevik.com.avia.ui.activity.search.FlightDetailActivity
import valnevik.com.avia.ui.fragment.search.PriceSubscriptionDialogFragment
import java.time.Duration
import java.util.Date

/** The results' filter and sort screens, from the start: each hands its choice back and the list changes. */
class AviaResultsJobTest : JobTest() {
    /**
     * The destination for most tests; its flight rows show the route "ALA – CIT", which the price
     * reader filters on.
     */
    private val shymkent = Location("Шымкент", null, "Казахстан", "CIT", isCity = true)

    /** The flights' prices, in the list's order. */
    private fun prices(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { row -> Jobs.texts(row).contains("ALA – CIT") }
        .map { row -> Jobs.texts(row).last { it.matches(Regex("[0-9][0-9  ]*")) }.filter { it.isDigit() }.toInt() }

    /** Lays the list out and runs it until the rows that a new list removes have gone (their animation ends). */
    private fun settled(list: RecyclerView) {
        // The first layout binds the new rows, idling lets removal animations end, and the second
        // layout detaches the old rows, so prices then reads only the current list.
        listTexts(list)
        Jobs.idle(5)
        listTexts(list)
    }

    /** Chooses the dearest-first sort on the sort screen and hands it back to the results. */
    private fun sortDearestFirst(results: AviaSearchResultsActivity) {
        results.findViewById<View>(R.id.sort_view)!!.performClick()
        val sortIntent = startedScreen(AviaSortActivity::class.java.name)
        val sort = Jobs.launch(sortIntent)
        // The option is found by its shown text, "Сначала дорогие", once the sort screen has drawn
        // it.
        Jobs.await("the dearest-first sort") { allViews(sort.window.decorView).firstOrNull { it is TextView && it.text.toString() == "Сначала дорогие" } }.performClick()
        sort.findViewById<View>(R.id.apply_button)!!.performClick()
        // The sort screen's result is delivered to the results screen by hand, matched through the
        // sort intent.
        shadowOf(results).receiveResult(sortIntent, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
        Jobs.idle(5)
        settled(results.searchResultsBinding.searchResultsView)
    }

    /** The results of a search from Almaty to [to], run until its flights show. */
    private fun results(to: Location): AviaSearchResultsActivity {
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, to, inDays(20), null, "1:0:0:0", 2))) as AviaSearchResultsActivity
        // The flights count as shown once a row carries the route, "ALA – " followed by the
        // destination code.
        idleUntil("the flights") { listTexts(results.searchResultsBinding.searchResultsView).contains("ALA – ${to.code}") }
        return results
    }

    /** Taps the first flight row that shows [text]. */
    private fun tapFlight(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { Jobs.texts(it).contains(text) }.performClick()

    @Test
    fun theFilterKeepsFlightsWithLuggageAndTheSortPutsTheDearestFirst() {
        Jobs.startHome()
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, shymkent, inDays(20), null, "1:0:0:0", 2))) as AviaSearchResultsActivity
        val list = results.searchResultsBinding.searchResultsView
        idleUntil("the flights") { listTexts(list).contains("ALA – CIT") }
        // Lays the list out again so that every bound flight row is attached before the prices are
        // read.
        listTexts(list)
        // The unfiltered prices are used only in the failure message of the next assertion.
        val all = prices(list)
        // The expected survivors of the luggage filter are the flights whose hasNotLuggage is
        // false.
        val withLuggage = results.searchFlightsStructure.items.filter { !it.hasNotLuggage() }.map { it.price.toInt() }

        results.findViewById<View>(R.id.filter_view)!!.performClick()
        val filterIntent = startedScreen(AviaFilterActivity::class.java.name)
        val filter = Jobs.launch(filterIntent)
        val sections = filter.findViewById<RecyclerView>(R.id.filter_params_view)!!
        // The checkbox is found by its label from resources; listTexts is called on each try so
        // that newly bound sections are attached.
        Jobs.await("the luggage filter") {
            listTexts(sections)
            allViews(sections).filterIsInstance<CheckBox>().firstOrNull { it.text.toString() == filter.getString(R.string.filter_criteria_luggage_only_label) }
        }.performClick()
        filter.findViewById<View>(R.id.apply_button)!!.performClick()
        shadowOf(results).receiveResult(filterIntent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        Jobs.idle(5)
        settled(list)
        // Both sides are sorted because the filter alone sets no order.
        assertEquals(all.toString(), withLuggage.sorted(), prices(list).sorted())

        sortDearestFirst(results)
        // After the sort the order must match exactly, dearest first, and the luggage filter still
        // holds.
        assertEquals(withLuggage.sortedDescending(), prices(list))

        // The airlines narrowed to one: unticking "Все" unticks every airline, then one is ticked.
        val airline = results.searchFlightsStructure.items.first { !it.hasNotLuggage() }.airlineNames.first()
        results.findViewById<View>(R.id.filter_view)!!.performClick()
        val airlinesIntent = startedScreen(AviaFilterActivity::class.java.name)
        val airlines = Jobs.launch(airlinesIntent)
        val airlineSections = airlines.findViewById<RecyclerView>(R.id.filter_params_view)!!
        // The section row is looked up again on each call, since the list may rebind its rows
        // between taps.
        fun section() = Jobs.await("the airlines section") {
            listTexts(airlineSections)
            (0 until airlineSections.childCount).map { airlineSections.getChildAt(it) }.firstOrNull { Jobs.texts(it).contains(airlines.getString(R.string.filter_section_airlines)) }
        }
        fun box(label: String) = allViews(section()).filterIsInstance<CheckBox>().firstOrNull { it.text.toString() == label }
        // Tapping the header shows the section's checkboxes, which the next line waits for.
        section().findViewById<View>(R.id.header_container)!!.performClick()
        Jobs.await("the airlines' boxes") { box(airline) }
        // Unticking "all" unticks every airline; the next wait confirms that for the chosen
        // airline before ticking it alone.
        box(airlines.getString(R.string.filter_criteria_stop_type_all_label))!!.performClick()
        Jobs.await("every airline unticked") { box(airline)?.takeIf { !it.isChecked } }.performClick()
        airlines.findViewById<View>(R.id.apply_button)!!.performClick()
        shadowOf(results).receiveResult(airlinesIntent, shadowOf(airlines).resultCode, shadowOf(airlines).resultIntent)
        Jobs.idle(5)
        settled(list)
        // Both filters now apply: flights that have luggage and are flown by the chosen airline.
        val narrowed = results.searchFlightsStructure.items.filter { !it.hasNotLuggage() && airline in it.airlineNames }.map { it.price.toInt() }
        assertEquals(narrowed.sortedDescending(), prices(list))
        // The info line is checked against the resource format filled with the number shown and
        // the total loaded.
        assertEquals(results.getString(R.string.applied_filter_info, narrowed.size, results.searchFlightsStructure.items.size),
            results.searchResultsBinding.shownResultsView.text.toString())
    }

    @Test
    fun aGuestSubscribesToTheRoutesPrice() {
        Jobs.startHome()
        // A push token is issued before the results load, so the subscription is made as a guest
        // holding a token.
        Jobs.pushTokenIssued("push-token-1")
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, shymkent, inDays(20), null, "1:0:0:0", 2))) as AviaSearchResultsActivity
        val list = results.searchResultsBinding.searchResultsView
        idleUntil("the flights") { listTexts(list).contains("ALA – CIT") }
        allViews(list).first { it.id == R.id.subscribe_view }.performClick()
        val dialog = Jobs.await("the subscription dialog") { results.supportFragmentManager.fragments.filterIsInstance<PriceSubscriptionDialogFragment>().singleOrNull() }
        dialog.binding.priceInput.setText("20000")
        dialog.binding.emailInput.setText("ivan@example.kz")
        dialog.binding.subscribeButton.performClick()
        // Any toast ends the wait, and the assertion below then tells success from any other
        // message.
        idleUntil("the subscription's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(results.getString(R.string.price_subscription_success, "Алматы", "Шымкент"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backOnTheResultsTheSessionStillRunsOutAndSaysSo() {
        Jobs.startHome()
        // Built with Robolectric.buildActivity rather than Jobs.launch so the test can drive the
        // pause, stop, restart and resume steps itself.
        val screen = Robolectric.buildActivity(AviaSearchResultsActivity::class.java, AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, shymkent, inDays(20), null, "1:0:0:0", 2))).setup()
        val results = screen.get()
        idleUntil("the flights") { listTexts(results.searchResultsBinding.searchResultsView).contains("ALA – CIT") }
        // The user leaves the results and comes back; the search's 20 minutes then run out on them.
        screen.pause().stop().restart().resume()
        // Advancing the main looper by 20 minutes runs work posted with that delay, and
        // Jobs.idle(2) then gives the expiry dialog time to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20))
        Jobs.idle(2)
        assertTrue(Jobs.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(results.getString(R.string.session_expired_message)))
    }

    @Test
    fun aLoanTermChosenAfterTheSortKeepsTheSortsOrder() {
        Jobs.startHome()
        val results = results(shymkent)
        val list = results.searchResultsBinding.searchResultsView
        sortDearestFirst(results)
        allViews(list).first { it is TextView && it.text.toString() == "6 мес" }.performClick()
        Jobs.idle(5)
        settled(list)
        // No filter applies here, so every loaded flight is expected, dearest first, even after
        // the term changes.
        assertEquals(results.searchFlightsStructure.items.map { it.price.toInt() }.sortedDescending(), prices(list))
    }

    @Test
    fun aFlightTappedMinutesLaterCarriesTheSessionsOwnEnd() {
        Jobs.startHome()
        val results = results(shymkent)
        // Taken right after the flights show; it approximates when the session started.
        val loaded = DateTime.now()
        // Five of the session's 20 minutes go by, on the looper and on the clock DateTime reads, before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // The looper advance runs only posted work, so DateTime's clock is moved 5 minutes forward
        // as well.
        DateTimeUtils.setCurrentMillisOffset(Duration.ofMinutes(5).toMillis())
        try {
            tapFlight(results.searchResultsBinding.searchResultsView, "ALA – CIT")
            val expiry = startedScreen(FlightDetailActivity::class.java.name).getSerializableExtra("orderExpireDate") as Date
            // The expiry must come no later than 20 minutes after loading. One counted from the
            // tap would land about 25 minutes after loading and fail this check.
            assertTrue("$expiry after ${loaded.plusMinutes(20)}", !expiry.after(loaded.plusMinutes(20).toDate()))
        } finally {
            // Restores the real clock even when the assertion fails, so later tests read the true
            // time.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun aNegativeConfiguredFareIndexSelectsTheFirstFare() {
        Jobs.startHome()
        // The remote config, started afresh as in UpdatePromptJobTest, names the partner's fare by index -1.
        FirebaseApp.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        FirebaseApp.initializeApp(Jobs.context)
        val config = """{"airlines":[{"code":"KC","selected_index":-1}]}"""
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The XML defaults are kept and only "fare_family_airline_config" is overridden, through
        // map plus pair.
        remoteConfig.setDefaultsAsync(DefaultsXmlParser.getDefaultsFromXml(Jobs.context, R.xml.remote_config_defaults) + ("fare_family_airline_config" to config))
        // Defaults are set asynchronously, so the wait lasts until getString returns the new
        // value.
        Jobs.await("the fare config") { remoteConfig.getString("fare_family_airline_config").takeIf { it == config } }
        tapFlight(results(astana).searchResultsBinding.searchResultsView, "Партнёр")
        val details = Jobs.launch(startedScreen(FlightDetailActivity::class.java.name)) as FlightDetailActivity
        val fares = Jobs.await("the fare families") { details.mFareFamiliesAdapter.mFareFamilyData.takeIf { it.isNotEmpty() } }
        // Gives the details screen time to apply the configured index before its booking params
        // are read.
        Jobs.idle(2)
        // With index -1 configured, the booking params must hold the id of the first fare family
        // in the list.
        assertEquals(fares.first().id, details.mBookingParams.fareFamilyId)
    }
}
