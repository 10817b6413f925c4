package valnevik.com.airflow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import java.net.URI
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.airflow.presentation.ui.fragment.PassengerDetailsBottomSheetDialogFragment
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity

/** Contacts and the order, created on the stand-in, then its payment screen; a double booking. */
@org.robolectric.annotation.Config(qualifiers = "h1000dp") // the extras page with its total is taller than the default screen
class OrderJobTest : JobTest() {

    /**
     * A user of this job's own (the passengers that other jobs save for theirs are not offered here), signed in;
     * the screens the sign-in started are not this job's.
     */
    private fun signIn() {
        SignIn.signIn("77017770021")
        while (shadowOf(Jobs.context as android.app.Application).nextStartedActivity != null) Unit
    }

    private fun views(root: View, id: Int): List<View> =
        listOfNotNull(root.takeIf { it.id == id }) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    /** The ticket's price that the extras page showed. */
    private var ticket = 0

    /**
     * The first offer of a fresh search, its passenger (IVAN IVANOV, or PETR PETROV whose document
     * expires on [documentExpires]), extras and contacts, up to the booking button; the activity.
     */
    private fun toBooking(documentExpires: LocalDate? = null): Activity {
        val offers = openOffers()
        toPassengers(offers)
        val sheets = { allFragments((offers as FragmentActivity).supportFragmentManager).filterIsInstance<PassengerDetailsBottomSheetDialogFragment>() }
        val name = if (documentExpires == null) "IVAN IVANOV" else "PETR PETROV"
        // A passenger saved before (with an earlier order) is offered for the next one.
        val saved = views(offers.window.decorView, R.id.passenger_container).firstOrNull { Jobs.texts(it).contains(name) }
        if (sheets().isEmpty() && saved != null) saved.performClick()
        else {
            if (sheets().isEmpty()) offers.findViewById<View>(R.id.add_passenger)!!.performClick()
            val form = offers.awaitFragment<PassengerDetailsBottomSheetDialogFragment>().requireView()
            typePassenger(form, if (documentExpires == null) "900101300106" else "900101300205")
            documentExpires?.let {
                form.findViewById<EditText>(R.id.document_input_view)!!.setText("N7654321")
                form.findViewById<EditText>(R.id.last_name_input_view)!!.setText("PETROV")
                form.findViewById<EditText>(R.id.first_name_input_view)!!.setText("PETR")
                form.findViewById<EditText>(R.id.document_expiration_input_view)!!.setText(it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
            }
            form.findViewById<View>(R.id.add_button)!!.performClick()
        }
        Jobs.await("the passenger $name") { Jobs.texts(offers).takeIf { it.contains(name) } }
        // The extras: SMS notices (290 a passenger) go with the order.
        val products = offers.tapUntilShown(R.id.continue_button, R.id.booking_products_view, "the extras") as androidx.recyclerview.widget.RecyclerView
        ticket = Jobs.await("the ticket's price") { Jobs.texts(offers).let { texts ->
            texts.indexOf("Стоимость билета").takeIf { it >= 0 }?.let { texts.getOrNull(it + 1) }?.filter(Char::isDigit)?.takeIf { it.isNotEmpty() } } }.toInt()
        Jobs.await("the SMS notices") { (0 until products.childCount).firstNotNullOfOrNull { products.getChildAt(it).findViewById<View>(R.id.checkBox) } }.performClick()
        Jobs.await("the extras' next button") {
            products.scrollToPosition(products.adapter!!.itemCount - 1)
            offers.findViewById<View>(R.id.book_button)?.takeIf { it.isShown } }.performClick()
        offers.awaitShown(R.id.email_input_view, "the contacts")
        offers.findViewById<EditText>(R.id.email_input_view)!!.setText("ivan@example.com")
        offers.findViewById<EditText>(R.id.phone_input_view)!!.setText("77011234567")
        // The screens started on the way here (the sign-in's, home) are not this job's.
        while (shadowOf(offers).nextStartedActivity != null) Unit
        return offers
    }

    /** The payment screen the booking opened, once it shows the order's number it loaded from the stand-in; the screen. */
    private fun payment(from: Activity): Triple<Intent, String, Activity> {
        val intent = Jobs.nextScreen(from, 60) ?: throw AssertionError(Jobs.texts(from).toString())
        assertEquals(PaymentActivity::class.java.name, intent.component!!.className)
        val payment = Jobs.launch(intent)
        return Triple(intent, Jobs.await("the order's number") { Jobs.texts(payment).firstOrNull { it.startsWith("Оплата заказа № V") } }.removePrefix("Оплата заказа № "), payment)
    }

    @Test
    fun anInvalidEmailStopsTheBookingAndAValidOneCreatesTheOrderThePaymentScreenShows() {
        signIn()
        val offers = toBooking()
        offers.findViewById<EditText>(R.id.email_input_view)!!.setText("ivan@example")
        offers.findViewById<View>(R.id.book_button)!!.performClick()
        val alert = Jobs.await("the e-mail's alert") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { Jobs.texts(it) }
            ?.takeIf { it.contains("Неверный адрес электронной почты") } }
        assertTrue(alert.toString(), alert.contains("Неверный адрес электронной почты"))
        assertEquals(null, shadowOf(offers).nextStartedActivity)

        ShadowDialog.getLatestDialog().dismiss()
        offers.findViewById<EditText>(R.id.email_input_view)!!.setText("ivan@example.com")
        offers.findViewById<View>(R.id.book_button)!!.performClick()
        val (intent, number, payment) = payment(offers)
        assertTrue(intent.getStringExtra("order_id")!!.isNotEmpty() && number.isNotEmpty())
        // The order costs the ticket and the SMS notices chosen with it.
        Jobs.await("the total ${ticket + 290}") { Jobs.texts(payment).takeIf { texts -> texts.any { it.filter(Char::isDigit) == "${ticket + 290}" } } }
    }

