/*
 * A Koin module in which each factory builds a new object on every request, so services,
 * repositories and use cases aren't shared between view models. Objects are wired from the
 * injector to the service, then to the repository, then to the three use cases.
 * LoanPaymentViewModel receives all three use cases together.
 */
package valnevik.com.avia.di

import base.AviaXInjector
import valnevik.com.kmm_payment.presentation.model.OrderInfo
import valnevik.com.kmm_payment.presentation.viewmodel.LoanPaymentViewModel
import loan.fastcash.data.repository.FastCashRepositoryImpl
import loan.fastcash.data.service.FastCashService
import loan.fastcash.domain.repository.FastCashRepository
import loan.fastcash.domain.usecase.FetchFastCashScoringResult
import loan.fastcash.domain.usecase.StartFastCashProcessing
import loan.fastcash.domain.usecase.StartFastCashScoring
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * FastCash loans: the service on the platform injector, its repository, the three use cases and the
 * loan sheet's view model, built for the order it is opened with.
 */
val loanModule = module {
    factory<FastCashService> {
        FastCashService(injector = get<AviaXInjector>())
    }

    factory<FastCashRepository> {
        FastCashRepositoryImpl(service = get<FastCashService>())
    }

    factory { StartFastCashProcessing(repository = get<FastCashRepository>()) }
    factory { StartFastCashScoring(repository = get<FastCashRepository>()) }
    factory { FetchFastCashScoringResult(repository = get<FastCashRepository>()) }

    // OrderInfo is not in the graph. It arrives as the first parameter from the injection site and
    // is destructured here.
    viewModel { (orderInfo: OrderInfo) ->
        LoanPaymentViewModel(
            orderInfo = orderInfo,
            startFastCashProcessing = get<StartFastCashProcessing>(),
            startFastCashScoring = get<StartFastCashScoring>(),
            fetchFastCashScoringResult = get<FetchFastCashScoringResult>(),
        )
    }
}
