/*
 * Registers the order exchange feature with Koin as three modules: view models built from screen
 * arguments, use cases, and the repository and HTTP service for the booking API. Each layer gets
 * the next through get(): view model to use case to repository to service. Both data definitions
 * read the stored token each time they are resolved.
 */
package valnevik.com.kmm_cabinet.exchange.di

import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.utils.JWTExtensions
import valnevik.com.kmm_cabinet.exchange.presentation.model.CompulsoryExchangeDto
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.AviaOrderCompulsoryExchangeViewModel
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.AviaOrderExchangeStatusViewModel
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.AviaOrderExchangeViewModel
import com.zeugmasolutions.localehelper.LocaleHelper
import exchange.data.repository.ExchangeRepositoryImpl
import exchange.data.service.ExchangeService
import exchange.domain.repository.ExchangeRepository
import exchange.domain.usecase.CancelExchangeUseCase
import exchange.domain.usecase.InitExchangeUseCase
import exchange.domain.usecase.LoadExchangeCompulsoryCardInfoUseCase
import exchange.domain.usecase.LoadExchangeDataUseCase
import exchange.domain.usecase.LoadExchangeStatusUseCase
import exchange.domain.usecase.MakeExchangeUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val platformOrderExchangePresentationModule = module {

    // Runtime parameters are destructured by position, so callers must pass orderId, orderNumber
    // and isEditable in this order; the trailing get() calls resolve by the constructor's
    // parameter types.
    viewModel { (orderId: String, orderNumber: String, isEditable: Boolean) ->
        AviaOrderExchangeViewModel(
            orderId,
            orderNumber,
            isEditable,
            get(),
            get()
        )
    }

    viewModel { (orderId: String, orderNumber: String, status: String) ->
        AviaOrderExchangeStatusViewModel(
            orderId, orderNumber, status,
            get(),
            get(),
            get()
        )
    }

    viewModel { (dto: CompulsoryExchangeDto) ->
        AviaOrderCompulsoryExchangeViewModel(
            dto,
            get<LoadExchangeCompulsoryCardInfoUseCase>(),
            get()
        )
    }
}

val platformOrderExchangeDomainModule = module {
    // A factory builds a new use case on each injection, each wrapping a fresh ExchangeRepository
    // from the data module.
    factory { LoadExchangeDataUseCase(get()) }

    factory { InitExchangeUseCase(get()) }

    // The extra parentheses change nothing; this is a plain get().
    factory { LoadExchangeStatusUseCase((get())) }

    factory { MakeExchangeUseCase((get())) }

    factory { CancelExchangeUseCase((get())) }
}

val platformOrderExchangeDataModule = module {
    factory<ExchangeRepository> {
        ExchangeRepositoryImpl(
            get<GetToken>().invoke()?.let { with(JWTExtensions) { it.getUserId() } } ?: "",
            get()
        )
    }


    // Built on each injection, so the token and language are read anew each time, matching the
    // account id used by the repository.
    factory<ExchangeService> {
        ExchangeService(
            AviaXInjector(
                baseUrl = "api.booking.example",
                token = get<GetToken>().invoke() ?: "",
                acceptLanguage = LocaleHelper.getLocale(androidContext()).language,
                appCode = "211",
                appVersion = "2.3.6",
                loggingParams = KtorLoggingParams(isEnabled = true, logLevel = KtorLoggingLevel.INFO)
            )
        )
    }
}

/**
 * Bundles all three modules, since the view models resolve definitions declared in the other two.
 */
val platformOrderExchangeModule = listOf(
    platformOrderExchangePresentationModule,
    platformOrderExchangeDomainModule,
    platformOrderExchangeDataModule
)