    @Test
    fun anOfferBookedBeforeForTheSameContactsOffersItsEarlierOrder() {
        signIn()
        val offers = toBooking()
        // The same offer, booked before for the same contacts (as on another device).
        val offer = (offers as FragmentActivity).getViewModel<AirflowViewModel>().state.selectedOffer!!.id
        val earlier = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI("https://api.booking-service.example/airflow/orders"))
            .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(
                """{"offer_id":"$offer","contacts":{"phone":"77011234567","email":"ivan@example.com"},"passengers":{}}""")).build(),
            HttpResponse.BodyHandlers.ofString()).body().let { Gson().fromJson(it, JsonObject::class.java)["id"].asString }

        offers.findViewById<View>(R.id.book_button)!!.performClick()
        val dialog = Jobs.await("the double booking's dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.takeIf { view -> Jobs.texts(view).any { it.startsWith("Этот рейс уже забронирован") } } }
        assertTrue(Jobs.texts(dialog).toString(), Jobs.texts(dialog).any { it.startsWith("Этот рейс уже забронирован") })
        dialog.findViewById<View>(R.id.move_to_order_button)!!.performClick()
        val (intent, _) = payment(offers)
        assertEquals(earlier, intent.getStringExtra("order_id"))
    }

    @Test
    fun aDocumentExpiringSoonAfterTheFlightIsWarnedAboutAndTheConfirmedBookingGoesToPayment() {
        val offers = toBooking(documentExpires = LocalDate.now().plusMonths(2))
        offers.findViewById<View>(R.id.book_button)!!.performClick()
        val warning = Jobs.await("the document's warning") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }
        val texts = Jobs.texts(warning.window!!.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Документ пассажира PETROV PETR истекает") })
        warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val (intent, number) = payment(offers)
        assertTrue(intent.getStringExtra("order_id")!!.isNotEmpty() && number.isNotEmpty())
    }
}
