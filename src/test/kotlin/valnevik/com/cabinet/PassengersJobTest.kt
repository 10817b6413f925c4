package valnevik.com.cabinet

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.AddEditPassengerActivity
import valnevik.com.cabinet.ui.activity.PassengersActivity
import valnevik.com.railways.RailJobs
import valnevik.com.util.PreferencesUtil

/** The user's passengers: list, edit and delete; a new one is checked before it is saved. */
class PassengersJobTest : CabinetJobTest() {

    /** Signed in, a passenger saved on the server and opened for editing from the passengers list. */
    private fun editSaved(surname: String, name: String, iin: String = "900101300123", country: String = "KZ"): AddEditPassengerActivity {
        val home = Jobs.startHome()
        Cabinet.signIn()
        Cabinet.savePassenger(PreferencesUtil.getAuthorizedUser(home)!!.id, surname, name, iin, country)
        val passengers = Cabinet.open(home) { PassengersActivity.start(it) }
        val list = passengers.findViewById<RecyclerView>(R.id.passengers_view)!!
        Jobs.await("the passenger listed") { list.adapter?.itemCount?.takeIf { it > 0 } }
        Cabinet.row(list, 0).performClick()
        val edit = Cabinet.nextScreen(passengers) as AddEditPassengerActivity
        Cabinet.shows(edit) { it == surname }
        return edit
    }

    @Test
    fun passengersAreListedAndOpenedForEditing() {
        // A passenger with a Kyrgyz document, so with no IIN; its country by the three-letter code the citizenship picker gives.
        val edit = editSaved("PETROV", "PETR", iin = "", country = "KGZ")
        val items = edit.findViewById<RecyclerView>(R.id.passenger_items_view)!!
        Cabinet.row(items, 0)
        val texts = Jobs.texts(items)
        assertTrue(texts.toString(), listOf("PETROV", "PETR", "01-01-1990", "Кыргызстан", "N1234567").all { it in texts })

        // Saved unchanged (every row laid out and checked), it goes back to the server.
        Cabinet.row(edit.findViewById(R.id.passenger_items_view)!!, 0)
        edit.findViewById<View>(R.id.save_button)!!.performClick()
        Cabinet.finished(edit)
        assertEquals(edit.getString(R.string.edit_passenger_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewPassengerWithEmptyFieldsIsNotSaved() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val add = Jobs.launch(AddEditPassengerActivity.getIntent(home)) as AddEditPassengerActivity
        val toasts = ShadowToast.shownToastCount()
        add.findViewById<View>(R.id.save_button)!!.performClick()
        Jobs.idle(5)
        assertFalse(add.isFinishing)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun aPassengerWithAKazakhDocumentAndNoIinIsNotSaved() {
        val edit = editSaved("SIDOROV", "SIDOR", iin = "")
        val items = edit.findViewById<RecyclerView>(R.id.passenger_items_view)!!
        Cabinet.row(items, 0)
        edit.findViewById<View>(R.id.save_button)!!.performClick()
        // Refused on the form itself: the IIN row is marked, and nothing is sent.
        assertFalse(edit.isFinishing)
        // The rows drawn again show the birthday as it was loaded, not turned over.
        Cabinet.row(items, 0)
        assertTrue(Jobs.texts(items).toString(), "01-01-1990" in Jobs.texts(items))
        assertEquals(listOf(49), edit.mPassengerInfoItemAdapter.infoRowItems.filter { !it.isValid }.map { it.rowType })
    }

    @Test
    fun kazakhstanChosenTwiceForANewPassengerAsksForTheIinOnce() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val add = Jobs.launch(AddEditPassengerActivity.getIntent(home)) as AddEditPassengerActivity
        repeat(2) {
            // The citizenship row opens the picker, whose choice comes back to the form.
            Cabinet.row(add.findViewById(R.id.passenger_items_view)!!, 5).performClick()
            val picker = Jobs.launch(shadowOf(add).nextStartedActivityForResult.intent)
            RailJobs.awaitText({ picker.window.decorView }, "Казахстан")
            RailJobs.click(picker.window.decorView, "Казахстан")
            Cabinet.returnResult(add, picker)
        }
        assertEquals(1, add.mPassengerInfoItemAdapter.infoRowItems.count { it.rowType == 49 })
    }

    @Test
    fun anotherCitizenshipForAKazakhPassengerTellsTheFormItsIinRowIsGone() {
        val edit = editSaved("SIDOROV", "SIDOR")
        val items = edit.findViewById<RecyclerView>(R.id.passenger_items_view)!!
        // The rows the form's list has been told of, as the RecyclerView counts them.
        var told = items.adapter!!.itemCount
        items.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        Cabinet.row(items, 5).performClick()
        val picker = Jobs.launch(shadowOf(edit).nextStartedActivityForResult.intent)
        RailJobs.awaitText({ picker.window.decorView }, "Кыргызстан")
        RailJobs.click(picker.window.decorView, "Кыргызстан")
        Cabinet.returnResult(edit, picker)
        assertEquals(edit.mPassengerInfoItemAdapter.itemCount, told)
    }

    @Test
    fun aBirthdayWithPartOfItsYearIsNotTakenForANewPassenger() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val add = Jobs.launch(AddEditPassengerActivity.getIntent(home)) as AddEditPassengerActivity
        Cabinet.row(add.findViewById(R.id.passenger_items_view)!!, 4).findViewById<EditText>(R.id.input_view)!!.setText("12-05-19")
        assertNull(add.mCabinetPassenger.birthday)
        assertFalse(add.mPassengerInfoItemAdapter.infoRowItems[4].isValid)
    }

    @Test
    fun aNewPassengerWithNoCitizenshipChosenHasItsRowMarked() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val add = Jobs.launch(AddEditPassengerActivity.getIntent(home)) as AddEditPassengerActivity
        Cabinet.row(add.findViewById(R.id.passenger_items_view)!!, 5)
        add.findViewById<View>(R.id.save_button)!!.performClick()
        val invalid = add.mPassengerInfoItemAdapter.infoRowItems.filter { !it.isValid }.map { it.rowType }
        assertTrue(invalid.toString(), 4 in invalid)
    }
}
