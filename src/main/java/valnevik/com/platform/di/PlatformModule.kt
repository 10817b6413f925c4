/*
 * Registers Koin factories for the network setup. Each AviaPlatformNetworkConfig gets a newly
 * built AviaXInjector that carries the current bearer token and the language of the app's locale.
 */
package valnevik.com.platform.di

import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams

import valnevik.com.networking.api.AviaPlatformNetworkConfig
import valnevik.com.platform.domain.usecase.GetBearerToken

import com.zeugmasolutions.localehelper.LocaleHelper

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val platformModule: Module = module {
    factory<AviaXInjector> {
        // A missing token becomes an empty string, so the injector is still built when no token is
        // stored.
        val accessToken = get<GetBearerToken>().invoke() ?: ""
        val locale = LocaleHelper.getLocale(androidContext()).language
        AviaXInjector(
            baseUrl = "api.travel-platform.example",
            token = accessToken,
            acceptLanguage = locale,
            appCode = "211",
            appVersion = "2.3.6",
            additionalHeaders = listOf("X-Site-Url" to "https://www.travel-site.example"),
            loggingParams = KtorLoggingParams(
                isEnabled = true,
                logLevel = KtorLoggingLevel.INFO,
            )
        )
    }

    // Both entries are factories, so every config pulls in a new injector.
    factory<AviaPlatformNetworkConfig> {
        AviaPlatformNetworkConfig(
            injector = get(),
        )
    }
}
