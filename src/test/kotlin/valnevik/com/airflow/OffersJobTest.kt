/*
 * Checks the listed offers against StubData.flights for ALA to NQZ tomorrow: the item count must
 * match, and the first listed departure must be the cheapest flight's.
 */
package valnevik.com.airflow

import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import stubs.server.StubData
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Test
import valnevik.com.JobTest
import valnevik.com.Jobs

/** The offers for the route and date. */
class OffersJobTest : JobTest() {

    @Test
    fun offersOfTheRouteAreListed() {
        val offers = openOffers()
        val list = offers.findViewById<RecyclerView>(R.id.offers_view)!!
        val shown = Jobs.texts(offers)
        val flights = StubData.flights("ALA", "NQZ", LocalDate.now().plusDays(1), false)
        assertEquals(flights.size, list.adapter!!.itemCount)
        // The cheapest first.
        val cheapest = flights.minByOrNull { it.price }!!
        // The first offer's departure is taken as the text right after the first "ALA" in screen
        // order, in the same HH:mm form.
        assertEquals(shown.toString(), cheapest.departure.format(DateTimeFormatter.ofPattern("HH:mm")), shown[shown.indexOf("ALA") + 1])
    }
}
