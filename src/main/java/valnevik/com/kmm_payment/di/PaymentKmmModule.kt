/*
 * Registers the payment feature's Koin definitions in three layers: network services feed
 * repositories, repositories feed use cases, and the use cases feed PaymentViewModel. Each layer
 * resolves its inputs by type through get, so the type a definition is registered under must match
 * the type the next layer asks for. Most definitions are factories and build a new instance on
 * every resolution; MonolithOrderService is the only single.
 */
package valnevik.com.kmm_payment.di

import base.AviaXInjector
import cashback.rahmet.data.repository.RahmetRepositoryImpl
import cashback.rahmet.data.service.RahmetService
import cashback.rahmet.domain.usecase.StartRahmet
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.kmm_payment.data.repository.MonolithOrderRepositoryImpl
import valnevik.com.kmm_payment.data.service.MonolithOrderService
import valnevik.com.kmm_payment.domain.repository.MonolithOrderRepository
import valnevik.com.kmm_payment.domain.usecase.FetchOrderDetails
import valnevik.com.kmm_payment.presentation.viewmodel.PaymentViewModel
import valnevik.com.util.RemoteConfigManager
import com.galnemex.aviaxaviata.plesso.shop.order.data.repository.OrderPaymentRepositoryImpl
import com.galnemex.aviaxaviata.plesso.shop.order.data.service.ShopOrderService
import com.galnemex.aviaxaviata.plesso.shop.order.domain.repository.OrderPaymentRepository
import com.galnemex.aviaxaviata.plesso.shop.order.domain.usecase.LoadOrderPayment
import com.galnemex.networkkit.NetworkKit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.data.repository.OrderAcquiringRepositoryImpl
import payment.data.repository.PaymentKaspiRepositoryImpl
import payment.data.service.OrderAcquiringService
import payment.data.service.PaymentKaspiService
import payment.data.service.PaymentService
import payment.domain.repository.OrderAcquiringRepository
import payment.domain.usecase.FetchHtmlInternetAcquiring
import payment.domain.usecase.PaymentKaspiStart

// Data module
val paymentDataModule = module {
    // Repositories
    factory<OrderPaymentRepository> {
        OrderPaymentRepositoryImpl(
            shopOrderService = get<ShopOrderService>(),
            paymentService = get<PaymentService>()
        )
    }

    factory<OrderAcquiringRepository> {
        OrderAcquiringRepositoryImpl(
            service = get<OrderAcquiringService>(),
        )
    }

    // Registered under the concrete class rather than an interface, so PaymentKaspiStart must
    // request PaymentKaspiRepositoryImpl; asking for an interface type would fail to resolve.
    factory<PaymentKaspiRepositoryImpl> {
        PaymentKaspiRepositoryImpl(
            service = get<PaymentKaspiService>(),
        )
    }

    // Also keyed by the concrete type, which is why StartRahmet below asks for
    // RahmetRepositoryImpl.
    factory<RahmetRepositoryImpl> {
        RahmetRepositoryImpl(
            service = get<RahmetService>(),
        )
    }

    factory<MonolithOrderRepository> {
        MonolithOrderRepositoryImpl(
            service = get<MonolithOrderService>(),
        )
    }

    // Network services: factories, so each gets an injector with the current token
    factory<ShopOrderService> {
        ShopOrderService(injector = get<AviaXInjector>())
    }

    factory<PaymentService> {
        PaymentService(injector = get<AviaXInjector>())
    }

    factory<OrderAcquiringService> {
        OrderAcquiringService(injector = get<AviaXInjector>())
    }

    factory<RahmetService> {
        RahmetService(injector = get<AviaXInjector>())
    }

    factory<PaymentKaspiService> {
        PaymentKaspiService(injector = get<AviaXInjector>())
    }

    // Built once and reused for the app's lifetime, unlike the factory services above, and it does
    // not take an AviaXInjector, so it never picks up per-resolution injector state.
    single<MonolithOrderService> {
        NetworkKit.apiClient.createApiService(
            NetworkKit.configuration,
            MonolithOrderService::class.java,
            null,
            null,
            emptyList()
        )
    }
}

// Domain module
val paymentDomainModule = module {

    // Use cases
    factory<LoadOrderPayment> {
        LoadOrderPayment(orderPaymentRepository = get<OrderPaymentRepository>())
    }

    factory<FetchHtmlInternetAcquiring> {
        FetchHtmlInternetAcquiring(orderAcquiringRepository = get<OrderAcquiringRepository>())
    }

    factory<StartRahmet> {
        // Must request exactly the concrete type registered in the data module, since Koin matches
        // definitions by their declared type.
        StartRahmet(repository = get<RahmetRepositoryImpl>())
    }

    factory<PaymentKaspiStart> {
        PaymentKaspiStart(repository = get<PaymentKaspiRepositoryImpl>())
    }

    factory<FetchOrderDetails> {
        FetchOrderDetails(repository = get<MonolithOrderRepository>())
    }
}

// Presentation module
val paymentPresentationModule = module {
    // ViewModels
    viewModel {
        // GetToken is not declared in any of these three modules, so building this view model
        // fails unless another loaded module provides it.
        PaymentViewModel(
            fetchOrderDetails = get<FetchOrderDetails>(),
            getToken = get<GetToken>(),
            loadOrderPayment = get<LoadOrderPayment>(),
            htmlInternetAcquiring = get<FetchHtmlInternetAcquiring>(),
            startRahmet = get<StartRahmet>(),
            startKaspi = get<PaymentKaspiStart>(),
            monolithOrderNumberShown = RemoteConfigManager().getBoolean("avia_android_monolith_order_number_shown")
        )
    }
}

/**
 * Koin resolves definitions lazily, so cross-module lookups such as use cases needing repositories
 * work regardless of the order in this list.
 */
val paymentModules = listOf(paymentDataModule, paymentDomainModule, paymentPresentationModule)
