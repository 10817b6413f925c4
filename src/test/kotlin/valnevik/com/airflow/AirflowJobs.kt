package valnevik.com.airflow

import android.app.Activity
import android.view.View
import com.valnevik.R
import org.koin.core.context.GlobalContext
import valnevik.com.Jobs
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.domain.repository.LocalSearchStateRepository
import valnevik.com.airflow.search.presentation.activity.AirflowSearchActivity

/** The airflow jobs' way in: home, then its flights tile, with a search saved as the app saves it. */
object AirflowJobs {
    fun location(code: String, city: String) =
        SearchData.Location(code = code, cityName = city, country = SearchData.Country("KZ", "Казахстан"))

    fun openSearch(saved: SearchData? = null): Activity {
        val home = Jobs.startHome()
        saved?.let { GlobalContext.get().get<LocalSearchStateRepository>().saveSearchData(it) }
        home.findViewById<View>(R.id.airline_tickets)!!.performClick()
        // Passing over the screens a signed-in user's home starts meanwhile.
        val search = Jobs.launch(generateSequence { Jobs.nextScreen(home) }.take(10)
            .firstOrNull { it.component?.className == AirflowSearchActivity::class.java.name } ?: throw AssertionError("the flights tile opened no search"))
        // The screen shows the saved search (its departure city), else its search button.
        Jobs.await("the search screen") { search.takeIf { saved?.departureLocation?.cityName?.let { it in Jobs.texts(search) } ?: search.findViewById<View>(R.id.search)!!.isShown } }
        return search
    }
}

/** The offers screen for a route, as the search screen opens it in-app. */
fun openOffers(from: Pair<String, String> = "ALA" to "Алматы", to: Pair<String, String> = "NQZ" to "Астана", adults: Int = 1,
               date: java.time.LocalDate = java.time.LocalDate.now().plusDays(1), children: Int = 0, infants: Int = 0,
               cabin: valnevik.com.airflow.search.presentation.model.CabinClass = valnevik.com.airflow.search.presentation.model.CabinClass.ECONOMY): Activity {
    val search = AirflowJobs.openSearch(SearchData(AirflowJobs.location(from.first, from.second), AirflowJobs.location(to.first, to.second), date.toString(),
        cabinClass = cabin, adultCount = adults, childCount = children, infantCount = infants))
    return searchOffers(search)
}

/** The offers screen that the search screen's search button opens, once it shows its answer. */
fun searchOffers(search: Activity): Activity {
    org.robolectric.Shadows.shadowOf(search.application).checkActivities(true)
    search.findViewById<View>(R.id.search)!!.performClick()
    // The partner-app dialog (a signed-in user's home may have shown its own dialogs before).
    val partner = Jobs.await("the partner-app dialog") {
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.action_button) != null } }
    partner.findViewById<View>(R.id.action_button)!!.performClick()
    val intent = Jobs.nextScreen(search)!!
    org.robolectric.Shadows.shadowOf(search.application).checkActivities(false)
    val offers = Jobs.launch(intent)
    // The search's answer: the offers, the empty view or an error alert.
    val list = offers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.offers_view)!!
    Jobs.await("the offers") {
        offers.takeIf { list.isShown && list.childCount > 0 || offers.findViewById<View>(R.id.no_offers_view)!!.isShown ||
            org.robolectric.shadows.ShadowDialog.getLatestDialog().let { it !== partner && it?.isShowing == true } }
    }
    return offers
}

/** The fragment of this type shown anywhere in the activity once it has its view, waited for in real time. */
inline fun <reified T : androidx.fragment.app.Fragment> Activity.awaitFragment(): T = Jobs.await(T::class.java.simpleName) {
    allFragments((this as androidx.fragment.app.FragmentActivity).supportFragmentManager).filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null } }

/** The view with this id once it is shown, waited for in real time. */
fun Activity.awaitShown(id: Int, what: String): View = Jobs.await(what) { findViewById<View>(id)?.takeIf { it.isShown } }

/**
 * Taps the button until the view with [id] shows, waited for in real time: on a loaded machine a tap can come
 * before the screen has taken what was just entered, and is then tapped again, a few seconds on, as a person would.
 */
fun Activity.tapUntilShown(button: Int, id: Int, what: String): View {
    var tapped = 0L
    return Jobs.await(what) {
        findViewById<View>(id)?.takeIf { it.isShown } ?: null.also {
            if (System.nanoTime() - tapped > 5_000_000_000L) findViewById<View>(button)?.takeIf { it.isShown }?.let { it.performClick(); tapped = System.nanoTime() }
        }
    }
}

/** The fragment of this type shown anywhere in the activity (nested managers included). */
inline fun <reified T : androidx.fragment.app.Fragment> Activity.shownFragment(): T =
    allFragments((this as androidx.fragment.app.FragmentActivity).supportFragmentManager).filterIsInstance<T>().last()

fun allFragments(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
    m.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** From the offers: the first offer, its details' booking button, on to the passengers (whose sheet opens for a single one). */
fun toPassengers(offers: Activity) {
    val list = offers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.offers_view)!!
    (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.offer_container) }.first().performClick()
    chooseInOfferSheet(offers)
    offers.awaitShown(R.id.go_to_booking_button, "the offer's fares").performClick()
    Jobs.await("the passengers page") { Jobs.texts(offers).takeIf { "Пассажир 1" in it } }
}

/** The offer's sheet (opened by a tap on the offer), its choose button tapped once it shows. */
fun chooseInOfferSheet(offers: Activity) = Jobs.await("the offer's sheet") {
    allFragments((offers as androidx.fragment.app.FragmentActivity).supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>()
        .lastOrNull()?.view?.findViewById<View>(R.id.choose_button) }.performClick()

/** Types a passenger into the booking form as a person would. */
fun typePassenger(form: View, iin: String) {
    fun type(id: Int, text: String) = form.findViewById<android.widget.EditText>(id)!!.setText(text)
    type(R.id.last_name_input_view, "IVANOV")
    type(R.id.first_name_input_view, "IVAN")
    type(R.id.birth_date_input_view, "01.01.1990")
    type(R.id.document_input_view, "N1234567")
    type(R.id.document_expiration_input_view, "01.01.2030")
    type(R.id.iin_input_view, iin)
}
