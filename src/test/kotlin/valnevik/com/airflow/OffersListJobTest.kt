/*
 * Works the offers list's sort sheet, its filter sheet (airline picker, departure-time picker and
 * price range) and the low-price day strip, and checks the empty and error outcomes. Most tests
 * open offers for a route, drive the sheets found by class through sheet(), then wait until the
 * offer count or first departure matches what StubData.flights gives for the same route and date.
 * Short idle pauses give a choice time to reach the next sheet before apply is tapped. One test
 * builds the time picker directly, without any screen.
 */
package valnevik.com.airflow

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import me.drararex.simplerangeview.SimpleRangeView
import valnevik.com.airflow.filters.presentation.fragment.FiltersTimePickerBottomSheetDialogFragment
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubData
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.airflow.filters.presentation.fragment.FiltersAirlinePickerBottomSheetDialogFragment
import valnevik.com.airflow.filters.presentation.fragment.FiltersBottomSheetDialogFragment
import valnevik.com.airflow.sort.fragment.SortBottomSheetDialogFragment
import valnevik.com.airflow.search.presentation.model.CabinClass
import valnevik.com.airflow.sort.model.SortTag
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The offers list's sort, filter and low-price strip, and a route with no flights. */
class OffersListJobTest : JobTest() {

    private val tomorrow = LocalDate.now().plusDays(1)
    /**
     * The count comes from the adapter, so rows not laid out are counted too.
     */
    private fun Activity.offerCount() = findViewById<RecyclerView>(R.id.offers_view)!!.adapter!!.itemCount
    /**
     * Assumes the first offer's departure time is the text that follows the first "ALA".
     */
    private fun firstDeparture(offers: Activity) = Jobs.texts(offers).let { it[it.indexOf("ALA") + 1] }
    /**
     * Searches nested fragment managers for the last fragment of the given class, polling until it
     * has a view, and returns that view.
     */
    private fun sheet(offers: Activity, type: Class<out DialogFragment>) = Jobs.await(type.simpleName) {
        allFragments((offers as androidx.fragment.app.FragmentActivity).supportFragmentManager).lastOrNull { type.isInstance(it) }?.view }

    /** The filter sheet's row at [position] (features, price, airlines, time), its list scrolled to it as on a small screen. */
    private fun row(filters: View, position: Int, id: Int): View {
        // On a small screen the row may not be bound yet, so the list is scrolled first and the
        // lookup is then polled.
        filters.findViewById<RecyclerView>(R.id.filters_recycler_view)!!.scrollToPosition(position)
        return Jobs.await("the filter row $position") { filters.findViewById<View>(id) }
    }

    @Test
    fun sortByLatestDepartureAndLeavingOutAnAirlineChangeTheList() {
        val offers = openOffers()
        val flights = StubData.flights("ALA", "NQZ", tomorrow, false)

        offers.findViewById<View>(R.id.sort_view)!!.performClick()
        val sort = sheet(offers, SortBottomSheetDialogFragment::class.java)
        // The sort option is found by its tag inside the sort layout, not by its text.
        sort.findViewById<LinearLayout>(R.id.sort_layout)!!.findViewWithTag<View>(SortTag.DEPARTURE_LATEST).performClick()
        sort.findViewById<View>(R.id.apply_button)!!.performClick()
        // The expected first departure is the latest one among the flights, in HH:mm.
        val latest = flights.maxOf { it.departure }.format(DateTimeFormatter.ofPattern("HH:mm"))
        Jobs.await("the latest departure first") { firstDeparture(offers).takeIf { it == latest } }

        offers.findViewById<View>(R.id.filter_view)!!.performClick()
        val filters = sheet(offers, FiltersBottomSheetDialogFragment::class.java)
        (row(filters, 2, R.id.airlines).parent as View).performClick()
        val picker = sheet(offers, FiltersAirlinePickerBottomSheetDialogFragment::class.java)
        // The first airline's box; its label is matched against both the Russian and English
        // airline names below.
        val box = picker.findViewById<LinearLayout>(R.id.airlines_layout)!!.getChildAt(0) as CheckBox
        // A tap presses the box before it clicks.
        box.isPressed = true
        box.performClick()
        picker.findViewById<View>(R.id.apply_button)!!.performClick()
        // The pause lets the picker's choice reach the filter sheet before that sheet is applied.
        Jobs.idle(3)
        val left = flights.filter { it.airline.ru != box.text && it.airline.en != box.text }
        filters.findViewById<View>(R.id.apply_button)!!.performClick()
        // The filter must drop some flights but not all of them, or the count check would prove
        // nothing.
        assertTrue(left.size in 1 until flights.size)
        Jobs.await("${left.size} offers") { offers.takeIf { it.offerCount() == left.size } }
    }

