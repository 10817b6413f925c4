package valnevik.com.platform.di

import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.platform.viewmodel.PushSenderViewModel

import com.galnemex.aviaxaviata.plesso.push_sender.data.repository.PushSenderRepositoryImpl
import com.galnemex.aviaxaviata.plesso.push_sender.data.service.PushSenderService
import com.galnemex.aviaxaviata.plesso.push_sender.domain.repository.PushSenderRepository
import com.galnemex.aviaxaviata.plesso.push_sender.domain.usecase.SendDevicePushToken

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val pushSenderModule: Module = module {
    viewModel<PushSenderViewModel> {
        PushSenderViewModel(
            sendDevicePushToken = get<SendDevicePushToken>(),
            getToken = get<GetToken>(),
        )
    }
    // Factories give each view model fresh instances, service included.
    factory<SendDevicePushToken> {
        SendDevicePushToken(
            pushSenderRepository = get(),
        )
    }
    factory<PushSenderRepository> {
        PushSenderRepositoryImpl(
            service = get(),
        )
    }
    // Factory, so the AviaXInjector passed here is resolved on each creation, with the token and locale
    // current at that time.
    factory<PushSenderService> {
        PushSenderService(
            injector = get(),
        )
    }
}
