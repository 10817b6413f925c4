/*
 * Registers the low-price calendar with Koin. The view model receives the one-way and round-trip
 * use cases, and each use case builds its own repository over a new service, which gets the
 * AviaXInjector provided elsewhere. Every binding except the view model is a factory, so each
 * resolution creates a new instance.
 */
@file:JvmName("LowPricesModuleKt")

package valnevik.com.airflow.calendar.di

import airflow.low_prices.search_calendar.data.repository.SearchLowPricesRepositoryImpl
import airflow.low_prices.search_calendar.data.service.SearchLowPricesService
import airflow.low_prices.search_calendar.domain.usecase.ShowOneWaySearchLowPrices
import airflow.low_prices.search_calendar.domain.usecase.ShowRoundTripSearchLowPrices

import base.AviaXInjector

import valnevik.com.airflow.calendar.presentation.viewmodel.LowPricesViewModel
import valnevik.com.airflow.calendar.presentation.viewmodel.LowPricesViewModelImpl

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val lowPricesModule = module {

    viewModel<LowPricesViewModel> {
        LowPricesViewModelImpl(
            showOneWaySearchLowPrices = get(),
            showRoundTripSearchLowPrices = get()
        )
    }

    /** Use cases */
    factory {
        // The repository is bound only under its concrete type, so the type argument is required
        // here; a lookup by an interface would find no binding.
        ShowOneWaySearchLowPrices(searchLowPricesRepository = get<SearchLowPricesRepositoryImpl>())
    }
    factory {
        ShowRoundTripSearchLowPrices(searchLowPricesRepository = get<SearchLowPricesRepositoryImpl>())
    }

    /** Repositories */
    factory<SearchLowPricesRepositoryImpl> {
        SearchLowPricesRepositoryImpl(service = get<SearchLowPricesService>())
    }

    /** Data sources */
    factory<SearchLowPricesService> {
        SearchLowPricesService(injector = get<AviaXInjector>())
    }
}
