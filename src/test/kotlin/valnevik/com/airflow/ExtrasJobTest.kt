/*
 * Reaches the extras page by opening offers, adding one accepted passenger and tapping continue
 * until the products list shows. It then checks that chosen extras raise the total. No total view
 * is read directly: every shown text is reduced to its digits, and a test passes once some new
 * number exceeds a number shown before by exactly the extra's price. One test ticks the SMS
 * notices; the other picks an extra bag through the ancillary page and its segment sheet.
 */
package valnevik.com.airflow

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertTrue
import org.junit.Test
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.airflow.presentation.ui.fragment.AncillaryDialogFragment
import valnevik.com.airflow.presentation.ui.fragment.PassengerDetailsBottomSheetDialogFragment
import valnevik.com.airflow.presentation.ui.fragment.SegmentAncillariesBottomSheetDialogFragment

/** The extras of the booking (products page): SMS notices and an extra bag; the price follows the chosen ones. */
@org.robolectric.annotation.Config(qualifiers = "h1000dp") // the extras page with its total is taller than the default screen
class ExtrasJobTest : JobTest() {

    /** The offers of a route, one passenger added, then on to the extras. */
    private fun toExtras(): Activity {
        val offers = openOffers()
        toPassengers(offers)
        val form = offers.awaitFragment<PassengerDetailsBottomSheetDialogFragment>().requireView()
        typePassenger(form, "900101300106")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        // The name showing means the form accepted the passenger, which has to happen before
        // continue can lead on.
        Jobs.await("the passenger added") { Jobs.texts(offers).takeIf { it.contains("IVAN IVANOV") } }
        // A single tap can come too early, so continue is tapped again every few seconds until the
        // products list shows.
        offers.tapUntilShown(R.id.continue_button, R.id.booking_products_view, "the extras page")
        // The list can show before its rows are bound, so the wait is for the SMS row's text.
        Jobs.await("the extras") { Jobs.texts(offers).takeIf { texts -> texts.any { it.startsWith("СМС-уведомления") } } }
        return offers
    }

    @Test
    fun extrasAreOfferedAndTheTotalFollowsTheSmsNotices() {
        val offers = toExtras()

        val shown = Jobs.texts(offers)
        assertTrue(shown.toString(), shown.any { it.startsWith("СМС-уведомления") })
        // Each text becomes the number formed by its digits: "Итого 25 000 ₸" gives 25000, and
        // texts with no digits drop out.
        val before = shown.mapNotNull { it.filter(Char::isDigit).toIntOrNull() }.toSet()
        val products = offers.findViewById<RecyclerView>(R.id.booking_products_view)!!
        // The first bound product row that has a checkbox is taken as the SMS notices.
        val sms = (0 until products.childCount).mapNotNull { products.getChildAt(it).findViewById<View>(R.id.checkBox) }.first()
        sms.performClick()
        // Passes when a number, less 290, was shown before: 25000 before and 25290 after. The
        // guard above 290 keeps 290 itself from matching a 0 shown earlier.
        Jobs.await("the total with the SMS notices") { Jobs.texts(offers).mapNotNull { it.filter(Char::isDigit).toIntOrNull() }
            .takeIf { after -> after.any { it - 290 in before && it > 290 } } }
    }

    @Test
    fun anExtraBagIsChosenForThePassengersSegmentAndAddedToTheTotal() {
        val offers = toExtras()
        val before = Jobs.texts(offers).mapNotNull { it.filter(Char::isDigit).toIntOrNull() }.toSet()
        // The stand-in's extra bag: 10% of the ticket (at least 3000, rounded to 100).
        val ticket = Jobs.texts(offers).let { it[it.indexOf("Стоимость билета") + 1] }.filter(Char::isDigit).toInt()
        // Integer division rounds down: a ticket of 45 600 gives 4560, then 45, then 4500; a
        // ticket of 20 000 gives 2000, which is raised to 3000.
        val bag = maxOf(3000, ticket / 10 / 100 * 100)

        // The bag row is found by its text rather than by position in the list.
        val products = offers.findViewById<RecyclerView>(R.id.booking_products_view)!!
        (0 until products.childCount).map { products.getChildAt(it) }
            .first { Jobs.texts(it).contains("Дополнительный багаж") }.findViewById<View>(R.id.chooseButton)!!.performClick()
        // The row's choose button opens the ancillary page; the wait below is needed because its
        // passenger list binds later.
        val page = offers.awaitFragment<AncillaryDialogFragment>().requireView()
        Jobs.await("the passenger's segments") { page.findViewById<RecyclerView>(R.id.passengerList)!!.getChildAt(0)?.findViewById<View>(R.id.choose_button) }.performClick()
        val segment = offers.awaitFragment<SegmentAncillariesBottomSheetDialogFragment>().requireView()
        // The segment sheet's first extra is cast straight to a checkbox, so any other view there
        // fails the test.
        val box = Jobs.await("the segment's extras") { segment.findViewById<android.widget.LinearLayout>(R.id.ancillaries_layout)!!.getChildAt(0) } as android.widget.CheckBox
        // The label's digits begin with the 23 of "23 кг", so the price is compared with endsWith:
        // "23" followed by "4500" ends in "4500".
        assertTrue(box.text.toString(), box.text.startsWith("Доп. багаж 23 кг") && box.text.filter(Char::isDigit).endsWith("$bag"))
        box.performClick()
        segment.findViewById<View>(R.id.continue_button)!!.performClick()
        // The page's button shows the chosen bag's price only once the segment choice has come
        // back; it is tapped only after that.
        Jobs.await("the bag's price on the page's button") {
            page.findViewById<android.widget.TextView>(R.id.continueButton)!!.takeIf { it.text.filter(Char::isDigit).toString() == "$bag" } }.performClick()

        // Same difference check as for the SMS notices, with the bag's price in place of 290.
        Jobs.await("the total with the bag") { Jobs.texts(offers).mapNotNull { it.filter(Char::isDigit).toIntOrNull() }
            .takeIf { after -> after.any { it - bag in before && it > bag } } }
    }
}
