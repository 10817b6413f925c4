@file:JvmName("AirflowModuleKt")

package valnevik.com.airflow.di

import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams

import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.platform.domain.usecase.GetBearerToken

import com.zeugmasolutions.localehelper.LocaleHelper

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Модули Koin для Airflow.
 */

/**
 * Модуль зависимостей слоя данных
 */
val searchDataModule = module {
    // Every definition here is a single, so there is one instance per Koin context. Services need
    // the AviaXInjector from searchDomainModule, and Koin resolves it lazily, so the order of
    // modules does not matter.
    single(definition = SearchServiceDefinition)
    single(definition = FlightListRepositoryDefinition)
    single(definition = CalendarLowPricesServiceDefinition)
    single(definition = CalendarLowPricesRepositoryDefinition)
    single(definition = CalendarServiceDefinition)
    single(definition = CalendarRepositoryDefinition)
    single(definition = FlightDetailsServiceDefinition)
    single(definition = FlightDetailsRepositoryDefinition)
    single(definition = FlightFareRulesServiceDefinition)
    single(definition = OfferFareRulesRepositoryDefinition)

    single(definition = RevenueServiceDefinition)
    single(definition = RevenueRepositoryDefinition)
    single(definition = AncillaryServiceDefinition)
    single(definition = AncillaryRepositoryDefinition)
    single(definition = CreateOrderServiceDefinition)
    single(definition = CreateOrderRepositoryDefinition)
    single(definition = LocalPassengersRepositoryDefinition)
    single(definition = LocalContactsRepositoryDefinition)
    single(definition = CabinetServiceDefinition)
    single(definition = CabinetRepositoryDefinition)
}

val searchDomainModule = module {

    // This is built once, on first request, so the token and language read here stay fixed for the
    // injector's lifetime.
    single {
        val getToken = get<GetToken>()
        // GetToken is tried first, then GetBearerToken, and an empty string is used when both
        // return null.
        val token = getToken() ?: get<GetBearerToken>()() ?: ""

        val languageCode = LocaleHelper.getLocale(androidContext()).language
        val loggingParams = KtorLoggingParams(true, KtorLoggingLevel.INFO)

        AviaXInjector(
            baseUrl = "api.booking-service.example",
            token = token,
            language = languageCode,
            country = "211",
            currency = "2.3.6",
            ktorLoggingParams = loggingParams
        )
    }

}

val searchPresentationModule = module {

}

/**
 * Load these together, because data definitions cannot resolve without searchDomainModule.
 */
val airflowModules = listOf(
    searchDataModule,
    searchDomainModule,
    searchPresentationModule
)
