package valnevik.com.airflow

import android.app.Activity
import android.view.View
import com.valnevik.R
import org.koin.core.context.GlobalContext
import valnevik.com.Jobs
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.domain.repository.LocalSearchStateRepository

/** The airflow jobs' way in: home, then its flights tile, with a search saved as the app saves it. */
object AirflowJobs {
    fun location(code: String, city: String) =
        SearchData.Location(code = code, cityName = city, country = SearchData.Country("KZ", "Казахстан"))

    fun openSearch(saved: SearchData? = null): Activity {
        // Android creates the manifest's providers at start; Robolectric only on first query.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.valnevik.com.squareup.picasso")
        val home = Jobs.startHome()
        saved?.let { GlobalContext.get().get<LocalSearchStateRepository>().saveSearchData(it) }
        home.findViewById<View>(R.id.airline_tickets)!!.performClick()
        val search = Jobs.launch(Jobs.nextScreen(home) ?: throw AssertionError("the flights tile opened nothing"))
        Jobs.idle(3)
        return search
    }
}

/** The offers screen for a route, as the search screen opens it in-app. */
fun openOffers(from: Pair<String, String> = "ALA" to "Алматы", to: Pair<String, String> = "NQZ" to "Астана", adults: Int = 1): Activity {
    val search = AirflowJobs.openSearch(SearchData(AirflowJobs.location(from.first, from.second), AirflowJobs.location(to.first, to.second), adultCount = adults))
    org.robolectric.Shadows.shadowOf(search.application).checkActivities(true)
    search.findViewById<View>(R.id.search)!!.performClick()
    Jobs.idle(2)
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_button)!!.performClick()
    val offers = Jobs.launch(Jobs.nextScreen(search)!!)
    Jobs.idle(40)
    return offers
}

/** The fragment of this type shown anywhere in the activity (nested managers included). */
inline fun <reified T : androidx.fragment.app.Fragment> Activity.shownFragment(): T =
    allFragments((this as androidx.fragment.app.FragmentActivity).supportFragmentManager).filterIsInstance<T>().last()

fun allFragments(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
    m.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }
