package valnevik.com.airflow

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs

/** Job 6: an offer's details, its fares and their rules. */
class OfferDetailsJobTest : JobTest() {

    @Test
    fun chosenOfferShowsItsFaresAndTheirRules() {
        val offers = openOffers() as FragmentActivity
        val list = offers.findViewById<RecyclerView>(R.id.offers_view)!!
        val first = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.offer_container) }.first()
        first.performClick()
        Jobs.idle(3)
        offers.shownFragment<androidx.fragment.app.DialogFragment>().requireView().findViewById<View>(R.id.choose_button)!!.performClick()
        Jobs.idle(30)

        val button = offers.findViewById<TextView>(R.id.go_to_booking_button)!!
        assertTrue(button.isShown)
        val fares = offers.findViewById<RecyclerView>(R.id.flight_info_view)!!
        fares.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fare_rules)!!.performClick()
        Jobs.idle(20)
        val rules = Jobs.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(rules.toString(), rules.any { it.contains("Возврат") })
    }
}
