package valnevik.com.avia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import com.valnevik.database.models.Location
import org.junit.Assert.assertEquals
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
import java.time.LocalDate
import org.joda.time.DateTime

/** The screens another screen starts, taken from the started-activity queue up to the one named. */
fun startedScreen(name: String): Intent {
    val app = shadowOf(Jobs.context as android.app.Application)
    val others = ArrayList<String?>()
    while (true) {
        val next = app.nextStartedActivity ?: throw AssertionError("$name was not started, but $others")
        if (next.component?.className == name) return next
        others += next.component?.className ?: next.action
    }
}

/** Texts shown by the rows of a list, after laying it out. */
fun listTexts(list: RecyclerView): List<String> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).flatMap { Jobs.texts(list.getChildAt(it)) }
}

/** Runs the screen's answers in until the condition holds (or the rounds run out). */
fun idleUntil(rounds: Int = 100, condition: () -> Boolean) {
    repeat(rounds) { if (condition()) return; Jobs.idle(1) }
}

fun allViews(view: View): List<View> =
    listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

val almaty = Location("Алматы", null, "Казахстан", "ALA", isCity = true)
val astana = Location("Астана", null, "Казахстан", "NQZ", isCity = true)
fun inDays(days: Long) = LocalDate.now().plusDays(days).toString()

/** The first-generation flight screens' jobs, each from the start (home) against the stand-in. */
class AviaJobsTest : JobTest() {
    @Test
    fun searchFormTakesCitiesAndPassengersOnToTheOffers() {
        SearchAviaActivity.startActivityWithClearStack(Jobs.startHome())
        val form = Jobs.launch(startedScreen(SearchAviaActivity::class.java.name)) as SearchAviaActivity
        form.onCitySelected(Bundle().apply { putString("point_type", "source"); putParcelable("city_item", almaty) })
        form.onCitySelected(Bundle().apply { putString("point_type", "destination"); putParcelable("city_item", astana) })

        form.onDateChose(Bundle().apply { putSerializable("date_to", DateTime.now().plusDays(20)) })
        form.mBinding.passengersWidget.performClick()
        Jobs.idle(2)
        val sheet = form.supportFragmentManager.fragments.filterIsInstance<PassengersDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.increase_adult_btn)?.performClick() ?: sheet.dialog!!.findViewById<View>(R.id.increase_adult_btn)!!.performClick()
        sheet.mSubmitButton.performClick()
        assertEquals(2, form.mBinding.passengersWidget.passengers.adults)

        form.mBinding.startSearchLt.performClick()
        val offers = startedScreen(AirflowActivity::class.java.name)
        assertTrue(offers.extras.toString(), offers.extras!!.keySet().isNotEmpty())
        assertEquals("ALA", form.searchParams.sourceLocation!!.code)
        assertEquals("2:0:0:0", form.searchParams.passengers)
    }

    @Test
    fun bestPricesForARouteOpenTheResults() {
        val form = Jobs.launch(Intent(Jobs.startHome(), BestPricesSearchActivity::class.java)) as BestPricesSearchActivity
        form.onCitySelected(Bundle().apply { putString("point_type", "source"); putParcelable("city_item", almaty) })
        form.findViewById<View>(R.id.start_search_lt)!!.performClick()
        val prices = Jobs.launch(startedScreen(BestPricesActivity::class.java.name)) as BestPricesActivity
        Jobs.idle(30)
        val rows = listTexts(prices.findViewById(R.id.best_price_list)!!)
        assertTrue(rows.toString(), rows.contains("Астана"))
        prices.findViewById<RecyclerView>(R.id.best_price_list)!!.getChildAt(0).performClick()
        val results = startedScreen(AviaSearchResultsActivity::class.java.name)
        assertEquals("ALA", results.getParcelableExtra<AviaSearchParams>("search_params")!!.sourceLocation!!.code)
    }

    @Test
    fun resultsShowTheRoutesFlightsWithNearestDatesAndLoanTerms() {
        Jobs.startHome()
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, astana, inDays(20), null, "1:0:0:0", 2))) as AviaSearchResultsActivity
        Jobs.idle(40)
        val list = results.searchResultsBinding.searchResultsView
        val rows = listTexts(list)
        assertTrue(rows.toString(), rows.containsAll(listOf("Цены на соседние даты", "3 мес", "6 мес", "12 мес", "Партнёр", "Самый дешёвый")))
        assertTrue(rows.toString(), rows.any { it.endsWith("× 3 мес") } && rows.count { it == "ALA – NQZ" } == results.searchFlightsStructure.items.size)

        // Another instalment term shows each flight's monthly payment over it.
        (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row -> allViews(row) }
            .first { it is android.widget.TextView && it.text.toString() == "6 мес" }.performClick()
        Jobs.idle(5)
        assertTrue(listTexts(list).toString(), listTexts(list).any { it.endsWith("× 6 мес") })
    }

    @Test
    fun flightDetailsShowTheFareFamiliesAndTheirRules() {
        Jobs.startHome()
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, astana, inDays(20), null, "1:0:0:0", 2))) as AviaSearchResultsActivity
        Jobs.idle(40)
        val list = results.searchResultsBinding.searchResultsView
        listTexts(list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { Jobs.texts(it).contains("Партнёр") }.performClick()
        val details = Jobs.launch(startedScreen(FlightDetailActivity::class.java.name)) as FlightDetailActivity
        Jobs.idle(30)
        val fares = listTexts(details.findViewById(R.id.fare_families_list)!!)
        assertTrue(fares.toString(), fares.containsAll(listOf("Лайт", "Стандарт", "Гибкий")))

        details.findViewById<RecyclerView>(R.id.fare_families_list)!!.getChildAt(0).findViewById<View>(R.id.fare_conditions_view)!!.performClick()
        val rules = Jobs.launch(startedScreen(ShowRulesActivity::class.java.name))
        Jobs.idle(30)
        val page = shadowOf(rules.findViewById<WebView>(R.id.web_view)!!).lastLoadDataWithBaseURL
        assertTrue(page?.data.toString(), page!!.data.startsWith("Тариф Лайт"))
    }
}