    /** A finger on the range bar from one place to another (fractions of its width). */
    private fun drag(bar: View, from: Float, to: Float) {
        // Touches run along the bar's vertical middle; x is width times the fraction, so a
        // 400-pixel bar at 0.5 gives 200.
        val y = bar.height / 2f
        // Down at the starting point, then move and up at the end point, all with event times of
        // 0.
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, at) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width * at, y, 0))
        }
    }

    @Test
    fun departureTimeAndPriceRangesNarrowTheList() {
        val offers = openOffers()
        offers.findViewById<View>(R.id.filter_view)!!.performClick()
        val filters = sheet(offers, FiltersBottomSheetDialogFragment::class.java)
        row(filters, 3, R.id.item_time_filters).performClick()
        val picker = sheet(offers, FiltersTimePickerBottomSheetDialogFragment::class.java)
        val departure = picker.findViewById<SimpleRangeView>(R.id.time_range_bar)!!
        // Drags the start handle from the left edge to the middle; its resulting start is used
        // below as the earliest departure hour.
        drag(departure, 0f, 0.5f)
        val from = departure.start
        picker.findViewById<View>(R.id.apply_button)!!.performClick()
        // The pause lets the time choice reach the filter sheet before the price row is used.
        Jobs.idle(3)

        val price = row(filters, 1, R.id.price_range_bar)
        // Drags from the right end to 0.6 of the width, lowering the top of the price range.
        drag(price, 1f, 0.6f)
        Jobs.idle(2)
        // The label is split at the dash and each side reduced to its digits: "10 000 — 40 000"
        // gives 10000 and 40000.
        val (low, high) = filters.findViewById<TextView>(R.id.price_range_label)!!.text.split("—").map { it.filter(Char::isDigit).toInt() }
        filters.findViewById<View>(R.id.apply_button)!!.performClick()

        val flights = StubData.flights("ALA", "NQZ", tomorrow, false)
        // An offer stays if it departs from the chosen hour through 23 and its price lies within
        // the range, both ends included.
        val left = flights.filter { it.departure.hour in from until 24 && it.price in low..high }
        assertTrue("$from $low-$high", left.size in 1 until flights.size)
        Jobs.await("${left.size} offers") { offers.takeIf { it.offerCount() == left.size } }
    }

    @Test
    fun theTimePickerKeepsATripAndTimesGivenAsFixedSizeLists() {
        // listOf of two items is a fixed-size list, not a java.util.ArrayList.
        val picker = FiltersTimePickerBottomSheetDialogFragment.newInstance(listOf("Алматы", "Астана"), listOf("6:18", "0:24"))
        // The trip and the times must read back unchanged from the fragment built with them.
        assertEquals(listOf("Алматы", "Астана"), picker.trip)
        assertEquals(listOf("6:18", "0:24"), picker.chosenDayTimeList)
    }

    @Test
    fun anotherDayOfTheLowPriceStripSearchesThatDay() {
        // An infant flies free and business costs more: the strip shows what the cheapest offer costs.
        val offers = openOffers(infants = 1, cabin = CabinClass.BUSINESS)
        val strip = offers.findViewById<RecyclerView>(R.id.calendar_low_prices_recycler_view)!!
        // Exactly one strip day may show its line marker; single fails if none or several do.
        val selected = (0 until strip.childCount).single { strip.getChildAt(it).findViewById<View>(R.id.line)!!.isShown }
        // The strip's selected price must match, digit for digit, the cheapest flight that
        // StubData.flights gives with its flag set to true.
        val cheapest = StubData.flights("ALA", "NQZ", tomorrow, true).minOf { it.price }
        assertEquals(cheapest.toString(), strip.getChildAt(selected).findViewById<TextView>(R.id.price)!!.text.filter(Char::isDigit).toString())
        // The day two places after the selected one, expected to be the day two days after
        // tomorrow, as the count below assumes.
        strip.getChildAt(selected + 2).performClick()
        val count = StubData.flights("ALA", "NQZ", tomorrow.plusDays(2), true).size
        // Waits until the list is shown again with that day's number of flights.
        Jobs.await("the offers of that day") { offers.takeIf { it.findViewById<View>(R.id.offers_view)!!.isShown && it.offerCount() == count } }
        // The tapped day now carries the selection marker.
        assertTrue(strip.getChildAt(selected + 2).findViewById<View>(R.id.line)!!.isShown)
    }

    @Test
    fun aRouteWithNoFlightsShowsTheEmptyView() {
        // Between two airports of one city.
        val offers = openOffers("SVO" to "Москва", "DME" to "Москва")
        // openOffers returns once either the list or the empty view shows; here the empty view
        // must be the one shown.
        assertTrue(offers.findViewById<View>(R.id.no_offers_view)!!.isShown)
        assertTrue(Jobs.texts(offers).toString(), Jobs.texts(offers).any { it.startsWith("Нет рейсов на ") })
    }

    @Test
    fun aSearchTheServiceRefusesShowsTheErrorWhichClosesTheOffers() {
        // Beyond the 330 days for which the stand-in sells.
        val offers = openOffers(date = LocalDate.now().plusDays(340))
        // The search returned on a showing dialog other than the partner one, so the latest dialog
        // is taken as the error alert.
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(Jobs.texts(alert.window!!.decorView).toString(), Jobs.texts(alert.window!!.decorView).contains(offers.getString(R.string.error_general)))
        // Confirming the alert must finish the offers screen.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Jobs.await("the offers closed") { offers.takeIf { it.isFinishing } }
    }
}
