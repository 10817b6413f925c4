package valnevik.com.avia

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import com.valnevik.database.models.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.avia.model.booking.request.SeatMapRequest
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.service.BookingService
import valnevik.com.avia.ui.activity.booking.AncillariesActivity
import valnevik.com.avia.ui.activity.booking.AviaBookingContactsActivity
import valnevik.com.avia.ui.activity.booking.AviaBookingInfoActivity
import valnevik.com.avia.ui.activity.booking.AviaBookingProductsActivity
import valnevik.com.avia.ui.activity.booking.SelectSeatsActivity
import valnevik.com.avia.ui.activity.search.AviaSearchResultsActivity
import valnevik.com.avia.ui.activity.search.FlightDetailActivity
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.common.ui.fragment.AncillariesBottomSheet
import valnevik.com.avia.ui.fragment.booking.BookingProductDetailDialogFragment
import valnevik.com.util.StringUtil
import valnevik.com.widgets.seatmap.SeatButton
import kotlin.math.abs

/** The booking jobs of the first-generation flight screens: passengers, extras, contacts and the booking. */
class AviaBookingJobTest : JobTest() {
    /** From the results of a route, the Air Astana offer's details, then its buy button: the passengers' screen. */
    fun passengersScreen(to: Location = astana, passengers: String = "1:0:0:0"): AviaBookingInfoActivity {
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, to, inDays(20), null, passengers, 2))) as AviaSearchResultsActivity
        val list = results.searchResultsBinding.searchResultsView
        idleUntil("the flights") { listTexts(list).contains("Партнёр") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { Jobs.texts(it).contains("Партнёр") }.performClick()
        val details = Jobs.launch(startedScreen(FlightDetailActivity::class.java.name))
        idleUntil("the fare families") { listTexts(details.findViewById(R.id.fare_families_list)!!).isNotEmpty() }
        details.findViewById<View>(R.id.apply_btn_tv)!!.performClick()
        return Jobs.launch(startedScreen(AviaBookingInfoActivity::class.java.name)) as AviaBookingInfoActivity
    }

    @Test
    fun aSavedPassengerIsValidatedByTheServerAndGoesOnToTheExtras() {
        Jobs.startHome()
        val info = passengersScreen()
        fillSavedPassenger(info)
        val extras = startedScreen(AviaBookingProductsActivity::class.java.name)
        assertTrue(extras.extras!!.keySet().isNotEmpty())
    }

    /** A saved passenger as the cabinet's passenger list hands it back (request code 1). */
    fun petrov() = CabinetPassenger("M", "IVAN", "PETROV", "1990-04-12", "Казахстан", "N12345678", "2031-01-01", "900412300123")
        .apply { docCountryId = "KZ"; sex = CabinetPassenger.MALE }

    /** The second saved passenger of a pair. */
    fun petrova() = CabinetPassenger("F", "ANNA", "PETROVA", "1992-05-10", "Казахстан", "N22345678", "2031-01-01", "920510400123")
        .apply { docCountryId = "KZ"; sex = CabinetPassenger.FEMALE }

    /** Picks a saved passenger for a seat (the cabinet's passenger list hands it back); its header then names it. */
    fun pickSavedPassenger(info: AviaBookingInfoActivity, saved: CabinetPassenger, seat: Int = 0) {
        val list = info.findViewById<RecyclerView>(R.id.booking_info_item_view)!!
        idleUntil("the passengers' form") { listTexts(list).isNotEmpty() && allViews(list).count { it.id == R.id.choose_passenger_view } > seat }
        allViews(list).filter { it.id == R.id.choose_passenger_view }[seat].performClick()
        info.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra("passenger", saved))
        idleUntil("the saved passenger") { listTexts(list).any { it.equals("${saved.firstName} ${saved.surname[0]}.", true) } && allViews(list).any { it.id == R.id.book_button } }
    }

    /** Picks a saved passenger for the first seat, then books on. */
    fun fillSavedPassenger(info: AviaBookingInfoActivity, saved: CabinetPassenger = petrov(), seat: Int = 0) {
        pickSavedPassenger(info, saved, seat)
        allViews(info.findViewById(R.id.booking_info_item_view)!!).first { it.id == R.id.book_button }.performClick()
    }

    @Test
    fun twoSavedPassengersGoOnTogetherAndOneLeftEmptyShowsItsErrors() {
        Jobs.startHome()
        val info = passengersScreen(passengers = "2:0:0:0")
        val list = info.findViewById<RecyclerView>(R.id.booking_info_item_view)!!
        pickSavedPassenger(info, petrov())
        // The second seat left empty: booking stops there, and its empty fields show their names in red.
        allViews(list).first { it.id == R.id.book_button }.performClick()
        val red = info.getColor(R.color.red)
        Jobs.await("the second passenger's errors") {
            listTexts(list)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { Jobs.texts(it).contains(info.getString(R.string.order_ticket_passenger_hint_fmt, 2)) }
                ?.let { allViews(it).filterIsInstance<EditText>().filter { field -> field.isShown && field.text.isEmpty() && field.currentHintTextColor == red } }
                // Surname, name, birthday, document number at least.
                ?.takeIf { it.size >= 4 }
        }

        // The second saved passenger keeps the first in place.
        pickSavedPassenger(info, petrova(), seat = 1)
        val headers = listTexts(list)
        assertTrue(headers.toString(), headers.any { it.equals("IVAN P.", true) } && headers.any { it.equals("ANNA P.", true) })
        // Each gender switch shows its saved passenger's half alone as chosen: his male, hers female.
        val switches = allViews(list).filter { it.id == R.id.switch_view }
        assertEquals(listOf(View.VISIBLE to View.GONE, View.GONE to View.VISIBLE),
            switches.map { it.findViewById<View>(R.id.male_selected)!!.visibility to it.findViewById<View>(R.id.female_selected)!!.visibility })
        // A tap on hers turns it to male, and her row then names that.
        (switches[1] as ViewGroup).getChildAt(0).performClick()
        val genders = (0 until list.childCount).map { list.getChildAt(it) }.filter { row -> allViews(row).any { it.id == R.id.switch_view } }
        assertEquals(info.getString(R.string.gender_male), genders[1].findViewById<android.widget.TextView>(R.id.label_view)!!.text.toString())
        allViews(list).first { it.id == R.id.book_button }.performClick()
        // The stand-in takes the pair only with both passengers' names.
        startedScreen(AviaBookingProductsActivity::class.java.name)
    }

    @Test
    fun aSavedPassengersBirthdayClearedIsNotBookedWith() {
        Jobs.startHome()
        val info = passengersScreen()
        pickSavedPassenger(info, petrov())
        val list = info.findViewById<RecyclerView>(R.id.booking_info_item_view)!!
        allViews(list).filterIsInstance<EditText>().first { it.text.toString() == "12.04.1990" }.setText("")
        allViews(list).first { it.id == R.id.book_button }.performClick()
        // The booking stops at the form, and the passenger it holds has no birthday.
        assertNull(info.mAviaBookingRequest.passengers.single().birthday)
    }

    @Test
    fun aPassengerWithoutAnIinKeepsHisSlotBeforeTheSecondPassengersIin() {
        Jobs.startHome()
        val info = passengersScreen(passengers = "2:0:0:0")
        val smith = CabinetPassenger("M", "JOHN", "SMITH", "1985-03-01", "Турция", "U12345678", "2031-01-01", null)
            .apply { docCountryId = "TR"; sex = CabinetPassenger.MALE }
        fillSavedPassenger(info, smith)
        fillSavedPassenger(info, petrova(), seat = 1)
        val request = startedScreen(AviaBookingProductsActivity::class.java.name)
            .getParcelableExtra<valnevik.com.avia.model.booking.request.AviaBookingRequest>("booking_request")!!
        assertEquals(":920510400123", request.passengerParams["p_iin"])
    }

    /** A signed-in user, on from home to the extras of the Air Astana offer for one saved passenger. */
    fun extrasScreen(to: Location = astana, passenger: CabinetPassenger = petrov()): AviaBookingProductsActivity {
        SignIn.signIn()
        Jobs.startHome()
        val app = shadowOf(Jobs.context as Application)
        while (app.nextStartedActivity != null) Unit
        fillSavedPassenger(passengersScreen(to), passenger)
        val products = Jobs.launch(startedScreen(AviaBookingProductsActivity::class.java.name)) as AviaBookingProductsActivity
        idleUntil("the extras") { listTexts(products.findViewById(R.id.products_list)!!).any { it.startsWith("Упаковка багажа") } }
        return products
    }

    /** The seat map that the intent opens, once its seats show. */
    fun seatMap(intent: Intent): SelectSeatsActivity {
        val seats = Jobs.launch(intent) as SelectSeatsActivity
        idleUntil("the seat map") { allViews(seats.mSelectSeatsBinding.cabinView).any { it is SeatButton && it.mRowDetail != null } }
        return seats
    }

    /** The list row that shows the text. */
    fun row(list: RecyclerView, text: String): View {
        val texts = listTexts(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> Jobs.texts(row).any { it.startsWith(text) } }
            ?: throw AssertionError("no row shows $text: $texts")
    }

    /** Android binds the app's own services; Robolectric hands bindService the binder of a service created here. */
    fun bookingServiceRuns() {
        val intent = Intent(Jobs.context, BookingService::class.java)
        val service = Robolectric.buildService(BookingService::class.java, intent).create().get()
        shadowOf(Jobs.context as Application).setComponentNameAndServiceForBindServiceForIntent(intent,
            ComponentName(Jobs.context, BookingService::class.java), service.onBind(intent))
    }

    /** Types the buyer's contacts and books; returns the intent of the screen the booking opened. */
    fun book(contacts: Activity): Intent {
        val app = shadowOf(Jobs.context as Application)
        while (app.nextStartedActivity != null) Unit
        contacts.findViewById<EditText>(R.id.email_input)!!.setText("ivan@example.kz")
        contacts.findViewById<EditText>(R.id.phone_input)!!.setText("7011234567")
        contacts.findViewById<View>(R.id.book_button)!!.performClick()
        return Jobs.nextScreen(contacts) ?: throw AssertionError("the booking opened nothing: " +
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ShadowDialog.getLatestDialog()?.window?.decorView?.let { Jobs.texts(it) })
    }

    @Test
    fun theExtrasAddASeatABagAndInsuranceAndTheContactsBookTheOrder() {
        val products = extrasScreen()
        val list = products.findViewById<RecyclerView>(R.id.products_list)!!
        // No visa support at home.
        assertFalse(listTexts(list).contains("Визовая поддержка"))
        // The in-flight insurance, switched on, and one bag to pack.
        (allViews(row(list, "Страховка в полёте")).first { it.id == R.id.switcher } as ViewGroup).getChildAt(0).performClick()
        allViews(row(list, "Упаковка багажа")).first { it.id == R.id.increase_button }.performClick()
        // The SMS package "Рейс и багаж" (790).
        allViews(row(list, "SMS-уведомления")).first { it is CheckBox && Jobs.texts(it.parent as View).any { t -> t.startsWith("Рейс и багаж") } }.performClick()

        // A seat on the flight's seat map.
        allViews(row(list, "Рейс")).first { it.id == R.id.segment_button }.performClick()
        val seatsIntent = startedScreen(SelectSeatsActivity::class.java.name)
        val seats = seatMap(seatsIntent)
        val free = allViews(seats.mSelectSeatsBinding.cabinView).filterIsInstance<SeatButton>().filter { it.mRowDetail != null }
        val seat = free[0]
        seat.findViewById<View>(R.id.seat)!!.performClick()
        // One passenger, one seat: a second is refused.
        free[1].findViewById<View>(R.id.seat)!!.performClick()
        assertEquals(seats.getString(R.string.passenger_place_limit_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(seat.mRowDetail), seats.mSelectedPlaces)
        seats.mSelectSeatsBinding.continueView.performClick()
        shadowOf(products).receiveResult(seatsIntent, shadowOf(seats).resultCode, shadowOf(seats).resultIntent)
        val seatPrice = seat.mRowDetail.seatPrice.toInt()

        // An extra bag on the flight.
        allViews(row(list, "Добавить багаж")).first { it.id == R.id.choose_button }.performClick()
        val bagsIntent = startedScreen(AncillariesActivity::class.java.name)
        val bags = Jobs.launch(bagsIntent)
        val paxes = bags.findViewById<RecyclerView>(R.id.pax_ancillaries_view)!!
        listTexts(paxes)
        allViews(paxes).first { it.id == R.id.choose_button }.performClick()
        val sheet = Jobs.await("the bags sheet") { (bags as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AncillariesBottomSheet>().singleOrNull() }
        val options = sheet.dialog!!.findViewById<RecyclerView>(R.id.ancillary_list)!!
        listTexts(options)
        allViews(options).filterIsInstance<CheckBox>().first().performClick()
        sheet.dialog!!.findViewById<View>(R.id.continue_button)!!.performClick()
        bags.findViewById<View>(R.id.continue_button)!!.performClick()
        shadowOf(products).receiveResult(bagsIntent, shadowOf(bags).resultCode, shadowOf(bags).resultIntent)
        Jobs.idle(2)

        // The total: the fare, the seat, insurance (1200), packing (2500), the SMS package (790) and the bag (9000).
        val fare = products.bookingParams.ticketPrice.toInt()
        val total = products.getString(R.string.currency_price_fmt, StringUtil.splitAndReturnPrice((fare + seatPrice + 1200 + 2500 + 790 + 9000).toString()))
        assertTrue(listTexts(list).toString(), listTexts(list).contains(total))
        // Above it, the breakdown names each extra with its price.
        idleUntil("SMS package in the breakdown") { listTexts(list).windowed(2).contains(listOf("SMS-уведомления", "790 ₸")) }

        allViews(row(list, "Продолжить")).first { it.id == R.id.book_button }.performClick()
        val contactsIntent = startedScreen(AviaBookingContactsActivity::class.java.name)
        assertEquals(listOf(seat.mRowDetail.seatLabel), contactsIntent.getParcelableExtra<SeatMapRequest>("seat_map_request")!!.segments.single().reservations.map { it.seatNumber })
        bookingServiceRuns()
        val order = book(Jobs.launch(contactsIntent))
        assertEquals(OrderDetailActivity::class.java.name, order.component!!.className)
        assertTrue(order.getBooleanExtra("from_booking", false))

        // The booked order's total is the one the extras showed, the seat at its seat map's price included,
        // and its route names each airport's terminal.
        val details = Jobs.launch(order)
        val orderTotal = StringUtil.splitAndReturnPrice((fare + seatPrice + 1200 + 2500 + 790 + 9000).toString())
        val shown = Jobs.await("the order's details") { listTexts(details.findViewById(R.id.recycler_view)!!).takeIf { it.any { t -> t.contains("NQZ") || t.contains("Астана") } } }
        assertTrue(shown.toString(), shown.contains(orderTotal))
        assertFalse(shown.toString(), shown.any { it.contains(", )") })
        // Under "Выбранные места", the flight with the seat booked on it.
        val seatsShown = Jobs.await("the seats booked") { listTexts(details.findViewById(R.id.recycler_view)!!)
            .dropWhile { it != details.getString(R.string.activity_select_seats_title) }.takeIf { it.size > 1 } }
        assertTrue(seatsShown.toString(), seatsShown.contains(details.getString(R.string.rows_segment_seats_fmt, seat.mRowDetail.seatLabel)))
        // The heading follows the e-ticket's last line, with no blank between them.
        val drawn = allViews(details.findViewById(R.id.recycler_view)!!).filterIsInstance<android.widget.TextView>()
        val (pnr, heading) = listOf(details.getString(R.string.product_header_pnr, ""), details.getString(R.string.activity_select_seats_title))
            .map { text -> drawn.first { it.text.startsWith(text) }.let { IntArray(2).apply(it::getLocationInWindow)[1] to it.height } }
        assertTrue("${heading.first - pnr.first - pnr.second} px", heading.first - pnr.first - pnr.second < 24 * details.resources.displayMetrics.density)
    }

    /** A finger's tap where the view shows on the screen, or with [dy] its drag from there by dy px, in ten moves 50 ms apart. */
    fun tap(activity: Activity, view: View, dy: Float = 0f) {
        val at = Rect().also { view.getGlobalVisibleRect(it) }
        val now = SystemClock.uptimeMillis()
        val moves = if (dy == 0f) emptyList() else (1..10).map { MotionEvent.ACTION_MOVE to it }
        for ((action, step) in listOf(MotionEvent.ACTION_DOWN to 0) + moves + listOf(MotionEvent.ACTION_UP to moves.size))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 50, action, at.exactCenterX(), at.exactCenterY() + dy * step / 10, 0))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun onAPhoneTwoPassengersTapAnAAndAnFSeatAndTheTotalTakesBoth() {
        Jobs.startHome()
        val info = passengersScreen(passengers = "2:0:0:0")
        // As for the pair above: booked once with the second passenger empty, then with her picked.
        fillSavedPassenger(info)
        fillSavedPassenger(info, petrova(), seat = 1)
        val products = Jobs.launch(startedScreen(AviaBookingProductsActivity::class.java.name))
        val list = products.findViewById<RecyclerView>(R.id.products_list)!!
        idleUntil("the extras") { listTexts(list).any { it.startsWith("Упаковка багажа") } }
        // The insurance, not chosen, names its price for one passenger (1200), not for the pair.
        assertTrue(listTexts(list).toString(), listTexts(list).contains(products.getString(R.string.price_per_person_label, 1200)))
        allViews(row(list, "Рейс")).first { it.id == R.id.segment_button }.performClick()
        val seats = seatMap(startedScreen(SelectSeatsActivity::class.java.name))
        val zoom = seats.mSelectSeatsBinding.zoomLayout
        // A second later the screen zooms to 1.5 times its least zoom; there the first free A and F seat shown are tapped.
        idleUntil("the zoom") { abs(zoom.zoom - zoom.getMinZoom() * 1.5f) < 0.01f }
        val free = allViews(seats.mSelectSeatsBinding.cabinView).filterIsInstance<SeatButton>().filter { it.mRowDetail != null }
        val chosen = listOf("A", "F").map { letter -> free.first { it.mRowDetail.seatNumber == letter && it.getGlobalVisibleRect(Rect()) } }
        chosen.forEach { tap(seats, it) }
        idleUntil("both seats chosen") { seats.mSelectedPlaces.size == 2 }
        assertEquals(chosen.map { it.mRowDetail }, seats.mSelectedPlaces)
        val sum = chosen.sumOf { it.mRowDetail.seatPrice.toInt() }
        assertEquals(seats.getString(R.string.total_price_fmt, StringUtil.splitAndReturnPrice(sum.toString())), seats.mSelectSeatsBinding.totalPriceLabel.text.toString())

        // With the A seat given back, the map is dragged up to the cabin's end: the last row shows whole above the bar,
        // and its first free seat is chosen by a tap at its place.
        tap(seats, chosen[0])
        idleUntil("the A seat given back") { seats.mSelectedPlaces.size == 1 }
        val engine = zoom.engine
        idleUntil("the cabin's end") {
            tap(seats, zoom, -zoom.height / 2f)
            Jobs.idle()
            engine.computeVerticalScrollOffset() + zoom.height >= engine.computeVerticalScrollRange()
        }
        val last = free.first { it.mRowDetail.rowNumber == free.maxOf { seat -> seat.mRowDetail.rowNumber } }
        tap(seats, last)
        idleUntil("the last row's seat chosen") { seats.mSelectedPlaces == listOf(chosen[1].mRowDetail, last.mRowDetail) }
    }

    @Test
    fun onTheSeatMapOpenedAgainAnotherSeatTakesThePlaceOfTheFirst() {
        val products = extrasScreen()
        val list = products.findViewById<RecyclerView>(R.id.products_list)!!
        allViews(row(list, "Рейс")).first { it.id == R.id.segment_button }.performClick()
        val firstIntent = startedScreen(SelectSeatsActivity::class.java.name)
        val first = seatMap(firstIntent)
        val taken = allViews(first.mSelectSeatsBinding.cabinView).filterIsInstance<SeatButton>().first { it.mRowDetail != null }.mRowDetail
        allViews(first.mSelectSeatsBinding.cabinView).filterIsInstance<SeatButton>().first { it.mRowDetail == taken }.findViewById<View>(R.id.seat)!!.performClick()
        first.mSelectSeatsBinding.continueView.performClick()
        shadowOf(products).receiveResult(firstIntent, shadowOf(first).resultCode, shadowOf(first).resultIntent)

        // The seat map opened again from the chosen seat: another seat tapped is the one passenger's seat, alone in the total.
        idleUntil("the chosen seat") { listTexts(list).isNotEmpty() && allViews(list).any { it.id == R.id.selected_seats_container && it.isShown } }
        allViews(list).first { it.id == R.id.selected_seats_container && it.isShown }.performClick()
        val again = seatMap(startedScreen(SelectSeatsActivity::class.java.name))
        val other = allViews(again.mSelectSeatsBinding.cabinView).filterIsInstance<SeatButton>()
            .first { it.mRowDetail != null && it.mRowDetail.seatLabel != taken.seatLabel }
        other.findViewById<View>(R.id.seat)!!.performClick()
        val stored = again.mOverallSeats.values.flatten().flatMap { it.values.flatten() }.map { it.seatLabel }
        assertEquals(listOf(other.mRowDetail.seatLabel), stored)
        assertEquals(again.getString(R.string.total_price_fmt, StringUtil.splitAndReturnPrice(other.mRowDetail.seatPrice.toInt().toString())),
            again.mSelectSeatsBinding.totalPriceLabel.text.toString())
    }

    @Test
    fun aSeatTappedPastThePassengersLimitIsChosenByOneTapOnceTheFirstIsGivenBack() {
        val products = extrasScreen()
        val list = products.findViewById<RecyclerView>(R.id.products_list)!!
        allViews(row(list, "Рейс")).first { it.id == R.id.segment_button }.performClick()
        val seats = seatMap(startedScreen(SelectSeatsActivity::class.java.name))
        // One passenger: the second seat is refused while the first is held, then taken by one tap once it is given back.
        val (first, second) = allViews(seats.mSelectSeatsBinding.cabinView).filterIsInstance<SeatButton>().filter { it.mRowDetail != null }.take(2)
        listOf(first, second, first, second).forEach { it.findViewById<View>(R.id.seat)!!.performClick() }
        assertEquals(listOf(second.mRowDetail), seats.mSelectedPlaces)
    }

    @Test
    fun aRowShorterThanTheCabinShowsAnEmptySlotWhereItHasNoSeat() {
        // One seat under two columns: the cabin pads the row with a cell, as SelectSeatsActivity hands it the seat map.
        val map = com.google.gson.Gson().fromJson("""{"result":[{"columns":[{"seatColumn":"A","columnCharacteristic":"W"},{"seatColumn":"B","columnCharacteristic":"9"}],
            "rows":[{"row":1,"rowDetails":[{"seatAvailability":"AVAILABLE","seatNumber":"A","seatPrice":"2500","seatCharacteristics":"W","seatable":"true","seat_existence":"true"}]}]}]}""",
            valnevik.com.avia.model.booking.response.SeatMapResponse::class.java)
        val cabin = valnevik.com.widgets.seatmap.CabinView(Jobs.context).apply { initCabinView(map, null) }
        val padding = allViews(cabin).filterIsInstance<SeatButton>()[1]
        assertEquals(View.INVISIBLE, padding.getChildAt(0).visibility)
    }

    @Test
    fun aFlightAbroadOffersVisaSupportWhichItsDetailsAddToTheTotal() {
        val products = extrasScreen(Location("Стамбул", null, "Турция", "IST", isCity = true))
        val list = products.findViewById<RecyclerView>(R.id.products_list)!!
        assertTrue(listTexts(list).toString(), listTexts(list).containsAll(listOf("Визовая поддержка", "Страховка в полёте")))

        allViews(row(list, "Визовая поддержка")).first { it.id == R.id.info_icon }.performClick()
        val details = Jobs.await("the visa support's details") { products.supportFragmentManager.fragments.filterIsInstance<BookingProductDetailDialogFragment>().singleOrNull() }
        (details.dialog!!.findViewById<View>(R.id.switcher) as ViewGroup).getChildAt(0).performClick()
        details.dismiss()
        Jobs.idle(2)
        val total = products.getString(R.string.currency_price_fmt, StringUtil.splitAndReturnPrice((products.bookingParams.ticketPrice.toInt() + 15000).toString()))
        assertTrue(listTexts(list).toString(), listTexts(list).contains(total))

        // The booked order's total is the one the extras showed, visa support included.
        allViews(row(list, "Продолжить")).first { it.id == R.id.book_button }.performClick()
        val contactsIntent = startedScreen(AviaBookingContactsActivity::class.java.name)
        bookingServiceRuns()
        val order = Jobs.launch(book(Jobs.launch(contactsIntent)))
        val orderTotal = StringUtil.splitAndReturnPrice((products.bookingParams.ticketPrice.toInt() + 15000).toString())
        val shown = Jobs.await("the order's details") { listTexts(order.findViewById(R.id.recycler_view)!!).takeIf { it.any { t -> t.contains("IST") || t.contains("Стамбул") } } }
        assertTrue(shown.toString(), shown.contains(orderTotal))
    }
}
