package valnevik.com.railways

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.SignIn
import valnevik.com.railways.ui.activity.payment.RailPaymentActivity
import java.time.LocalDate

/** Job 4 of the railways: the passenger on the chosen seat (an adult or a child), prebooked; the order opens payment. */
class RailBookingJobTest : JobTest() {

    @Test
    fun aSavedPassengerOnTheChosenSeatIsPrebookedAsAChildAndThePaymentOpens() {
        SignIn.signIn()
        val booking = RailJobs.toBooking(LocalDate.now().plusDays(8))
        RailJobs.fillAndTapBook(booking, child = true)
        val next = RailJobs.next(booking)
        assertEquals(RailPaymentActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("order_id")!!.all { it.isDigit() })
    }

    @Test
    fun aSeatBookedMeanwhileIsRefusedWithTheServersTextAndNoPaymentOpens() {
        SignIn.signIn()
        val date = LocalDate.now().plusDays(6)
        val late = RailJobs.toBooking(date)
        // the same first free seat, booked by another booking first
        assertEquals(RailPaymentActivity::class.java.name, RailJobs.book(date).second.component!!.className)
        val seat = late.railwaysBookingParams!!.selectedPlaces.single()
        RailJobs.fillAndTapBook(late)
        RailJobs.awaitToast("Место $seat в вагоне ${late.railwaysBookingParams!!.selectedWagonNumber} уже занято")
        assertEquals(null, shadowOf(late).nextStartedActivity)
    }
}
