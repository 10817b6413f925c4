/*
 * Registers the location search feature in Koin, split into data, domain and presentation modules
 * that are combined into one list for loading. Each get() is filled by type, so the data
 * definitions feed the use cases, which in turn feed the view model.
 */
package valnevik.com.airflow.locationsearch.di

import airflow.cities.data.repository.CitiesRepositoryImpl
import airflow.cities.data.service.CitiesService
import airflow.cities.domain.repository.CitiesRepository
import airflow.cities.domain.usecase.SearchCities
import valnevik.com.airflow.locationsearch.domain.model.DirectionType
import valnevik.com.airflow.locationsearch.domain.repository.LocalLocationSearchRepository
import valnevik.com.airflow.locationsearch.domain.usecase.LoadArrivalSuggestedCities
import valnevik.com.airflow.locationsearch.domain.usecase.LoadDepartureSuggestedCities
import valnevik.com.airflow.locationsearch.domain.usecase.LoadLocationHistory
import valnevik.com.airflow.locationsearch.domain.usecase.RemoveRoute
import valnevik.com.airflow.locationsearch.presentation.viewmodel.LocationSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val locationSearchDataModule = module {
    single { CitiesService(get()) }
    // A new repository is built per request, but all of them share the single CitiesService.
    factory<CitiesRepository> { CitiesRepositoryImpl(get()) }
    // As a single, any state this repository holds is shared by all its consumers.
    single { LocalLocationSearchRepository() }
}

val locationSearchDomainModule = module {
    factory { LoadArrivalSuggestedCities(get()) }
    factory { LoadDepartureSuggestedCities(get()) }
    factory { SearchCities(get()) }
    factory { LoadLocationHistory(get()) }
    factory { RemoveRoute(get()) }
}

val locationSearchPresentationModule = module {
    // DirectionType must be passed as an injection parameter by the caller; the other five
    // arguments resolve by type.
    viewModel {(type: DirectionType) -> LocationSearchViewModel(type, get(), get(), get(), get(), get()) }
}

val airflowLocationSearchModules = listOf(
    locationSearchDataModule,
    locationSearchDomainModule,
    locationSearchPresentationModule
)
