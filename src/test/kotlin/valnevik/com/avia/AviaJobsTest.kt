/*
 * Drives the first-generation flight screens under Robolectric, starting each test from the home
 * screen. Each test starts a screen, waits through Jobs.await for parts that network answers fill
 * in, and follows the intents a screen starts to launch the next one. The top-level helpers are
 * also used by AviaResultsJobTest: startedScreen drains the shadow application's started-activity
 * queue, listTexts lays out a RecyclerView so its rows exist before their texts are read, and
 * allViews flattens a view tree so views can be found by their text. A result that a child screen
 * sets is handed back to its caller by hand with receiveResult.
 */
package valnevik.com.avia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import com.valnevik.database.models.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.airflow.presentation.ui.activity.AirflowActivity
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.ui.activity.search.AviaSearchResultsActivity
import valnevik.com.avia.ui.activity.search.BestPricesActivity
import valnevik.com.avia.ui.activity.search.FlightDetailActivity
import valnevik.com.avia.ui.activity.booking.ShowRulesActivity
import android.webkit.WebView
import valnevik.com.avia.ui.activity.search.BestPricesSearchActivity
import valnevik.com.avia.ui.activity.search.SearchAviaActivity
import valnevik.com.avia.ui.fragment.search.PassengersDialogFragment
import valnevik.com.common.search.presentation.SelectLocationActivity
import java.time.LocalDate
import org.joda.time.DateTime

/**
 * The screen another screen starts, taken from the started-activity queue up to the one named; it waits
 * (up to [seconds] of real time) for a screen that a network answer starts.
 */
fun startedScreen(name: String, seconds: Long = 60): Intent {
    // Every activity started during the test lands in this one application-wide queue, and each
    // entry read from it is consumed.
    val app = shadowOf(Jobs.context as android.app.Application)
    // Holds the class names of the screens passed over, or an intent's action when it has no
    // component, so a failure names what started instead.
    val others = ArrayList<String?>()
    // Any exception from the wait becomes an AssertionError that names both the wanted screen and
    // the ones seen.
    return runCatching {
        Jobs.await(name, seconds) {
            // The sequence ends at the first null, which means the queue is empty, and firstOrNull
            // then yields null so the wait tries again. Intents ahead of the wanted one are
            // dropped for good: with a queue of A, B, Wanted, A and B go into others and Wanted is
            // returned.
            generateSequence { app.nextStartedActivity }.firstOrNull { next ->
                (next.component?.className == name).also { if (!it) others += next.component?.className ?: next.action }
            }
        }
    }.getOrElse { throw AssertionError("$name was not started, but $others") }
}

/** Texts shown by the rows of a list, after laying it out. */
fun listTexts(list: RecyclerView): List<String> {
    // A RecyclerView attaches rows only after it is measured and laid out. The width is exactly
    // 1080 and the height at most 20000, which leaves room for many rows to be bound at once.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, 20000)
    // Only attached children are read, so rows lying past the 20000-pixel layout are left out of
    // the result.
    return (0 until list.childCount).flatMap { Jobs.texts(list.getChildAt(it)) }
}

/** Runs the screen's answers in until the condition holds, for up to [seconds] of real time. */
fun idleUntil(what: String, seconds: Long = 60, condition: () -> Boolean) {
    // takeIf turns false into null, so the lambda yields null until the condition holds and the
    // wait goes on until then.
    Jobs.await(what, seconds) { condition().takeIf { it } }
}

/**
 * Depth-first, with the view itself first and then each child's subtree in child order.
 */
fun allViews(view: View): List<View> =
    listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

/**
 * The codes ALA and NQZ come back in the flight rows as the route text "ALA – NQZ", which the
 * tests look for.
 */
val almaty = Location("Алматы", null, "Казахстан", "ALA", isCity = true)
val astana = Location("Астана", null, "Казахстан", "NQZ", isCity = true)
/**
 * Gives an ISO yyyy-MM-dd string, the form that later tests compare against the nearest-dates
 * entries.
 */
fun inDays(days: Long) = LocalDate.now().plusDays(days).toString()

