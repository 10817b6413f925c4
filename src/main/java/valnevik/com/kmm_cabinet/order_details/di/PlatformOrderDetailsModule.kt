/*
 * Builds the Koin bindings for order details: one module creates the avia ViewModel from a screen
 * type plus five use cases, and the other supplies those use cases, each built on a repository.
 * Both modules are bundled into one list so they load together. Neither module declares
 * OrderRepository or MonolithOrdersRepository, so those must already be in the graph.
 */
package valnevik.com.kmm_cabinet.order_details.di

import valnevik.com.kmm_cabinet.domain.repository.MonolithOrdersRepository
import valnevik.com.kmm_cabinet.domain.usecase.LoadFiscalReceipt
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import valnevik.com.kmm_cabinet.order_details.presentation.viewmodel.AviaOrderDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import orders.domain.repository.OrderRepository
import orders.domain.usecase.LoadAllStatusesUseCase
import orders.domain.usecase.LoadItineraryReceipt
import orders.domain.usecase.LoadOrderDetailsUseCase
import orders.domain.usecase.LoadProductDetailsUseCase

public val platformOrderDetailsPresentationModule: Module = module {
    // Callers must pass an OrderDetailsScreenType as the injected parameter, for example with
    // parametersOf, when requesting this ViewModel.
    viewModel { (type: OrderDetailsScreenType) ->
        AviaOrderDetailsViewModel(
            type,
            get<LoadOrderDetailsUseCase>(),
            get<LoadProductDetailsUseCase>(),
            get<LoadFiscalReceipt>(),
            get<LoadItineraryReceipt>(),
            get<LoadAllStatusesUseCase>(),
        )
    }
}

/**
 * Each factory builds a new use case on every request, so ViewModels never share use case
 * instances.
 */
public val platformOrderDetailsDomainModule: Module = module {
    factory { LoadItineraryReceipt(get<OrderRepository>()) }
    factory { LoadAllStatusesUseCase(get<OrderRepository>()) }
    // This is the only use case here that reads from MonolithOrdersRepository rather than
    // OrderRepository.
    factory { LoadFiscalReceipt(get<MonolithOrdersRepository>()) }
    factory { LoadOrderDetailsUseCase(get<OrderRepository>()) }
    factory { LoadProductDetailsUseCase(get<OrderRepository>()) }
}

/**
 * Koin modules that provide the order details ViewModel and the use cases it depends on.
 */
public val platformOrderDetailsModule: List<Module> = listOf(
    platformOrderDetailsPresentationModule,
    platformOrderDetailsDomainModule,
)
