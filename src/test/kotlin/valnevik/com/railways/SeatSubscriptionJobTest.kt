package valnevik.com.railways

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubData
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.railways.model.request.NewSubscribeParams
import valnevik.com.railways.ui.activity.subscribeToPlace.SubscribeActivity
import java.time.LocalDate

/** Job 6 of the railways: subscribing to free seats of a class that has none. */
class SeatSubscriptionJobTest : JobTest() {

    private fun subscribe(params: NewSubscribeParams): android.app.Activity {
        val home = Jobs.startHome()
        SubscribeActivity.start(home, params)
        val screen = Jobs.launch(shadowOf(home).nextStartedActivity)
        screen.findViewById<EditText>(R.id.emailSubscribe)!!.setText("ivanov@example.com")
        screen.findViewById<Button>(R.id.subscribeButton)!!.performClick()
        Jobs.idle(20)
        return screen
    }

    @Test
    fun aSubscriptionToASoldOutClassIsConfirmed() {
        val date = LocalDate.now().plusDays(4)
        val train = StubData.trains("2700000", "2700152", date).first()
        val screen = subscribe(NewSubscribeParams(train.number, date.toString(), "08:00", "2700000", "2700152",
            carType = "Купе", route = "Алматы 2 — Астана Нурлы Жол", trainName = train.number))

        val panel = screen.findViewById<View>(R.id.subscribeView)!!
        assertEquals(View.VISIBLE, panel.visibility)
        assertTrue(Jobs.texts(panel).toString(), Jobs.texts(panel).containsAll(listOf(screen.getString(R.string.subscribe_success), "Купе")))
        assertEquals("close", screen.findViewById<View>(R.id.subscribeButton)!!.tag)
    }

    @Test
    fun aTrainThatDoesNotRunIsRefusedWithTheServersTextAndTheButtonCloses() {
        val screen = subscribe(NewSubscribeParams("999Х", LocalDate.now().plusDays(4).toString(), "08:00", "2700000", "2700152",
            carType = "Купе", route = "", trainName = ""))

        assertEquals("Поезд не найден", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.subscribeView)!!.visibility)
        val button = screen.findViewById<View>(R.id.subscribeButton)!!
        assertEquals("close", button.tag)
        button.performClick()
        assertTrue(screen.isFinishing)
    }
}
