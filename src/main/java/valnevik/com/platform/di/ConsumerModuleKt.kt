/*
 * Registers Koin definitions that wire the consumer token and local token use cases into
 * ConsumerTokenViewModel. Use cases that go through the consumer token service each get a fresh
 * ConsumerTokenRepositoryImpl and ConsumerTokenService built from AviaXInjector. Use cases that
 * work on locally stored tokens all resolve one shared LocalTokenRepositoryImpl, backed by a
 * preferences file named authorization. That file is encrypted on API 23 and above and is plain
 * private preferences below that.
 */
package valnevik.com.platform.di

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import authentication.consumer.data.entity.ConsumerCredentials
import authentication.consumer.data.repository.ConsumerTokenRepositoryImpl
import authentication.consumer.data.service.ConsumerTokenService
import authentication.consumer.domain.usecase.CheckConsumerToken
import authentication.consumer.domain.usecase.GetConsumerToken
import authentication.consumer.domain.usecase.RefreshUserToken
import base.AviaXInjector
import valnevik.com.auth.domain.usecase.DeleteRefreshToken
import valnevik.com.auth.domain.usecase.DeleteToken
import valnevik.com.auth.domain.usecase.GetRefreshToken
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.domain.usecase.SaveRefreshToken
import valnevik.com.auth.domain.usecase.SaveToken
import valnevik.com.platform.data.repository.LocalTokenRepositoryImpl
import valnevik.com.platform.domain.usecase.GetBearerToken
import valnevik.com.platform.domain.usecase.GetConsumerTokenFromLocal
import valnevik.com.platform.domain.usecase.SaveConsumerToken
import valnevik.com.platform.viewmodel.ConsumerTokenViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val consumerModule = module {
    // Each argument is resolved by type from the running Koin graph when the view model is first
    // requested. A type with no definition makes creation fail at that moment.
    viewModel<ConsumerTokenViewModel> {
        ConsumerTokenViewModel(
            consumerCredentials = get(),
            checkConsumerToken = get(),
            getConsumerToken = get(),
            getConsumerTokenFromLocal = get(),
            saveConsumerToken = get(),
            getToken = get(),
            refreshUserToken = get(),
            getRefreshToken = get(),
            deleteToken = get(),
            deleteRefreshToken = get(),
            saveRefreshToken = get(),
            saveToken = get(),
        )
    }

    // A factory builds a new use case, repository and service on every injection, so no instance
    // in this chain is shared between the objects that receive them.
    factory<RefreshUserToken> {
        RefreshUserToken(consumerTokenRepository = get<ConsumerTokenRepositoryImpl>())
    }

    factory<CheckConsumerToken> {
        CheckConsumerToken(consumerTokenRepository = get<ConsumerTokenRepositoryImpl>())
    }

    factory<GetConsumerToken> {
        GetConsumerToken(consumerTokenRepository = get<ConsumerTokenRepositoryImpl>())
    }

    factory<ConsumerTokenRepositoryImpl> {
        ConsumerTokenRepositoryImpl(service = get<ConsumerTokenService>())
    }

    factory<ConsumerTokenService> {
        ConsumerTokenService(injector = get<AviaXInjector>())
    }

    // Declared single, so one instance lives as long as the Koin context. The factories below
    // still reach the same repository, because LocalTokenRepositoryImpl is itself single.
    single<GetConsumerTokenFromLocal> {
        GetConsumerTokenFromLocal(localTokenRepository = get<LocalTokenRepositoryImpl>())
    }

    factory<GetBearerToken> {
        GetBearerToken(localTokenRepository = get<LocalTokenRepositoryImpl>())
    }

    factory<SaveConsumerToken> {
        SaveConsumerToken(
            localTokenRepository = get<LocalTokenRepositoryImpl>(),
        )
    }

    // One credentials object is shared by everything that injects ConsumerCredentials, including
    // the view model.
    single<ConsumerCredentials> {
        ConsumerCredentials(
            consumerName = "YOUR_CLIENT_ID",
            consumerKey = "YOUR_CLIENT_SECRET",
        )
    }

    // Single, so every reader and writer of local tokens goes through one SharedPreferences
    // instance and sees the others' writes.
    single<LocalTokenRepositoryImpl> {
        val sharedPreferences: SharedPreferences
        val fileName = "authorization"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns the alias of an AES-256-GCM master key in the Android Keystore. The key is
            // created on the first call and reused afterwards.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            sharedPreferences = try {
                EncryptedSharedPreferences.create(
                    fileName,
                    masterKeyAlias,
                    androidContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            } catch (_: Exception) {
                // The encrypted store could not be opened: wipe it and create it again
                androidContext().getSharedPreferences(fileName, MODE_PRIVATE).edit().clear().apply()
                // Retries with the same arguments on the now empty file. An exception here is not
                // caught, so resolving LocalTokenRepositoryImpl fails. Either way, every entry
                // previously stored in the wiped file is lost.
                EncryptedSharedPreferences.create(
                    fileName,
                    masterKeyAlias,
                    androidContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            }
        } else {
            // Below API 23 the same file name is opened without encryption, so values are stored
            // exactly as written.
            sharedPreferences = androidContext().getSharedPreferences(fileName, MODE_PRIVATE)
        }
        LocalTokenRepositoryImpl(
            preferences = sharedPreferences,
        )
    }

}
