package valnevik.com.airflow

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Jobs 2-4: the search screen's pickers (city or airport, passengers and class, dates with low prices). */
class SearchPickersJobTest : JobTest() {

    private inline fun <reified T> FragmentActivity.shown(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun cityIsFoundByTextAndPickedAndAQueryMatchingNothingShowsTheEmptyView() {
        val search = AirflowJobs.openSearch() as FragmentActivity
        search.findViewById<View>(R.id.choose_to)!!.performClick()
        Jobs.idle(2)
        val picker = search.shown<LocationSearchFullScreenDialogFragment>().requireView()
        val input = picker.findViewById<EditText>(R.id.location_search_edit_text)!!
        val list = picker.findViewById<RecyclerView>(R.id.location_search_recycler_view)!!

        input.setText("Ююю")
        Jobs.idle(10)
        assertFalse(list.isShown)
        assertTrue(picker.findViewById<View>(R.id.empty_location_view)!!.isShown)

        input.setText("аст")
        Jobs.idle(10)
        assertTrue(Jobs.texts(list).toString(), Jobs.texts(list).contains("NQZ"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.city_container)!!.performClick()
        Jobs.idle(2)
        assertEquals("NQZ", search.findViewById<TextView>(R.id.arrival_location_code)!!.text.toString())
        assertEquals("Астана", search.findViewById<TextView>(R.id.arrival_location)!!.text.toString())
    }

    @Test
    fun passengersAreCountedWithNoMoreInfantsThanAdultsAndTheClassIsChosen() {
        val search = AirflowJobs.openSearch() as FragmentActivity
        search.findViewById<View>(R.id.passengers_container)!!.performClick()
        Jobs.idle(2)
        val sheet = search.shown<PassengerPickerBottomSheetDialogFragment>().requireView()
        val adults = sheet.findViewById<View>(R.id.adult_picker_view)!!
        val infants = sheet.findViewById<View>(R.id.infant_picker_view)!!
        repeat(2) { infants.findViewById<View>(R.id.increment_button)!!.performClick() }
        assertEquals("1", infants.findViewById<TextView>(R.id.count_text)!!.text.toString())
        adults.findViewById<View>(R.id.increment_button)!!.performClick()
        sheet.findViewById<View>(R.id.business_class_layout)!!.performClick()
        sheet.findViewById<View>(R.id.apply_button)!!.performClick()
        Jobs.idle(2)
        assertEquals("2 взрослых, 1 младенец, Бизнес", search.findViewById<TextView>(R.id.passenger_picker)!!.text.toString())
    }

    @Test
    fun calendarDaysShowTheLowestPriceOfTheRoute() {
        val day = LocalDate.now().plusDays(3)
        val search = AirflowJobs.openSearch(SearchData(AirflowJobs.location("ALA", "Алматы"), AirflowJobs.location("NQZ", "Астана"), day.toString())) as FragmentActivity
        search.findViewById<View>(R.id.departure_date_container)!!.performClick()
        Jobs.idle(20)
        val sheet = search.shown<CalendarBottomSheetFragment>().requireView()
        val price = StubData.lowPrices("ALA", "NQZ", day, 1).single().second!!
        val shown = Jobs.texts(sheet).map { it.filter(Char::isDigit) }
        assertTrue(shown.toString(), shown.contains(price.toString()))
    }
}
