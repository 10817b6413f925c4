/*
 * Drives three picker screens and two web screens through Robolectric, each started after
 * Jobs.startHome has brought the app up. The calendar and citizenship tests act on the screen as a
 * user would. They then read the result code and the result intent from the activity's shadow. The
 * web tests read the URL that each WebView last loaded. For the generic page, the test takes the
 * intent that WebViewActivity.start fired from home and launches it itself.
 */
package valnevik.com.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.common.WebViewActivity
import valnevik.com.common.ui.activity.CalendarActivity
import valnevik.com.common.ui.activity.ChooseCitizenshipActivity
import valnevik.com.common.ui.activity.ToursWebViewActivity
import com.valnevik.database.entities.Citizenship

/** The calendar and citizenship pickers, the tours and generic web pages. */
class PickersJobTest : JobTest() {

    @Test
    fun theCalendarHandsBackTheDayPickedForTheOutboundLeg() {
        Jobs.startHome()
        // The day is cut to midnight so that assertEquals compares it with the returned date
        // without any time-of-day difference. Ten days out, it lies after the outbound date passed
        // in, which is three days out.
        val day = DateTime.now().plusDays(10).withTimeAtStartOfDay()
        // As the exchange form opens it: both dates and the leg being changed.
        val calendar = Jobs.launch(Intent(Jobs.context, CalendarActivity::class.java).putExtras(Bundle().apply {
            putSerializable("date_to", DateTime.now().plusDays(3).withTimeAtStartOfDay())
            putSerializable("date_back", null)
            putString("date_type", "type_to")
        })) as CalendarActivity
        calendar.onDateClick(day)
        calendar.findViewById<View>(R.id.continue_button)!!.performClick()
        // Jobs.await polls until the shadow holds a result intent, so the assertions below do not
        // run before the continue click has set it.
        val result = Jobs.await("the calendar's result") { shadowOf(calendar).resultIntent }
        assertEquals(2, shadowOf(calendar).resultCode)
        assertEquals(day, result.getSerializableExtra("date_to"))
    }

    @Test
    fun theCitizenshipPickerListsCountriesAndHandsBackTheChosenOne() {
        Jobs.startHome()
        // As the railway booking opens it for a passenger's citizenship.
        val picker = Jobs.launch(Intent(Jobs.context, ChooseCitizenshipActivity::class.java).putExtra("nationalityItemToShow", 1))
        val list = picker.findViewById<RecyclerView>(R.id.citizenship_list)!!
        Jobs.await("the countries") { list.adapter?.takeIf { it.itemCount > 0 } }
        // Measuring and laying out the list on a 1080 by 4000 box makes it create row views, so
        // that getChildAt(0) has a row to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).performClick()
        assertEquals(4, shadowOf(picker).resultCode)
        assertTrue(shadowOf(picker).resultIntent.getParcelableExtra<Citizenship>("chosenNationality") != null)
    }

    @Test
    fun toursAndTheGenericWebPageLoadTheirLinks() {
        val home = Jobs.startHome()
        val tours = Jobs.launch(Intent(home, ToursWebViewActivity::class.java))
        assertEquals(home.getString(R.string.tours_link), shadowOf(tours.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        WebViewActivity.start(home, "https://www.travelshop.example/receipt/1", "Квитанция")
        // Drains home's queue of started intents up to the first one with a component, skipping
        // any without one, and launches that intent as the page.
        val page = Jobs.launch(generateSequence { shadowOf(home).nextStartedActivity }.first { it.component != null })
        assertEquals("Квитанция", (page as WebViewActivity).supportActionBar!!.title)
        assertEquals("https://www.travelshop.example/receipt/1", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
