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
        val list = offers.findViewById<RecyclerView>(R.id.offers_view)!!
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.offer_container) }.first().performClick()
        Jobs.idle(3)
        offers.shownFragment<DialogFragment>().requireView().findViewById<View>(R.id.choose_button)!!.performClick()
        Jobs.idle(30)
        offers.findViewById<View>(R.id.go_to_booking_button)!!.performClick()
        Jobs.idle(20)

        val sheet = offers.shownFragment<PassengerDetailsBottomSheetDialogFragment>()
        val form = sheet.requireView()
        fun type(id: Int, text: String) = form.findViewById<EditText>(id)!!.setText(text)
        type(R.id.last_name_input_view, "IVANOV")
        type(R.id.first_name_input_view, "IVAN")
        type(R.id.birth_date_input_view, "01.01.1990")
        type(R.id.document_input_view, "N1234567")
        type(R.id.document_expiration_input_view, "01.01.2030")
        type(R.id.iin_input_view, "123")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        Jobs.idle(2)
        assertTrue(sheet.isAdded)

        type(R.id.iin_input_view, "900101300106")
        form.findViewById<View>(R.id.add_button)!!.performClick()
        Jobs.idle(5)
        assertTrue(!sheet.isAdded)
        assertTrue(Jobs.texts(offers).toString(), Jobs.texts(offers).containsAll(listOf("IVAN IVANOV", "900101300106")))
    }
}
