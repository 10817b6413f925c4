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

/** Job 7: the passengers of the booking, entered with the form's validation. */
class BookingJobTest : JobTest() {

    @Test
    fun passengerIsAddedOnlyWithValidFields() {
        val offers = openOffers()
        toPassengers(offers)

        val sheet = offers.awaitFragment<PassengerDetailsBottomSheetDialogFragment>()
        val form = sheet.requireView()
        typePassenger(form, "123")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        Jobs.idle(2)
        assertTrue(sheet.isAdded)

        form.findViewById<EditText>(R.id.iin_input_view)!!.setText("900101300106")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        val shown = Jobs.await("the passenger added") { Jobs.texts(offers).takeIf { !sheet.isAdded && it.contains("IVAN IVANOV") } }
        assertTrue(shown.toString(), shown.containsAll(listOf("IVAN IVANOV", "900101300106")))
    }

    @Test
    fun twoAdultsAndAChildGetAFormEach() {
        val offers = openOffers(adults = 2, children = 1)
        toPassengers(offers)
        val shown = Jobs.await("the third passenger") { Jobs.texts(offers).takeIf { it.contains("Пассажир 3") } }
        assertEquals(shown.toString(), listOf("Взрослый", "Взрослый", "Ребёнок"), (1..3).map { shown[shown.indexOf("Пассажир $it") + 1] })
    }
}
