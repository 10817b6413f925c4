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
        val home = Jobs.startHome()
        saved?.let { GlobalContext.get().get<LocalSearchStateRepository>().saveSearchData(it) }
        home.findViewById<View>(R.id.airline_tickets)!!.performClick()
        val search = Jobs.launch(Jobs.nextScreen(home) ?: throw AssertionError("the flights tile opened nothing"))
        Jobs.idle(3)
        return search
    }
}
