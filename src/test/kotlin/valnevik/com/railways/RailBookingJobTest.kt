/*
 * Tests the rail booking screen that RailJobs.toBooking opens after choosing the first free coupe
 * seat, always with a signed-in user. One test books on the child's tariff and expects
 * RailPaymentActivity with a numeric order id. Another has a second booking take the same seat
 * first and expects the server's refusal as a toast, with no screen started. The last checks that
 * the birthday's age limit follows the tariff chosen, not the seat.
 */
package valnevik.com.railways

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.railways.ui.activity.payment.RailPaymentActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The passenger on the chosen seat (an adult or a child), prebooked; the order opens payment. */
class RailBookingJobTest : JobTest() {

    @Test
    fun aSavedPassengerOnTheChosenSeatIsPrebookedAsAChildAndThePaymentOpens() {
        SignIn.signIn()
        val booking = RailJobs.toBooking(LocalDate.now().plusDays(8))
        RailJobs.fillAndTapBook(booking, child = true)
        val next = RailJobs.next(booking)
        assertEquals(RailPaymentActivity::class.java.name, next.component!!.className)
        // Every character of the order_id extra must be a digit.
        assertTrue(next.getStringExtra("order_id")!!.all { it.isDigit() })
    }

    @Test
    fun aSeatBookedMeanwhileIsRefusedWithTheServersTextAndNoPaymentOpens() {
        SignIn.signIn()
        val date = LocalDate.now().plusDays(6)
        // late is opened first and so holds the first free seat; RailJobs.book on the same date
        // then takes that same seat and reaches payment before late taps book.
        val late = RailJobs.toBooking(date)
        // the same first free seat, booked by another booking first
        assertEquals(RailPaymentActivity::class.java.name, RailJobs.book(date).second.component!!.className)
        // single requires exactly one chosen seat; that seat's number and the wagon number make up
        // the expected toast.
        val seat = late.railwaysBookingParams!!.selectedPlaces.single()
        RailJobs.fillAndTapBook(late)
        RailJobs.awaitToast("Место $seat в вагоне ${late.railwaysBookingParams!!.selectedWagonNumber} уже занято")
        // A null next started activity means the refused booking opened nothing, payment included.
        assertEquals(null, shadowOf(late).nextStartedActivity)
    }

    @Test
    fun aBirthdayIsJudgedByThePassengersTariffNotByItsPlace() {
        SignIn.signIn()
        val list = RailJobs.toBooking(LocalDate.now().plusDays(7)).findViewById<RecyclerView>(R.id.order_items_view)!!
        // Nine years before today, in the form's day.month.year pattern that the row's hint shows.
        val child = LocalDate.now().minusYears(9).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // The row is looked up afresh on each call because switching the tariff redraws the
        // passenger's rows; it is found by its hint.
        fun typeBirthday() = Jobs.await("the birthday row") {
            RailJobs.layout(list); RailJobs.all(list).filterIsInstance<EditText>().firstOrNull { it.hint == "ДД.ММ.ГГГГ" }
        }.setText(child)
        // a 9-year-old on the adult tariff is refused, on the child's tariff taken
        typeBirthday()
        // On the adult tariff the nine-year-old falls below the 12-year minimum.
        RailJobs.awaitText({ list }, "Взрослому пассажиру должно быть не меньше 12 лет")
        RailJobs.click(list, "Взрослый")
        // The list must have stopped animating and applied its pending updates with the child's
        // tariff shown before the birthday is typed again.
        Jobs.await("the child's tariff") { RailJobs.layout(list); list.takeIf { !it.isAnimating && !it.hasPendingAdapterUpdates() && RailJobs.find(it, "Детский").any() } }
        typeBirthday()
        RailJobs.awaitText({ list }, child)
        // Neither the adult's nor the child's age message may remain anywhere in the list.
        assertFalse(Jobs.texts(list).toString(), Jobs.texts(list).any { it.startsWith("Взрослому") || it.startsWith("Ребёнку") })
    }
}
