/*
 * Registers the account feature's dependencies with Koin in three layers: data (one shared API
 * service plus a repository), domain (use-case factories) and presentation (the account view
 * model). The list at the end groups them for loading together.
 */
package valnevik.com.kmm_cabinet.account.di

import valnevik.com.auth.domain.usecase.DeleteRefreshToken
import valnevik.com.auth.domain.usecase.DeleteToken
import valnevik.com.auth.domain.usecase.SaveAuthUrl
import valnevik.com.auth.domain.usecase.SaveNonce
import valnevik.com.cabinet.model.User
import valnevik.com.kmm_cabinet.account.data.repository.UserRepositoryImpl
import valnevik.com.kmm_cabinet.account.data.service.UserService
import valnevik.com.kmm_cabinet.account.domain.repository.UserRepository
import valnevik.com.kmm_cabinet.account.domain.usecase.LoadUserInfo
import valnevik.com.kmm_cabinet.account.domain.usecase.UnregisterDevice
import valnevik.com.kmm_cabinet.account.presentation.viewmodel.AccountViewModel
import com.galnemex.networkkit.NetworkKit
import oauth.domain.usecase.InitAuthorization
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accountDataModule = module {
    // Built once, on first request, then reused by every repository.
    single {
        NetworkKit.apiClient.createApiService(NetworkKit.configuration, UserService::class.java, null, null, emptyList())
    }
    // Bound to the interface, so consumers request UserRepository; each request gets a new
    // instance.
    factory<UserRepository> {
        UserRepositoryImpl(get())
    }
}

val accountDomainModule = module {
    factory { LoadUserInfo(get()) }
    factory { UnregisterDevice(get()) }
    factory { DeleteToken(get()) }
    factory { DeleteRefreshToken(get()) }
}

val accountPresentationModule = module {
    // The User must be passed at injection time, e.g. parametersOf(user), or Koin cannot build the
    // view model; the other arguments are resolved by type.
    viewModel { (user: User) ->
        AccountViewModel(
            get<LoadUserInfo>(),
            get<UnregisterDevice>(),
            get<InitAuthorization>(),
            get<SaveNonce>(),
            get<SaveAuthUrl>(),
            get<DeleteToken>(),
            user
        )
    }

}

val accountModules = listOf(
    accountDataModule,
    accountDomainModule,
    accountPresentationModule,
)
