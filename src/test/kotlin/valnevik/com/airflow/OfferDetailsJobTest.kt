/*
 * Opens the offers, taps the first bound offer and the choose button on its sheet, then opens the
 * first fare's rules from the details and waits for a showing dialog that mentions refunds
 * ("Возврат").
 */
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

/** An offer's details, its fares and their rules. */
class OfferDetailsJobTest : JobTest() {

    @Test
    fun chosenOfferShowsItsFaresAndTheirRules() {
        val offers = openOffers() as FragmentActivity
        val list = offers.findViewById<RecyclerView>(R.id.offers_view)!!
        // Only offers whose view holder is bound can be tapped, and the first of those is used.
        val first = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.offer_container) }.first()
        first.performClick()
        chooseInOfferSheet(offers)

        // The booking button showing means the details have loaded, so the fare list can be read.
        offers.awaitShown(R.id.go_to_booking_button, "the booking button")
        val fares = offers.findViewById<RecyclerView>(R.id.flight_info_view)!!
        fares.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fare_rules)!!.performClick()
        // This yields null until a showing dialog has the text, so the wait keeps polling.
        val rules = Jobs.await("the fare's rules") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { Jobs.texts(it) }
            ?.takeIf { texts -> texts.any { it.contains("Возврат") } } }
        assertTrue(rules.toString(), rules.any { it.contains("Возврат") })
    }
}
