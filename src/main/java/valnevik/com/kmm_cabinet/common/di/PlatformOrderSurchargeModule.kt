/*
 * Registers the order surcharge feature with Koin in three layers. The view model gets a
 * SurchargeDto from the caller and resolves its use cases from the graph, and the use cases
 * resolve a PaymentRepository that wraps a PaymentService.
 */
package valnevik.com.kmm_cabinet.common.di

import cashback.rahmet.domain.usecase.StartRahmet
import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.kmm_cabinet.common.presentation.viewmodel.AviaOrderSurchargeViewModel
import com.galnemex.aviaxaviata.plesso.shop.order.domain.usecase.GetSurchargePaymentMethods
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.data.repository.PaymentRepositoryImpl
import payment.data.service.PaymentService
import payment.domain.repository.PaymentRepository
import payment.domain.usecase.FetchHtmlInternetAcquiring
import payment.domain.usecase.FetchSurchargeOrderPayment
import payment.domain.usecase.PaymentKaspiStart

val platformOrderSurchargePresentationModule = module {
    // The dto is a parameter the caller passes when requesting the view model, for example with
    // parametersOf, so Koin never looks it up in the graph.
    viewModel { (dto: SurchargeDto) ->
        AviaOrderSurchargeViewModel(
            surchargeDto = dto,
            fetchSurchargeOrderPayment = get<FetchSurchargeOrderPayment>(),
            fetchSurchargePaymentMethods = get<GetSurchargePaymentMethods>(),
            htmlInternetAcquiring = get<FetchHtmlInternetAcquiring>(),
            startRahmet = get<StartRahmet>(),
            startKaspi = get<PaymentKaspiStart>()
        )
    }
}

val platformOrderSurchargeDomainModule = module {
    factory { GetSurchargePaymentMethods(orderPaymentRepository = get()) }
    factory { FetchSurchargeOrderPayment(paymentRepository = get<PaymentRepository>()) }
}

val platformOrderSurchargeDataModule = module {
    // Because this is a factory, each resolution builds a new PaymentRepositoryImpl.
    factory<PaymentRepository> {
        PaymentRepositoryImpl(service = get<PaymentService>())
    }
}

/**
 * Load these together, since the presentation module resolves use cases that only the domain
 * module registers.
 */
val platformOrderSurchargeModule: List<Module> = listOf(
    platformOrderSurchargePresentationModule,
    platformOrderSurchargeDomainModule,
    platformOrderSurchargeDataModule
)
