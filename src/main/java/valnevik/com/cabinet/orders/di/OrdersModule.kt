/*
 * Registers the orders feature's Koin bindings as a chain: an API service built from the injected
 * AviaXInjector, a repository over that API, the GetPlatformOrder use case over the repository,
 * and a view model over the use case.
 */
package valnevik.com.cabinet.orders.di

import base.AviaXInjector
import valnevik.com.cabinet.orders.data.network.PlatformOrdersApi
import valnevik.com.cabinet.orders.data.network.PlatformOrdersRepository
import valnevik.com.cabinet.orders.data.network.PlatformOrdersRepositoryImpl
import valnevik.com.cabinet.orders.domain.GetPlatformOrder
import valnevik.com.cabinet.orders.ui.OrderViewModel
import valnevik.com.networking.api.AviaPlatformNetworkConfig
import com.galnemex.networkkit.NetworkKit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ordersModule = module {
    // Koin single bindings are created lazily on first request, and that one instance is reused
    // afterwards.
    single<PlatformOrdersApi> {
        val config = AviaPlatformNetworkConfig(get<AviaXInjector>())
        NetworkKit.apiClient.createApiService(config, PlatformOrdersApi::class.java, null, null, emptyList())
    }
    single<PlatformOrdersRepository> { PlatformOrdersRepositoryImpl(get()) }
    single { GetPlatformOrder(get()) }
    // Unlike the singles above, viewModel gives each view model owner its own instance.
    viewModel { OrderViewModel(get()) }
}
