package valnevik.com.railways

import android.content.Intent
import android.widget.EditText
import com.valnevik.R
import com.valnevik.database.entities.Citizenship
import com.valnevik.database.models.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.common.ui.activity.ChooseCitizenshipActivity
import valnevik.com.common.ui.activity.args.SelectLocationActivityArgs

/** The pickers' lookups in the database that ships with the app. */
class ReferenceLookupJobTest : JobTest() {

    @Test
    fun thePickersFindCitiesAndCitizenshipsInTheBundledDatabase() {
        val home = Jobs.startHome()
        // the location picker as the best-prices search opens it: cities and countries from the database
        val picker = Jobs.launch(SelectLocationActivityArgs("source", null, null, false, true).getIntent(home))
        picker.findViewById<EditText>(R.id.input_search)!!.setText("Алм")
        RailJobs.awaitText({ picker.window.decorView }, "Алматы")
        RailJobs.click(picker.window.decorView, "Алматы")
        val city = shadowOf(picker).resultIntent.getParcelableExtra<Location>("city_item")!!
        assertEquals("ALA", city.code)
        assertTrue(city.isCity)

        // the citizenship picker as the rail booking opens it (passenger citizenship)
        val citizenship = Jobs.launch(Intent(home, ChooseCitizenshipActivity::class.java).putExtra("nationalityItemToShow", 1))
        RailJobs.awaitText({ citizenship.window.decorView }, "Россия")
        RailJobs.click(citizenship.window.decorView, "Россия")
        assertEquals(4, shadowOf(citizenship).resultCode)
        assertEquals("RU", shadowOf(citizenship).resultIntent.getParcelableExtra<Citizenship>("chosenNationality")!!.code)
    }
}
