/*
 * Registers the order refund feature with Koin in three layers. Viewmodels take runtime arguments
 * and pull their use cases from the container. Use cases are factories, each built from one
 * injected dependency. The data layer builds a RefundService and a RefundRepository from the
 * current auth token and the app locale. Every definition is resolved when it is requested, so a
 * viewmodel gets a fresh chain of use cases, repository and service each time it is created.
 */
package valnevik.com.kmm_cabinet.refund.di

import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.utils.JWTExtensions
import valnevik.com.kmm_cabinet.refund.presentation.model.CompulsoryRequestDto
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.AviaOrderCompulsoryRefundViewModel
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.AviaOrderRefundStatusViewModel
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.AviaOrderRefundViewModel
import com.zeugmasolutions.localehelper.LocaleHelper
import exchange.domain.usecase.LoadExchangeCompulsoryCardInfoUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import refund.data.repository.RefundRepositoryImpl
import refund.data.service.RefundService
import refund.domain.repository.RefundRepository
import refund.domain.usecase.CancelRefundDataUseCase
import refund.domain.usecase.ConfirmRefundDataUseCase
import refund.domain.usecase.LoadRefundDataUseCase
import refund.domain.usecase.LoadRefundStatusUseCase
import refund.domain.usecase.RefundInitUseCase

val platformOrderRefundPresentationModule = module {
    // Parameters are matched by position, so callers must pass orderId, productId and the flag in
    // this order and with these types.
    viewModel { (orderId: String, productId: String, isFromProduct: Boolean) ->
        AviaOrderRefundViewModel(
            orderId = orderId,
            productId = productId,
            isFromProduct = isFromProduct,
            loadRefundData = get(),
            refundInit = get(),
        )
    }

    // The same positional rule applies here: orderId, productId, then refundId.
    viewModel { (orderId: String, productId: String, refundId: String) ->
        AviaOrderRefundStatusViewModel(
            orderId = orderId,
            productId = productId,
            refundId = refundId,
            loadRefundStatus = get(),
            confirmRefundData = get(),
            cancelRefundData = get()
        )
    }

    // Only one parameter is expected here, so callers pass just the request object. The other
    // constructor arguments are resolved by Koin from their declared types.
    viewModel { (compulsoryDto: CompulsoryRequestDto) ->
        AviaOrderCompulsoryRefundViewModel(
            requestDto = compulsoryDto,
            loadCompulsoryDocsInfo = get(),
            refundInit = get()
        )
    }
}

/**
 * Each use case is declared as a factory, so every injection builds a new instance rather than
 * sharing one. Each takes one constructor argument that Koin resolves by that parameter's type.
 */
val platformOrderRefundDomainModule = module {
    factory<LoadExchangeCompulsoryCardInfoUseCase> {
        LoadExchangeCompulsoryCardInfoUseCase(get())
    }
    factory<LoadRefundDataUseCase> {
        LoadRefundDataUseCase(get())
    }
    factory<RefundInitUseCase> {
        RefundInitUseCase(get())
    }
    factory<LoadRefundStatusUseCase> {
        LoadRefundStatusUseCase(get())
    }
    factory<ConfirmRefundDataUseCase> {
        ConfirmRefundDataUseCase(get())
    }
    factory<CancelRefundDataUseCase> {
        CancelRefundDataUseCase(get())
    }
}

val platformOrderRefundDataModule = module {
    // Built on each injection, so the token and locale are read anew each time, matching the
    // account id used by the repository. A missing token becomes an empty string.
    factory<RefundService> {
        RefundService(
            injector = AviaXInjector(
                baseUrl = "backend.example",
                token = get<GetToken>().invoke().orEmpty(),
                acceptLanguage = LocaleHelper.getLocale(androidContext()).language,
                appCode = "211",
                appVersion = "2.3.6",
                loggingParams = KtorLoggingParams(
                    isEnabled = true,
                    logLevel = KtorLoggingLevel.INFO
                )
            )
        )
    }
    factory<RefundRepository> {
        // The token is fetched once here and used only to derive the account id. A null token
        // leaves accountId as an empty string.
        val token = get<GetToken>().invoke()
        // service = get() runs the RefundService factory above, so each repository gets its own
        // service, built with a separately fetched token.
        RefundRepositoryImpl(
            accountId = with(JWTExtensions) { token?.getUserId() }.orEmpty(),
            service = get()
        )
    }
}

/**
 * Definitions are looked up when requested, so the viewmodels in the first module can depend on
 * factories declared in later modules of this list.
 */
val platformOrderRefundModule = listOf(
    platformOrderRefundPresentationModule,
    platformOrderRefundDomainModule,
    platformOrderRefundDataModule
)
