/*
 * Tests AirflowSearchViewModel and the search use cases against a real LocalSearchStateRepository
 * backed by the saved_search SharedPreferences. Each test builds a view model, sends SearchAction
 * values through dispatch and reads searchState.value straight afterwards, so the checks rely on
 * dispatch updating the state before it returns. City lookup is given a repository that returns an
 * empty flow, and routes are saved and loaded through SaveSearchData, LoadSearchData and
 * LoadLocationHistory over the same repository.
 */
package valnevik.com.airflow.search.presentation.viewmodel

import android.app.Application
import airflow.cities.data.entity.CitiesResponse
import airflow.cities.domain.repository.CitiesRepository
import airflow.cities.domain.usecase.SearchCities
import android.content.Context
import org.robolectric.RuntimeEnvironment
import base.Result
import com.galnemex.extensionkit.addDay
import com.galnemex.extensionkit.toString
import com.valnevik.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import valnevik.com.airflow.locationsearch.domain.usecase.LoadLocationHistory
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.domain.repository.LocalSearchStateRepository
import valnevik.com.airflow.search.domain.usecase.LoadSearchData
import valnevik.com.airflow.search.domain.usecase.SaveSearchData
import valnevik.com.airflow.search.presentation.model.CabinClass
import java.util.Date

// Plain Application: ValnevikApp and its Koin modules are not in the build yet.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirflowSearchViewModelTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own repository object over
     * the same preferences name.
     */
    private val repository = LocalSearchStateRepository(
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("saved_search", Context.MODE_PRIVATE)
    )

    // Choosing a city goes through the location search screen, not this view model's city lookup.
    private val noCityLookup = object : CitiesRepository {
        override fun searchCities(searchQuery: String, page: Int): Flow<Result<CitiesResponse>> = emptyFlow()
    }

    private fun viewModel() =
        AirflowSearchViewModel(LoadSearchData(repository), SaveSearchData(repository), SearchCities(noCityLookup))

    private fun location(code: String, city: String) =
        SearchData.Location(code = code, cityName = city, country = SearchData.Country("KZ", "Казахстан"))

    /**
     * Tomorrow in yyyy-MM-dd form. Saved dates that have already passed are expected to be moved
     * to this value.
     */
    private val tomorrow = Date().addDay(1).toString("yyyy-MM-dd")

    @Test
    fun savedSearchIsRestoredWithPastDatesMovedToTomorrow() {
        // Dates in 2020 lie in the past. On restore the departure must move to tomorrow and the
        // return date must be dropped.
        SaveSearchData(repository)(
            SearchData(location("ALA", "Алматы"), location("NQZ", "Астана"), "2020-01-10", "2020-01-20")
        )
        val viewModel = viewModel()

        viewModel.dispatch(SearchAction.InitSearchState)

        val restored = (viewModel.searchState.value as SearchState.SavedSearchState).searchData
        assertEquals("ALA", restored.departureLocation?.code)
        assertEquals("NQZ", restored.arrivalLocation?.code)
        assertEquals(tomorrow, restored.departureDateInfo)
        assertNull(restored.arrivalDateInfo)
    }

    @Test
    fun searchStartsWithBothCitiesAndKeepsTheRouteForNextTime() {
        val viewModel = viewModel()
        // With no route saved, StartSearch fails on the arrival city, the error the assertion
        // expects.
        viewModel.dispatch(SearchAction.StartSearch)
        assertEquals(
            SearchState.ValidationError(R.string.search_fragment_wrong_city_arrival),
            viewModel.searchState.value
        )

        val searchData = SearchData(
            location("ALA", "Алматы"), location("NQZ", "Астана"), tomorrow,
            cabinClass = CabinClass.BUSINESS, adultCount = 2, childCount = 1
        )
        viewModel.dispatch(SearchAction.SaveSearchData(searchData))
        viewModel.dispatch(SearchAction.StartSearch)

        assertEquals(SearchState.StartSearch(searchData), viewModel.searchState.value)
        // The stored copy keeps the route but not the passengers or the class. Two adults, one
        // child and business come back as 1, 0 and economy.
        val stored = LoadSearchData(repository)()!!
        assertEquals("NQZ", stored.arrivalLocation?.code)
        assertEquals(1, stored.adultCount)
        assertEquals(0, stored.childCount)
        assertEquals(CabinClass.ECONOMY, stored.cabinClass)
    }

    @Test
    fun searchingARecentRouteAgainKeepsAllThreeRecentRoutes() {
        // Four saves cover three arrivals, with AKX saved twice. The history keeps AKX once,
        // newest first, which gives AKX, CIT, NQZ.
        listOf("NQZ" to "Астана", "CIT" to "Шымкент", "AKX" to "Актобе", "AKX" to "Актобе").forEach { (code, city) ->
            SaveSearchData(repository)(SearchData(location("ALA", "Алматы"), location(code, city), tomorrow))
        }
        assertEquals(
            listOf("AKX", "CIT", "NQZ"),
            LoadLocationHistory(repository)().savedCities.map { it.arrivalLocation.code }
        )
    }

    @Test
    fun sameCityOnBothEndsIsRefused() {
        val viewModel = viewModel()
        viewModel.dispatch(
            SearchAction.SaveSearchData(SearchData(location("ALA", "Алматы"), location("ALA", "Алматы"), tomorrow))
        )
        viewModel.dispatch(SearchAction.StartSearch)
        // The same code on both ends yields the dialog_msg validation error instead of
        // StartSearch.
        assertEquals(SearchState.ValidationError(R.string.dialog_msg), viewModel.searchState.value)
    }
}
