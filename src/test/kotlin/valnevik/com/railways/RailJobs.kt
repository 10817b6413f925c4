package valnevik.com.railways

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import valnevik.com.Jobs
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.networking.api.ApiFactory
import valnevik.com.railways.ui.activity.booking.RailBookingActivity
import valnevik.com.railways.ui.activity.search.FareOfferSearchResultsActivity
import valnevik.com.railways.ui.activity.search.data.TrainSearchParams
import valnevik.com.railways.ui.activity.search.presentation.NewRailwaysSearchResultActivity
import valnevik.com.railways.ui.adapter.model.FareOfferItem
import valnevik.com.railways.ui.adapter.model.FareOffersAdapter
import valnevik.com.railways.ui.fragment.ChoosePlacesDialogFragment
import valnevik.com.railways.view.PromocodeView
import valnevik.com.widgets.railways.PlaceButton
import valnevik.com.util.PreferencesUtil
import java.time.LocalDate

/** The railways job tests' own helpers: finding what a screen shows and tapping it as a person would. */
object RailJobs {
    /** Lays out a view (lists only make rows once laid out) at a phone's size. */
    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    fun find(view: View, text: String): Sequence<TextView> = when (view) {
        is TextView -> sequenceOf(view).filter { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).asSequence().flatMap { find(view.getChildAt(it), text) }
        else -> emptySequence()
    }

    private fun clickable(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }

    /** Taps the first row (the nearest clickable view) that shows the text and takes taps. */
    fun click(root: View, text: String) {
        layout(root)
        (find(root, text).mapNotNull { clickable(it) }.firstOrNull() ?: throw AssertionError("no \"$text\" to tap")).performClick()
    }

