/*
 * Koin dependency wiring for the authorization feature, split into data, domain and presentation
 * modules. Singles are created once and shared, while factories build a new instance on each
 * injection. Each use case is built from one resolved dependency, and the view models are built
 * from several. Every `get()` is resolved by the constructor parameter's type when the instance is
 * first requested.
 */
package valnevik.com.auth.di

import android.content.Context
import valnevik.com.auth.data.repository.UserRepositoryImpl
import valnevik.com.auth.data.service.UserService
import valnevik.com.auth.domain.repository.AuthRepository
import valnevik.com.auth.domain.repository.LocalAuthRepository
import valnevik.com.auth.domain.usecase.GetAuthUrl
import valnevik.com.auth.domain.usecase.GetNonce
import valnevik.com.auth.domain.usecase.GetRefreshToken
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.domain.usecase.GetUser
import valnevik.com.auth.domain.usecase.SaveAuthUrl
import valnevik.com.auth.domain.usecase.SaveNonce
import valnevik.com.auth.domain.usecase.SaveRefreshToken
import valnevik.com.auth.domain.usecase.SaveToken
import valnevik.com.auth.presentation.viewmodel.AuthorizationViewModel
import valnevik.com.auth.presentation.viewmodel.PhoneAdditionViewModel
import com.valnevik.database.viewmodel.CitizenshipViewModel
import com.galnemex.networkkit.NetworkKit
import oauth.data.repository.OauthRepositoryImpl
import oauth.data.service.OauthService
import oauth.domain.repository.OauthRepository
import oauth.domain.usecase.AddPhoneNumber
import oauth.domain.usecase.ConfirmPhoneCode
import oauth.domain.usecase.FetchToken
import oauth.domain.usecase.InitAuthorization
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val authDataModule = module {
    single { OauthService(get()) }
    single {
        // Built from the global NetworkKit configuration. As a single, one UserService client is
        // reused by every repository that needs it.
        NetworkKit.apiClient.createApiService(
            NetworkKit.configuration,
            UserService::class.java,
            null,
            null,
            emptyList()
        )
    }
    // Uses the private "authorization_data" preferences file, so every consumer shares the same
    // stored values. `androidContext()` throws if Koin was started without an Android context.
    single { LocalAuthRepository(androidContext().getSharedPreferences("authorization_data", Context.MODE_PRIVATE)) }
    // The cast registers the implementation under the interface type, so `get()` calls asking for
    // OauthRepository find it.
    factory { OauthRepositoryImpl(get()) as OauthRepository }
    factory { UserRepositoryImpl(get()) as AuthRepository }
}

val authDomainModule = module {
    factory { AddPhoneNumber(get()) }
    factory { ConfirmPhoneCode(get()) }
    factory { SaveAuthUrl(get()) }
    factory { SaveNonce(get()) }
    factory { SaveToken(get()) }
    factory { SaveRefreshToken(get()) }
    factory { GetAuthUrl(get()) }
    factory { GetNonce(get()) }
    factory { GetToken(get()) }
    factory { GetRefreshToken(get()) }
    factory { GetUser(get()) }
    factory { InitAuthorization(get()) }
    factory { FetchToken(get()) }
}

val authPresentationModule = module {
    // The five `get()` calls are resolved in constructor-parameter order, each by its declared
    // type.
    viewModel { (AuthorizationViewModel(get(), get(), get(), get(), get())) }
    viewModel { (PhoneAdditionViewModel(get(), get(), get(), get(), get())) }
    viewModel { (CitizenshipViewModel(androidApplication())) }
}

/**
 * These modules are meant to be loaded together, because definitions in one module look up types
 * declared in another at resolution time.
 */
val authModules = listOf(authDataModule, authDomainModule, authPresentationModule)
