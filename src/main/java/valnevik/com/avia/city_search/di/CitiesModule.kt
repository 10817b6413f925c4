/*
 * Registers the city search feature in Koin as three modules, one each for data, domain and
 * presentation. Each definition fills its constructor through get(), so every type it asks for
 * must be registered in a loaded module. The service is built once from the platform network
 * config; the other objects are created fresh on each request.
 */
package valnevik.com.avia.city_search.di

import base.AviaXInjector

import valnevik.com.avia.city_search.data.repository.AirflowSearchRepository
import valnevik.com.avia.city_search.data.repository.AirflowSearchRepositoryImpl
import valnevik.com.avia.city_search.data.service.AirflowSearchService
import valnevik.com.avia.city_search.domain.usecase.SearchCitiesUseCase
import valnevik.com.avia.city_search.presentation.viewmodel.SearchCitiesViewModel
import valnevik.com.networking.api.AviaPlatformNetworkConfig

import com.galnemex.networkkit.NetworkKit

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for Cities feature.
 *
 * Registers data, domain, and presentation layer dependencies for city search.
 */
val citiesDataModule = module {
    // A factory builds a new repository on every resolution, while the service below is shared.
    factory<AirflowSearchRepository> { AirflowSearchRepositoryImpl(get()) }
    // A single creates the API service once per Koin container and reuses it, so the config is
    // read only on the first resolution; an AviaXInjector must already be registered.
    single<AirflowSearchService> {
        val config = AviaPlatformNetworkConfig(
            get<AviaXInjector>()
        )
        NetworkKit.apiClient.createApiService(
            config,
            AirflowSearchService::class.java,
            null,
            null,
            emptyList()
        )
    }
}

val citiesDomainModule = module {
    factory { SearchCitiesUseCase(get()) }
}

val citiesPresentationModule = module {
    viewModel { SearchCitiesViewModel(get()) }
}

/**
 * Lists all three layers so the feature can be loaded with one list.
 */
val citiesModules = listOf(
    citiesDataModule,
    citiesDomainModule,
    citiesPresentationModule
)
