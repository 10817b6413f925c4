/*
 * Registers the order chat with Koin in three layers: the view model is built per order id, it
 * draws on the use cases, which draw on the repository and service built from the stored token.
 * All three modules must be loaded together for the graph to resolve.
 */
package valnevik.com.kmm_cabinet.chat.di

import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams
import chat.data.repository.ChatRepositoryImpl
import chat.data.service.ChatService
import chat.domain.repository.ChatRepository
import chat.domain.usecase.LoadChatMessageUseCase
import chat.domain.usecase.SendChatMessageUseCase
import chat.domain.usecase.StatusCheckMessageUseCase
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.utils.JWTExtensions
import valnevik.com.kmm_cabinet.chat.presentation.viewmodel.ChatViewModel
import com.zeugmasolutions.localehelper.LocaleHelper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val platformOrderChatPresentationModule =
    module {
        // The order id is not in the graph, so the caller must pass it as a parameter when it
        // requests the view model; the other four arguments are looked up by type.
        viewModel { (orderId: String) ->
            ChatViewModel(
                orderId,
                get(),
                get(),
                get(),
                get()
            )
        }
    }

val platformOrderChatDomainModule =  module {
    // Each factory gives a fresh use case on every injection.
    factory {
        StatusCheckMessageUseCase(
            get()
        )
    }
    factory {
        SendChatMessageUseCase(
            get()
        )
    }
    factory {
        LoadChatMessageUseCase(
            get()
        )
    }
}

val platformOrderChatDataModule =  module {
    factory<ChatRepository> {
        ChatRepositoryImpl(
            accountId = get<GetToken>().invoke()?.let { with(JWTExtensions) { it.getUserId() } } ?: "",
            service = get(),
        )
    }
    // Created on each injection, so the token and language are read anew each time, matching the
    // account id used by the repository. A missing token becomes an empty string.
    factory<ChatService> {
        ChatService(
            injector = AviaXInjector(
                baseUrl = "api.platform.example",
                token = get<GetToken>().invoke() ?: "",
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
}


/**
 * Load this list rather than a single module.
 */
val platformOrderChatModule = listOf(platformOrderChatPresentationModule, platformOrderChatDomainModule, platformOrderChatDataModule)
