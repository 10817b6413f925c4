package valnevik.com.airflow

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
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

        val sheet = offers.shownFragment<PassengerDetailsBottomSheetDialogFragment>()
        val form = sheet.requireView()
        typePassenger(form, "123")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        Jobs.idle(2)
        assertTrue(sheet.isAdded)

        form.findViewById<EditText>(R.id.iin_input_view)!!.setText("900101300106")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        Jobs.idle(5)
        assertTrue(!sheet.isAdded)
        assertTrue(Jobs.texts(offers).toString(), Jobs.texts(offers).containsAll(listOf("IVAN IVANOV", "900101300106")))
    }
}