/** The first-generation flight screens' jobs, each from the start (home) against the stand-in. */
class AviaJobsTest : JobTest() {
    @Test
    fun searchFormTakesCitiesAndPassengersOnToTheOffers() {
        // Home is started first, and the form is then taken from the started-activity queue rather
        // than built directly.
        SearchAviaActivity.startActivityWithClearStack(Jobs.startHome())
        val form = Jobs.launch(startedScreen(SearchAviaActivity::class.java.name)) as SearchAviaActivity
        // The cities arrive through the same Bundle keys a picker result uses, with "point_type"
        // telling the source from the destination.
        form.onCitySelected(Bundle().apply { putString("point_type", "source"); putParcelable("city_item", almaty) })
        form.onCitySelected(Bundle().apply { putString("point_type", "destination"); putParcelable("city_item", astana) })

        // Only "date_to" is given, set 20 days ahead.
        form.onDateChose(Bundle().apply { putSerializable("date_to", DateTime.now().plusDays(20)) })
        form.mBinding.passengersWidget.performClick()
        val sheet = Jobs.await("the passengers sheet") { form.supportFragmentManager.fragments.filterIsInstance<PassengersDialogFragment>().singleOrNull() }
        // The increase button is looked up in the fragment's view first and in its dialog's window
        // if that fails, covering both places the sheet's content may be.
        sheet.requireView().findViewById<View>(R.id.increase_adult_btn)?.performClick() ?: sheet.dialog!!.findViewById<View>(R.id.increase_adult_btn)!!.performClick()
        sheet.mSubmitButton.performClick()
        // One tap from the starting count gives 2 adults, so the count starts at one.
        assertEquals(2, form.mBinding.passengersWidget.passengers.adults)

        form.mBinding.startSearchLt.performClick()
        val offers = startedScreen(AirflowActivity::class.java.name)
        // Only checks that the offers screen got some extras; on failure the message prints them.
        assertTrue(offers.extras.toString(), offers.extras!!.keySet().isNotEmpty())
        assertEquals("ALA", form.searchParams.sourceLocation!!.code)
        // The passenger string leads with the adult count, 2 after the tap, and the other three
        // fields stay 0.
        assertEquals("2:0:0:0", form.searchParams.passengers)
    }

    @Test
    fun bestPricesForARouteOpenTheResults() {
        // The way in: the flight search form's menu item.
        SearchAviaActivity.startActivityWithClearStack(Jobs.startHome())
        val search = Jobs.launch(startedScreen(SearchAviaActivity::class.java.name))
        val item = search.getString(R.string.avia_search_best_prices_menu)
        // The menu item is found by its shown text anywhere in the window's view tree, waiting up
        // to 30 seconds for it to appear.
        Jobs.await("the best prices menu item", 30) { allViews(search.window.decorView).firstOrNull { it is TextView && it.text.toString() == item } }.performClick()
        val form = Jobs.launch(startedScreen(BestPricesSearchActivity::class.java.name)) as BestPricesSearchActivity
        // The source picked as a person does, in the location picker: the form shows the name picked (the
        // database keeps Алматы's old name, Алма-Ата, to search by).
        form.findViewById<View>(R.id.start_city)!!.performClick()
        val pickerIntent = startedScreen(SelectLocationActivity::class.java.name)
        val picker = Jobs.launch(pickerIntent)
        picker.findViewById<EditText>(R.id.input_search)!!.setText("Алм")
        val locations = picker.findViewById<RecyclerView>(R.id.locations_view)!!
        // listTexts runs on every try so that rows bound after the search text's answer become
        // children before the texts are scanned.
        val city = Jobs.await("Алматы in the picker") { listTexts(locations); allViews(locations).firstOrNull { it is TextView && it.text.toString() == "Алматы" } }
        // The tap goes to the nearest view, itself or an ancestor, that has a click listener, so a
        // plain label inside a row still reaches the row's handler.
        generateSequence(city) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The picker's result is delivered to the form by hand, matched to the request through the
        // same picker intent.
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("Алматы", form.findViewById<TextView>(R.id.start_city)!!.text.toString())
        form.findViewById<View>(R.id.start_search_lt)!!.performClick()
        val prices = Jobs.launch(startedScreen(BestPricesActivity::class.java.name)) as BestPricesActivity
        val list = prices.findViewById<RecyclerView>(R.id.best_price_list)!!
        // The prices are ready once the list shows the other city, "Астана".
        Jobs.await("the best prices", 60) { listTexts(list).takeIf { it.contains("Астана") } }
        list.getChildAt(0).performClick()
        // The results screen is never launched here; only the AviaSearchParams carried by its
        // intent are checked.
        val results = startedScreen(AviaSearchResultsActivity::class.java.name).getParcelableExtra<AviaSearchParams>("search_params")!!
        assertEquals("ALA", results.sourceLocation!!.code)
        // The form shows the round trip on its first open; the prices are for it.
        assertFalse(results.isOneWay)
    }

