/*
 * Covers subscribing to a train class that has no seats left. A results screen reaches the
 * subscription screen through a sold-out class's price, and the subscription screen is also
 * started directly for a train the server refuses. subscribe fills in the e-mail and presses the
 * button, the step every test shares. The tests read the button's "close" tag as the sign that an
 * answer arrived, whether a success or a refusal. With the screen destroyed before its request
 * answers, the tag must stay unset.
 */
package valnevik.com.railways

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.valnevik.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubData
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.railways.model.request.NewSubscribeParams
import valnevik.com.railways.model.search.RailwaysSearchParams
import valnevik.com.railways.ui.activity.search.RailwaysSearchResultsActivity
import valnevik.com.railways.ui.activity.subscribeToPlace.SubscribeActivity
import valnevik.com.util.PreferencesUtil
import java.time.LocalDate

/** Subscribing to free seats of a class that has none. */
class SeatSubscriptionJobTest : JobTest() {

    /**
     * Returns the same activity, so the call can wrap a launch and the screen can be checked
     * afterwards.
     */
    private fun subscribe(screen: Activity): Activity {
        screen.findViewById<EditText>(R.id.emailSubscribe)!!.setText("ivanov@example.com")
        screen.findViewById<Button>(R.id.subscribeButton)!!.performClick()
        return screen
    }

    @Test
    fun aSoldOutClassOfTheResultsTakesASubscriptionToItsTrain() {
        // the first day ahead whose first train has a class sold out
        val date = generateSequence(LocalDate.now().plusDays(2)) { it.plusDays(1) }.take(200)
            .first { d -> StubData.trains("2700000", "2700152", d).firstOrNull()?.cars?.any { it.second == 0 } == true }
        // The sold-out class's name is the first car entry with zero seats; if none of the 200
        // days searched has one, first() above throws.
        val soldOut = StubData.trains("2700000", "2700152", date).first().cars.first { it.second == 0 }.first
        val home = Jobs.startHome()
        // Only the outbound date is set, so the search is one way.
        val params = RailwaysSearchParams.Builder().withCities("27000002700152").withCityFrom("Алматы 2")
            .withCityTo("Астана Нурлы Жол").withDateTo(date.toString()).build()
        PreferencesUtil.saveRailwaysSearchParams(home, params)
        RailwaysSearchResultsActivity.start(home, params)
        val results = Jobs.launch(shadowOf(home).nextStartedActivity)

        // the sold-out class stays in the train's row with its 0 seats; its price takes the subscription
        val row = RailJobs.firstTrain(results, R.id.railways_search_results_view)
        // The class name's parent view is that class's row, holding its seat count and its price.
        val soldOutRow = RailJobs.find(row, soldOut).first().parent as View
        assertTrue(Jobs.texts(soldOutRow).toString(), Jobs.texts(soldOutRow).contains("0"))
        soldOutRow.findViewById<View>(R.id.category_price)!!.performClick()
        // Tapping the price starts the subscription screen, which is launched and given the
        // e-mail.
        val screen = subscribe(Jobs.launch(RailJobs.next(results)))
        assertEquals(SubscribeActivity::class.java, screen.javaClass)

        val panel = screen.findViewById<View>(R.id.subscribeView)!!
        // The check waits until the confirmation panel turns visible.
        Jobs.await("the subscription confirmed") { panel.takeIf { it.visibility == View.VISIBLE } }
        // the stand-in takes the class only by its service type code (the app's table names every class it sells)
        assertTrue(Jobs.texts(panel).toString(), Jobs.texts(panel).containsAll(listOf(screen.getString(R.string.subscribe_success), soldOut)))
        // The tag "close" marks that the button now closes the screen.
        assertEquals("close", screen.findViewById<View>(R.id.subscribeButton)!!.tag)
    }

    @Test
    fun aTrainThatDoesNotRunIsRefusedWithTheServersTextAndTheButtonCloses() {
        val home = Jobs.startHome()
        // The params name a train for which the server answers with its not-found text.
        SubscribeActivity.start(home, NewSubscribeParams("999Х", LocalDate.now().plusDays(4).toString(), "08:00", "2700000", "2700152",
            carType = "Купе", route = "", trainName = ""))
        val screen = subscribe(Jobs.launch(shadowOf(home).nextStartedActivity))

        RailJobs.awaitToast("Поезд не найден")
        // On refusal the confirmation panel stays gone, yet the button still switches to closing.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.subscribeView)!!.visibility)
        val button = screen.findViewById<View>(R.id.subscribeButton)!!
        assertEquals("close", button.tag)
        button.performClick()
        // Pressing it finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun leavingTheScreenWhileTheRequestWaitsDropsItsAnswer() {
        val home = Jobs.startHome()
        SubscribeActivity.start(home, NewSubscribeParams("999Х", LocalDate.now().plusDays(4).toString(), "08:00", "2700000", "2700152",
            carType = "Купе", route = "", trainName = ""))
        // buildActivity keeps the controller, so the test can drive the lifecycle by hand.
        val screen = Robolectric.buildActivity(SubscribeActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // The request waits on its own scheduler until the screen has gone.
        val io = TestScheduler()
        // Work scheduled on the IO scheduler now queues on the TestScheduler and runs only when
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            subscribe(screen.get())
            // The screen is paused, stopped and destroyed before the queued request runs.
            screen.pause().stop().destroy()
            io.triggerActions()
        } finally {
            // Resetting in finally restores the real schedulers even if a step above throws, so
            // later tests are unaffected.
            RxJavaPlugins.reset()
        }
        // Draining the main looper runs anything the answer posted back.
        shadowOf(Looper.getMainLooper()).idle()
        // The button never took the close tag, so the answer did not reach the destroyed screen.
        assertNotEquals("close", screen.get().findViewById<View>(R.id.subscribeButton)!!.tag)
    }
}
