package valnevik.com.avia

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.ui.activity.booking.AviaBookingInfoActivity
import valnevik.com.avia.ui.activity.booking.AviaBookingProductsActivity
import valnevik.com.avia.ui.activity.search.AviaSearchResultsActivity
import valnevik.com.avia.ui.activity.search.FlightDetailActivity
import valnevik.com.cabinet.model.CabinetPassenger

/** The passengers job of the first-generation flight screens: a saved passenger, checked by the server, on to the extras. */
class AviaBookingJobTest : JobTest() {
    /** From the results of a route, the Air Astana offer's details, then its buy button: the passengers' screen. */
    fun passengersScreen(): AviaBookingInfoActivity {
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, astana, inDays(20), null, "1:0:0:0", 2))) as AviaSearchResultsActivity
        val list = results.searchResultsBinding.searchResultsView
        idleUntil(200) { listTexts(list).contains("Партнёр") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { Jobs.texts(it).contains("Партнёр") }.performClick()
        val details = Jobs.launch(startedScreen(FlightDetailActivity::class.java.name))
        Jobs.idle(30)
        details.findViewById<View>(R.id.apply_btn_tv)!!.performClick()
        return Jobs.launch(startedScreen(AviaBookingInfoActivity::class.java.name)) as AviaBookingInfoActivity
    }

    @Test
    fun aSavedPassengerIsValidatedByTheServerAndGoesOnToTheExtras() {
        Jobs.startHome()
        val info = passengersScreen()
        fillSavedPassenger(info)
        val extras = startedScreen(AviaBookingProductsActivity::class.java.name)
        assertTrue(extras.extras!!.keySet().isNotEmpty())
    }

    /** Picks a saved passenger for the first seat (the cabinet's passenger list hands it back), then books on. */
    fun fillSavedPassenger(info: AviaBookingInfoActivity) {
        val list = info.findViewById<RecyclerView>(R.id.booking_info_item_view)!!
        idleUntil(100) { listTexts(list).isNotEmpty() && allViews(list).any { it.id == R.id.choose_passenger_view } }
        allViews(list).first { it.id == R.id.choose_passenger_view }.performClick()
        // The saved passenger as the cabinet's passenger list hands it back (request code 1).
        val saved = CabinetPassenger("M", "IVAN", "PETROV", "1990-04-12", "Казахстан", "N12345678", "2031-01-01", "900412300123")
            .apply { docCountryId = "KZ"; sex = CabinetPassenger.MALE }
        info.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra("passenger", saved))
        idleUntil(50) { listTexts(list).contains("Petrov") && allViews(list).any { it.id == R.id.book_button } }
        allViews(list).first { it.id == R.id.book_button }.performClick()
        Jobs.idle(30)
    }
}
