/*
 * Koin wiring for the cabinet order screens, split into data, domain and presentation modules and
 * combined in cabinetModules. View models receive their dependencies through get(), use cases are
 * built per injection, and repositories and services come from the data module. OrderRepository
 * and OrderService are factories, so each resolution reads the current token, while
 * MonolithOrdersService is created once and shared.
 */
package valnevik.com.kmm_cabinet.order_list.di

import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.utils.JWTExtensions
import valnevik.com.kmm_cabinet.common.presentation.viewmodel.PlatformCabinetViewModel
import valnevik.com.kmm_cabinet.data.repository.MonolithOrdersRepositoryImpl
import valnevik.com.kmm_cabinet.data.service.MonolithOrdersService
import valnevik.com.kmm_cabinet.domain.repository.MonolithOrdersRepository
import valnevik.com.kmm_cabinet.domain.usecase.LoadOrders
import valnevik.com.kmm_cabinet.order_list.presentation.viewmodel.AviaOrderListViewModel
import valnevik.com.kmm_cabinet.order_list.presentation.viewmodel.RailwaysOrderListViewModel
import com.galnemex.networkkit.NetworkKit
import com.zeugmasolutions.localehelper.LocaleHelper
import orders.data.repository.OrderRepositoryImpl
import orders.data.service.OrderService
import orders.domain.repository.OrderRepository
import orders.domain.usecase.LoadOrderListUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cabinetPresentationModule = module {
    viewModel { PlatformCabinetViewModel() }
    viewModel { AviaOrderListViewModel(get()) }
    viewModel { RailwaysOrderListViewModel(get()) }
}

val cabinetDomainModule = module {
    // Factory bindings create a new use case instance on each injection rather than sharing one.
    factory { LoadOrderListUseCase(get()) }
    factory { LoadOrders(get()) }
}

val cabinetDataModule = module {
    // The user id is taken from the JWT returned by GetToken; if there is no token or no id, an
    // empty string is passed instead.
    factory<OrderRepository> {
        OrderRepositoryImpl(
            get<GetToken>()()?.let { with(JWTExtensions) { it.getUserId() } } ?: "",
            get()
        )
    }
    factory<MonolithOrdersRepository> { MonolithOrdersRepositoryImpl(get()) }

    factory<OrderService> {
        // The token and locale language are read when the service is resolved, so a later login or
        // locale change applies to the next injection. androidContext() requires the Android
        // context to be registered with Koin.
        val token = get<GetToken>()() ?: ""
        val language = LocaleHelper.getLocale(androidContext()).language
        OrderService(
            AviaXInjector(
                "api.platform.example",
                token,
                acceptLanguage = language,
                appCode = "211",
                appVersion = "2.3.6",
                loggingParams = KtorLoggingParams(true, KtorLoggingLevel.INFO)
            )
        )
    }

    // The single binding builds this service once from NetworkKit's shared configuration and
    // reuses it everywhere.
    single<MonolithOrdersService> {
        NetworkKit.apiClient.createApiService(
            NetworkKit.configuration,
            MonolithOrdersService::class.java,
            null,
            null,
            emptyList()
        )
    }
}

/**
 * All three modules must be loaded together, since presentation bindings resolve domain bindings,
 * which in turn resolve data bindings.
 */
val cabinetModules = listOf(cabinetDataModule, cabinetDomainModule, cabinetPresentationModule)