    @Test
    fun resultsShowTheRoutesFlightsWithNearestDatesAndLoanTerms() {
        Jobs.startHome()
        // An adult with an infant, who flies at a tenth of the fare.
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, astana, inDays(20), null, "1:0:1:0", 2))) as AviaSearchResultsActivity
        val list = results.searchResultsBinding.searchResultsView
        // Waits until both a flight row and the nearest-dates row are shown.
        val rows = Jobs.await("the flights and nearest dates") { listTexts(list).takeIf { it.contains("Партнёр") && it.contains("Цены на соседние даты") } }
        assertTrue(rows.toString(), rows.containsAll(listOf("Цены на соседние даты", "3 мес", "6 мес", "12 мес", "Партнёр", "Самый дешёвый")))
        // Before any term is tapped, some row shows a monthly payment over 3 months. Each flight
        // row shows the route once, so the number of "ALA – NQZ" texts equals the number of loaded
        // flights.
        assertTrue(rows.toString(), rows.any { it.endsWith("× 3 мес") } && rows.count { it == "ALA – NQZ" } == results.searchFlightsStructure.items.size)
        // The nearest dates' cell of the searched day is priced as the offers are: the cheapest of them.
        val cell = results.nearestDatesResponse.data.single { it.date == inDays(20) }.price
        // The comparison is between strings: flights priced 52000 and 45000 must give the cell
        // "45000".
        assertEquals(results.searchFlightsStructure.items.minOf { it.price.toInt() }.toString(), cell)

        // Another instalment term shows each flight's monthly payment over it.
        (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row -> allViews(row) }
            .first { it is android.widget.TextView && it.text.toString() == "6 мес" }.performClick()
        // Gives the list time to rebind with the new term before it is read again.
        Jobs.idle(5)
        assertTrue(listTexts(list).toString(), listTexts(list).any { it.endsWith("× 6 мес") })
    }

    @Test
    fun flightDetailsShowTheFareFamiliesAndTheirRules() {
        Jobs.startHome()
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, astana, inDays(20), null, "1:0:0:0", 2))) as AviaSearchResultsActivity
        val list = results.searchResultsBinding.searchResultsView
        // Waits until a flight row with the text "Партнёр" is shown; that row is the one tapped
        // next.
        idleUntil("the flights") { listTexts(list).contains("Партнёр") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { Jobs.texts(it).contains("Партнёр") }.performClick()
        val details = Jobs.launch(startedScreen(FlightDetailActivity::class.java.name)) as FlightDetailActivity
        val fares = Jobs.await("the fare families") { listTexts(details.findViewById(R.id.fare_families_list)!!).takeIf { it.isNotEmpty() } }
        assertTrue(fares.toString(), fares.containsAll(listOf("Лайт", "Стандарт", "Гибкий")))
        // The refund is marked included on the flexible fare alone.
        fun refund(fare: String) = details.mFareFamiliesAdapter.mFareFamilyData.first { it.name == fare }.descriptions.first { it.familyName == "Возврат" }
        // first throws if a fare family has no "Возврат" description, so each of the two fares
        // checked here must list one.
        assertTrue(refund("Гибкий").isActive() && !refund("Лайт").isActive())

        // Taps the conditions view on the first fare-family row, which the rules page below
        // expects to be the Лайт fare.
        details.findViewById<RecyclerView>(R.id.fare_families_list)!!.getChildAt(0).findViewById<View>(R.id.fare_conditions_view)!!.performClick()
        val rules = Jobs.launch(startedScreen(ShowRulesActivity::class.java.name))
        // lastLoadDataWithBaseURL stays null until the WebView is given data, so the wait goes on
        // until the rules page is loaded.
        val page = Jobs.await("the fare rules") { shadowOf(rules.findViewById<WebView>(R.id.web_view)!!).lastLoadDataWithBaseURL }
        assertTrue(page?.data.toString(), page!!.data.startsWith("Тариф Лайт"))
    }
}
