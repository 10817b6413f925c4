package valnevik.com.common

import android.content.Intent
import android.net.Uri
import android.view.View
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.airflow.search.presentation.activity.AirflowSearchActivity
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.common.ui.activity.HotelsActivity
import valnevik.com.railways.ui.activity.search.SearchRailwaysActivity

/** Job 3 of the start: the home tiles and the links that open the app's screens. */
class HomeJobTest : JobTest() {

    private fun opened(home: android.app.Activity) = shadowOf(home).nextStartedActivity?.component?.className

    @Test
    fun tilesOpenFlightsRailwaysAndHotels() {
        val home = Jobs.startHome()
        home.findViewById<View>(R.id.airline_tickets)!!.performClick()
        assertEquals(AirflowSearchActivity::class.java.name, opened(home))
        home.findViewById<View>(R.id.railways_tickets)!!.performClick()
        assertEquals(SearchRailwaysActivity::class.java.name, opened(home))
        home.findViewById<View>(R.id.hotels)!!.performClick()
        val hotels = Jobs.launch(shadowOf(home).nextStartedActivity)
        assertEquals(HotelsActivity::class.java, hotels.javaClass)
    }

    @Test
    fun aDeeplinkOpensTheScreenItNames() {
        Jobs.startHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-host.example/deeplink/start/rw"))
            .setClassName(Jobs.PACKAGE, HomeActivity::class.java.name)
        val home = Jobs.launch(link)
        assertEquals(SearchRailwaysActivity::class.java.name, opened(home))
    }
}
