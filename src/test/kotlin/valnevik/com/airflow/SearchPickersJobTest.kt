/*
 * Exercises the search screen's three pickers through the real UI. Each test opens the search,
 * taps a field and waits through the shown helper until the picker fragment has a view. It then
 * drives the picker and checks what the search screen shows afterwards. Expected prices come from
 * StubData's low prices and flights. The round-trip test carries the search on to the offers list
 * and its low-price strip, where the same sum has to appear.
 */
package valnevik.com.airflow

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StubData
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.airflow.calendar.presentation.ui.fragment.CalendarBottomSheetFragment
import valnevik.com.airflow.locationsearch.presentation.fragment.LocationSearchFullScreenDialogFragment
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.presentation.fragment.PassengerPickerBottomSheetDialogFragment
import java.time.LocalDate

/** The search screen's pickers (city or airport, passengers and class, dates with low prices). */
class SearchPickersJobTest : JobTest() {

    /**
     * Waits until exactly one attached fragment of type T exists and has a view. Because of
     * singleOrNull, two instances count as not ready yet. The type's simple name labels the wait.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> FragmentActivity.shown(): T =
        Jobs.await(T::class.java.simpleName) { supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.takeIf { it.view != null } }

    @Test
    fun cityIsFoundByTextAndPickedAndAQueryMatchingNothingShowsTheEmptyView() {
        val search = AirflowJobs.openSearch() as FragmentActivity
        search.findViewById<View>(R.id.choose_to)!!.performClick()
        val picker = search.shown<LocationSearchFullScreenDialogFragment>().requireView()
        val input = picker.findViewById<EditText>(R.id.location_search_edit_text)!!
        val list = picker.findViewById<RecyclerView>(R.id.location_search_recycler_view)!!

        // A query the test expects to match no city. The empty view must show while the list is
        // hidden, both at the same time.
        input.setText("Ююю")
        Jobs.await("the empty view instead of the list") { picker.findViewById<View>(R.id.empty_location_view)!!.takeIf { it.isShown && !list.isShown } }

        // A lowercase prefix of Astana's name. The wait ends once any row shows NQZ, and then the
        // first row is tapped, so Astana is expected to lead the list.
        input.setText("аст")
        Jobs.await("Astana found") { list.takeIf { Jobs.texts(it).contains("NQZ") } }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.city_container)!!.performClick()
        // The pick lands in the arrival fields because the picker was opened from choose_to.
        Jobs.await("Astana picked") { search.findViewById<TextView>(R.id.arrival_location_code)!!.takeIf { it.text.toString() == "NQZ" } }
        assertEquals("Астана", search.findViewById<TextView>(R.id.arrival_location)!!.text.toString())
    }

    @Test
    fun passengersAreCountedWithNoMoreInfantsThanAdultsAndTheClassIsChosen() {
        val search = AirflowJobs.openSearch() as FragmentActivity
        search.findViewById<View>(R.id.passengers_container)!!.performClick()
        val sheet = search.shown<PassengerPickerBottomSheetDialogFragment>().requireView()
        val adults = sheet.findViewById<View>(R.id.adult_picker_view)!!
        val infants = sheet.findViewById<View>(R.id.infant_picker_view)!!
        // Two infant taps leave the count at 1, because infants may not outnumber adults and only
        // one adult is there at the start. After one adult tap the sheet holds 2 adults, 1 infant
        // and business class.
        repeat(2) { infants.findViewById<View>(R.id.increment_button)!!.performClick() }
        assertEquals("1", infants.findViewById<TextView>(R.id.count_text)!!.text.toString())
        adults.findViewById<View>(R.id.increment_button)!!.performClick()
        sheet.findViewById<View>(R.id.business_class_layout)!!.performClick()
        sheet.findViewById<View>(R.id.apply_button)!!.performClick()
        // The whole label string is compared, so the Russian word forms of the counts must match
        // exactly.
        Jobs.await("the passengers and class") { search.findViewById<TextView>(R.id.passenger_picker)!!.takeIf { it.text.toString() == "2 взрослых, 1 младенец, Бизнес" } }
    }

    @Test
    fun calendarDaysShowTheLowestPriceOfTheRoute() {
        // Three days ahead keeps the departure in the future, which the calendar needs in order to
        // show a price for that day.
        val day = LocalDate.now().plusDays(3)
        val search = AirflowJobs.openSearch(SearchData(AirflowJobs.location("ALA", "Алматы"), AirflowJobs.location("NQZ", "Астана"), day.toString())) as FragmentActivity
        search.findViewById<View>(R.id.departure_date_container)!!.performClick()
        val sheet = search.shown<CalendarBottomSheetFragment>().requireView()
        // The expected figure is StubData's single lowest ALA to NQZ price on that day. Its second
        // value is nullable, and a null fails the test here.
        val price = StubData.lowPrices("ALA", "NQZ", day, 1).single().second!!
        // the month's rows laid out whole, so that a day of its last weeks is drawn too
        val rows = sheet.findViewById<View>(R.id.okCVLibMonthList)!!
        Jobs.await("the day's lowest price $price") {
            // Each attempt measures the month list up to 4000 px tall and lays it out at that
            // height. This binds rows below the first screenful, so their day texts can be read.
            rows.measure(View.MeasureSpec.makeMeasureSpec(rows.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            rows.layout(rows.left, rows.top, rows.right, rows.top + rows.measuredHeight)
            // Only the digits of each text are kept, so a price shown with group spaces and a
            // currency sign compares as the bare number.
            Jobs.texts(sheet).map { it.filter(Char::isDigit) }.takeIf { it.contains(price.toString()) }
        }
    }

    @Test
    fun withAReturnDateTheReturnDaysShowTheLowestPriceThereAndBack() {
        val day = LocalDate.now().plusDays(3)
        // there is the lowest one-way CIT to NQZ fare on the departure day. cheapestThere lists
        // every airline flying at exactly that fare.
        val there = StubData.lowPrices("CIT", "NQZ", day, 1).single().second!!
        val cheapestThere = StubData.flights("CIT", "NQZ", day).filter { it.price == there }.map { it.airline }
        // A return day whose price differs from that of a return on the same day, flown cheapest by another airline
        // than the cheapest flight there (so the cheapest offer pairs two airlines).
        val back = StubData.lowPrices("NQZ", "CIT", day, 30).let { prices -> prices.drop(1).first { (date, price) ->
            price != null && price != prices[0].second && StubData.flights("NQZ", "CIT", date).none { it.price == price && it.airline in cheapestThere } } }
        val search = AirflowJobs.openSearch(SearchData(AirflowJobs.location("CIT", "Шымкент"), AirflowJobs.location("NQZ", "Астана"), day.toString(),
            back.first.toString())) as FragmentActivity
        search.findViewById<View>(R.id.departure_date_container)!!.performClick()
        val calendar = search.shown<CalendarBottomSheetFragment>()
        val sheet = calendar.requireView()
        // The round-trip figure the calendar should show is the plain sum of the two one-way
        // lowest prices.
        val price = there + back.second!!
        // The return day can lie rows below the departure: the calendar is scrolled down to it (from the top again
        // at the end, as the prices may come after the scroll passed it).
        val months = sheet.findViewById<RecyclerView>(R.id.okCVLibMonthList)!!
        Jobs.await("the round trip's lowest price $price") {
            Jobs.texts(sheet).map { it.filter(Char::isDigit) }.takeIf { it.contains(price.toString()) }
                ?: null.also { if (months.canScrollVertically(1)) months.scrollBy(0, 80) else months.scrollToPosition(0) } }

        // The search finds an offer at that price, and the offers' low-price strip shows it for the searched days.
        calendar.dismiss()
        val offers = searchOffers(search)
        val list = offers.findViewById<RecyclerView>(R.id.offers_view)!!
        // Position 0 of offers_view holds the cheapest offer, and its digits must equal the
        // round-trip sum.
        val cheapest = Jobs.await("the cheapest offer") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.final_offer_price) }
        assertEquals(price.toString(), cheapest.text.filter(Char::isDigit).toString())
        val strip = offers.findViewById<RecyclerView>(R.id.calendar_low_prices_recycler_view)!!
        // The searched days are the single strip child whose line marker is shown. With
        // singleOrNull, the wait goes on while no child or more than one child is marked.
        val searched = Jobs.await("the searched days in the strip") { (0 until strip.childCount).map { strip.getChildAt(it) }.singleOrNull { it.findViewById<View>(R.id.line)!!.isShown } }
        assertEquals(price.toString(), searched.findViewById<TextView>(R.id.price)!!.text.filter(Char::isDigit).toString())
    }
}
