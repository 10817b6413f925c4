package valnevik.com.airflow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertTrue
import org.junit.Test
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.airflow.presentation.ui.fragment.PassengerDetailsBottomSheetDialogFragment

/** Job 8: the extras of the booking (products page); the price follows the chosen ones. */
class ExtrasJobTest : JobTest() {

    @Test
    fun extrasAreOfferedAndTheTotalFollowsTheSmsNotices() {
        val offers = openOffers()
        toPassengers(offers)
        val form = offers.shownFragment<PassengerDetailsBottomSheetDialogFragment>().requireView()
        typePassenger(form, "900101300106")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        Jobs.idle(5)
        offers.findViewById<View>(R.id.continue_button)!!.performClick()
        Jobs.idle(30)

        val shown = Jobs.texts(offers)
        assertTrue(shown.toString(), shown.any { it.startsWith("СМС-уведомления") })
        val before = shown.mapNotNull { it.filter(Char::isDigit).toIntOrNull() }.toSet()
        val products = offers.findViewById<RecyclerView>(R.id.booking_products_view)!!
        val sms = (0 until products.childCount).mapNotNull { products.getChildAt(it).findViewById<View>(R.id.checkBox) }.first()
        sms.performClick()
        Jobs.idle(5)
        val after = Jobs.texts(offers).mapNotNull { it.filter(Char::isDigit).toIntOrNull() }
        assertTrue("$before -> $after", after.any { it - 290 in before && it > 290 })
    }
}
