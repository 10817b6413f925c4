/*
 * Robolectric tests of the flight search's rules: the search form's refusal dialogs, the
 * nearest-dates presenter's minimum price and lower-price flag, and the city mapper's code. The
 * form helper clears the stack to home, launches the search screen, sets almaty as the source and
 * a departure date twenty days ahead, then idles so later clicks see that state. Dialog texts are
 * read back from the latest alert dialog.
 */
package valnevik.com.avia

import android.os.Bundle
import android.view.View
import com.valnevik.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.avia.city_search.data.model.SearchCitiesResponse
import valnevik.com.avia.city_search.domain.model.searchCitiesResponseResultMapper
import valnevik.com.avia.model.search.response.NearestDatesResponse
import valnevik.com.avia.presenter.search.AviaSearchPresenter
import valnevik.com.avia.ui.activity.search.FlightDetailActivity
import valnevik.com.avia.ui.activity.search.SearchAviaActivity
import valnevik.com.common.model.Passengers

/** The rules and error paths the flight screens' jobs rest on. */
class AviaRulesTest : JobTest() {

    private fun form(): SearchAviaActivity {
        SearchAviaActivity.startActivityWithClearStack(Jobs.startHome())
        val form = Jobs.launch(startedScreen(SearchAviaActivity::class.java.name)) as SearchAviaActivity
        // Only the source and the date are set here, so the first search click in a test still
        // lacks a destination.
        form.onCitySelected(Bundle().apply { putString("point_type", "source"); putParcelable("city_item", almaty) })
        form.onDateChose(Bundle().apply { putSerializable("date_to", DateTime.now().plusDays(20)) })
        Jobs.idle(2)
        return form
    }

    /**
     * Gives an empty string when no alert dialog has been shown, so the assertion then fails on
     * the text instead of on a null.
     */
    private fun shownMessage(): String = ShadowAlertDialog.getLatestAlertDialog()?.let { org.robolectric.Shadows.shadowOf(it).message.toString() }.orEmpty()

    @Test
    fun theSearchFormStopsAtTheFirstMissingOrForbiddenChoice() {
        val form = form()
        // With no destination chosen, the click stops at that check and shows its message.
        form.mBinding.startSearchLt.performClick()
        assertEquals("Выберите пункт назначения", shownMessage())

        // A youth fare cannot be searched in business class.
        form.onCitySelected(Bundle().apply { putString("point_type", "destination"); putParcelable("city_item", astana) })
        form.mBinding.passengersWidget.setPassengersAndUpdateUI(Passengers(0, 0, 0, 1))
        form.mBinding.flightClassLt.setPriceClass(1)
        form.mBinding.startSearchLt.performClick()
        assertEquals(form.getString(R.string.search_fragment_business_class_restriction), shownMessage())
    }

    /**
     * The back map is used for round trips, keyed by return date to price; it stays null for
     * one-way days.
     */
    private fun day(date: String, price: String, back: Map<String, String>? = null) =
        NearestDatesResponse().DataItem().apply { this.date = date; this.price = price; dates_all = back }

    @Test
    fun nearestDatesMarkALowerPriceOnlyBelowTheSearchedDay() {
        // The view callbacks do nothing; the test checks only what setMinPrice writes into the
        // response.
        val presenter = AviaSearchPresenter(object : valnevik.com.avia.presenter.search.AviaSearchView {
            override fun onLoadAviaResultsComplete(searchFlightsStructure: valnevik.com.avia.model.search.SearchFlightsStructure) = Unit
            override fun onLoadAviaResultsError(throwable: Throwable) = Unit
            override fun onLoadNearestDatedComplete(nearestDatesResponse: NearestDatesResponse) = Unit
        })
        // One way: the searched day is the fourth of the seven; an empty or zero price is no fare.
        val oneWay = NearestDatesResponse().apply { data = listOf(day("d1", ""), day("d2", "0"), day("d3", "700"), day("d4", "900"),
            day("d5", "800"), day("d6", ""), day("d7", "1000")) }
        presenter.setMinPrice(oneWay)
        // The "" and "0" prices are skipped, so the minimum of 700, 900, 800 and 1000 is 700; d3's
        // 700 is below the searched d4's 900, so the flag is set.
        assertEquals(700, oneWay.minPrice)
        assertTrue(oneWay.lowerPriceEnabled)
        // Fewer than four days: there is no searched day to compare with, so no lower price.
        val threeDays = NearestDatesResponse().apply { data = listOf(day("d1", "700"), day("d2", "900"), day("d3", "800")) }
        presenter.setMinPrice(threeDays)
        assertEquals(700, threeDays.minPrice)
        assertFalse(threeDays.lowerPriceEnabled)

        // Round trip: the searched pair is the fourth return date of the fourth departure date.
        val grid = (1..7).map { d -> day("d$d", "", (1..7).associate { b -> "b$b" to if (d == 4 && b == 4) "500" else (600 + d * 10 + b).toString() }) }
        val roundTrip = NearestDatesResponse().apply { data = grid }
        // Each pair's price is 600 + 10·d + b, for example 611 for d1/b1 and 677 for d7/b7, so the
        // searched pair's 500 is both the minimum and not above any fare.
        presenter.setMinPrice(roundTrip)
        assertEquals(500, roundTrip.minPrice)
        assertFalse(roundTrip.lowerPriceEnabled)
    }

    @Test
    fun aCityFoundWithItsIataKeyAloneKeepsThatCode() {
        // Only the second field, the IATA key, carries a code; the mapper must keep "ALA".
        val result = SearchCitiesResponse.Result(null, "ALA", null, "Алматы", "Almaty", "Алматы", "Алматы", 1.0)
        assertEquals("ALA", searchCitiesResponseResultMapper(result).code)
    }
}