    /** The view and every view under it. */
    fun all(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * On a results screen (its list [listId]): taps the first train's price of the class; on the
     * wagons screen: that class's first car, its free seats tapped (the first one unless [tap] says), continue. Returns the wagons
     * screen and the seat.
     */
    fun chooseSeat(results: Activity, listId: Int, className: String,
                   tap: (List<PlaceButton>) -> Int = { free -> free.first().performClick(); free.first().placeNumber }): Pair<Activity, Int> {
        val row = firstTrain(results, listId)
        (find(row, className).first().parent as View).findViewById<View>(R.id.category_price)!!.performClick()
        val wagons = Jobs.launch(next(results)) as FragmentActivity
        assertEquals(FareOfferSearchResultsActivity::class.java, wagons.javaClass)
        // the class's cars, each with its free seats
        val offers = wagons.findViewById<RecyclerView>(R.id.fare_offers_view)!!
        val car = Jobs.await("the $className cars") {
            (offers.adapter as? FareOffersAdapter)?.mFareOffers?.filterIsInstance<FareOfferItem>()?.firstOrNull { it.fareOffer.serviceType == className }
        }.car.carNumber
        layout(offers)
        click(offers, "Вагон $car")
        val dialog = Jobs.await("the seats of car $car") {
            wagons.supportFragmentManager.fragments.filterIsInstance<ChoosePlacesDialogFragment>().singleOrNull()?.takeIf { it.dialog?.isShowing == true }
        }
        val sheet = dialog.dialog!!.window!!.decorView
        assertTrue(Jobs.texts(sheet).toString(), Jobs.texts(sheet).contains("Вагон $car"))
        val seat = tap(all(sheet).filterIsInstance<PlaceButton>().filter { it.isEnabled }.toList())
        dialog.dialog!!.findViewById<View>(R.id.continue_button)!!.performClick()
        return wagons to seat
    }

    /** What the screen starts next, waited for. */
    fun next(screen: Activity): Intent = Jobs.await("the screen after ${screen.javaClass.simpleName}") { shadowOf(screen).nextStartedActivity }

    /** A results screen's first train (its list [listId]), once the trains are there. */
    fun firstTrain(results: Activity, listId: Int): View {
        val list = results.findViewById<RecyclerView>(listId)!!
        Jobs.await("the trains") { list.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        layout(list)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** On the payment screen, the promo code entered and applied. */
    fun usePromocode(payment: Activity, code: String) {
        val promo = payment.findViewById<PromocodeView>(R.id.promoCodeView)!!
        promo.findViewById<View>(R.id.title)!!.performClick()
        promo.findViewById<EditText>(R.id.numberCard)!!.setText(code)
        promo.findViewById<View>(R.id.recalculate)!!.performClick()
        awaitToast("Промокод применён")
    }

    /** Waits for the toast with the text (an answer shown after a tap). */
    fun awaitToast(text: String) = Jobs.await("the message \"$text\"") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    /** Waits until the view (laid out afresh each time) shows the text. */
    fun awaitText(view: () -> View, text: String): TextView = Jobs.await("\"$text\" shown") { view().let { layout(it); find(it, text).firstOrNull() } }

    private val saved = mutableSetOf<String>()

    /** The customer's passenger saved on the stand-in (once), as the cabinet's passenger form saves it. */
    private fun savePassenger(customerId: String) {
        if (!saved.add(customerId)) return
        val passenger = CabinetPassenger("M", "ИВАН", "ПЕТРОВ", "1990-04-12", "Казахстан", "012345678", "2031-01-01", "900412300018")
            .apply { docCountryId = "KZ"; sex = CabinetPassenger.MALE }
        ApiFactory.cabinetApi.addPassenger(passenger.getQueryMap(customerId, false)).blockingFirst()
    }

    /**
     * Signed in: from the new results of Almaty 2 - Astana on [date], a coupe seat, the saved
     * passenger and the contacts, booked. Returns the booking screen and what it started.
     */
    fun book(date: LocalDate): Pair<RailBookingActivity, Intent> = toBooking(date).let { it to fillAndBook(it) }

    /** From the new results of Almaty 2 - Astana on [date], the first train's first free coupe seat, on to the booking screen. */
    fun toBooking(date: LocalDate): RailBookingActivity {
        val home = Jobs.startHome()
        NewRailwaysSearchResultActivity.start(home, TrainSearchParams(departureStationCode = "2700000",
            arrivalStationCode = "2700152", departureDate = date.toString()))
        val results = Jobs.launch(shadowOf(home).nextStartedActivity)
        val (wagons, _) = chooseSeat(results, R.id.trainsRecycler, "Купе")
        return Jobs.launch(next(wagons)) as RailBookingActivity
    }

    /** The saved passenger and the contacts, booked; returns the screen the booking opened. */
    fun fillAndBook(booking: RailBookingActivity): Intent = fillAndTapBook(booking).let { next(booking) }

    /**
     * The saved passenger (picked from the customer's passengers, switched to the child's tariff where [child] says)
     * and the contacts filled in, the booking button tapped.
     */
    fun fillAndTapBook(booking: RailBookingActivity, child: Boolean = false) {
        savePassenger(PreferencesUtil.getAuthorizedUser(booking)!!.id)
        val list = booking.findViewById<RecyclerView>(R.id.order_items_view)!!
        Jobs.await("the passenger's section") { layout(list); all(list).firstOrNull { it.id == R.id.choose_passenger_view } }.performClick()
        val pickerIntent = next(booking)
        val picker = Jobs.launch(pickerIntent)
        val passengers = picker.findViewById<RecyclerView>(R.id.passengers_view)!!
        Jobs.await("the saved passengers") { passengers.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        layout(passengers)
        passengers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(booking).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // the passenger's rows with the adult tariff the saved passenger has, once the list has settled (its changed rows drawn afresh)
        Jobs.await("the passenger in the form") { layout(list); list.takeIf { !it.isAnimating && !it.hasPendingAdapterUpdates() && find(it, "ИВАН").any() } }
        assertTrue(Jobs.texts(list).toString(), find(list, "Взрослый").any())
        if (child) {
            // the tariff switched to the child's: the passenger's rows drawn afresh with the child's document
            click(list, "Взрослый")
            Jobs.await("the child's tariff and document") {
                layout(list); list.takeIf { !it.isAnimating && !it.hasPendingAdapterUpdates() && find(it, "Детский").any() && find(it, "Свидетельство о рождении").any() }
            }
        }
        // the contacts: the phone is the signed-in user's; the e-mail typed; the offer accepted
        all(list).filterIsInstance<EditText>().first { it.hint == "Введите электронную почту" }.setText("ivanov@example.com")
        all(list).filterIsInstance<CompoundButton>().single().isChecked = true
        while (shadowOf(booking).nextStartedActivity != null) Unit
        booking.findViewById<View>(R.id.book_button)!!.performClick()
    }
}
