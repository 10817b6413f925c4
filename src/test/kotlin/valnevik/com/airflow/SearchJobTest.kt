/*
 * Drives the flight search screen end to end. AirflowJobs.openSearch opens it with a saved route
 * and two adults, and the test checks that the city names and codes are shown. It then taps
 * search, confirms the partner-app dialog, and expects the next started intent to target
 * AirflowActivity, the offers screen.
 */
package valnevik.com.airflow

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.airflow.presentation.ui.activity.AirflowActivity
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.presentation.activity.AirflowSearchActivity

/** The flight search set-up, from home's flights tile. */
class SearchJobTest : JobTest() {

    @Test
    fun savedSearchIsShownAndWithNoPartnerAppTheSearchOpensTheOffers() {
        val search = AirflowJobs.openSearch(SearchData(AirflowJobs.location("ALA", "Алматы"), AirflowJobs.location("NQZ", "Астана"), adultCount = 2))
        assertTrue(search is AirflowSearchActivity)
        val shown = Jobs.texts(search)
        assertTrue(shown.toString(), shown.containsAll(listOf("Алматы", "ALA", "Астана", "NQZ")))

        // Turns on Robolectric's check that started activities resolve, so the offers intent has
        // to name a component that is registered.
        shadowOf(search.application).checkActivities(true)
        search.findViewById<View>(R.id.search)!!.performClick()
        // The dialog may show only after the click's work settles, so it is awaited. Only a
        // showing dialog that has an action button ends the wait.
        Jobs.await("the partner-app dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.action_button) }.performClick()
        val offers = Jobs.nextScreen(search)!!
        assertEquals(AirflowActivity::class.java.name, offers.component!!.className)
    }
}
