/*
 * Checks the passengers page that openOffers and toPassengers reach. The first test taps add on
 * the passenger sheet with an IIN the form rejects, checks the sheet is still attached, then
 * corrects the IIN and waits until the sheet is gone and the passenger is listed. The second asks
 * for two adults and a child and reads each form row's first two texts as its title and type.
 */
package valnevik.com.airflow

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.airflow.presentation.ui.fragment.PassengerDetailsBottomSheetDialogFragment

/** The passengers of the booking, entered with the form's validation. */
class BookingJobTest : JobTest() {

    @Test
    fun passengerIsAddedOnlyWithValidFields() {
        val offers = openOffers()
        toPassengers(offers)

        val sheet = offers.awaitFragment<PassengerDetailsBottomSheetDialogFragment>()
        val form = sheet.requireView()
        // Every field but the IIN holds what typePassenger always types, so "123" is the only
        // value the form can turn down.
        typePassenger(form, "123")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        // The pause lets the tap take effect; a sheet still added afterwards means the add was
        // refused.
        Jobs.idle(2)
        assertTrue(sheet.isAdded)

        form.findViewById<EditText>(R.id.iin_input_view)!!.setText("900101300106")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        // Both conditions must hold: the sheet removed and the name listed; the IIN is checked on
        // the same texts below.
        val shown = Jobs.await("the passenger added") { Jobs.texts(offers).takeIf { !sheet.isAdded && it.contains("IVAN IVANOV") } }
        assertTrue(shown.toString(), shown.containsAll(listOf("IVAN IVANOV", "900101300106")))
    }

    @Test
    fun twoAdultsAndAChildGetAFormEach() {
        val offers = openOffers(adults = 2, children = 1)
        toPassengers(offers)
        // Each form's title and type, its list scrolled to it as on a small screen.
        val list = offers.findViewById<RecyclerView>(R.id.passengers_recycler_view)!!
        // A row off screen has no view holder, so each position is scrolled to and polled; an
        // empty text list means the row is not bound yet.
        val shown = (0..2).map { i -> Jobs.await("passenger ${i + 1}") {
            list.scrollToPosition(i); list.findViewHolderForAdapterPosition(i)?.itemView?.let(Jobs::texts)?.takeIf { it.isNotEmpty() } } }
        // Titles are paired with types in order, so adults come first: position 2 must read
        // ("Пассажир 3", "Ребёнок").
        assertEquals(shown.toString(), (1..3).map { "Пассажир $it" } zip listOf("Взрослый", "Взрослый", "Ребёнок"), shown.map { it[0] to it[1] })
        // Below the forms, the continue button stays whole on the screen.
        val button = offers.findViewById<View>(R.id.continue_button)!!
        val at = IntArray(2).also(button::getLocationInWindow)
        // The button's top in the window plus its height must fit inside the decor view, and a
        // zero height would mean it was never laid out.
        assertTrue("${at[1]} ${button.height}", button.height > 0 && at[1] + button.height <= offers.window.decorView.height)
    }
}
