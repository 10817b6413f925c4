/*
 * Builds the order-creation repository with its own network injector instead of one from the
 * scope, filling it with the current auth token and the app locale's language. The token and
 * language are read once per call and then stay fixed inside that injector.
 */
package valnevik.com.airflow.di

import airflow.order.data.repository.CreateOrderRepositoryImpl
import airflow.order.data.service.OrderService
import airflow.order.domain.repository.CreateOrderRepository

import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams

import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.platform.domain.usecase.GetBearerToken

import com.zeugmasolutions.localehelper.LocaleHelper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateOrderRepositoryDefinition : Function2<Scope, DefinitionParameters, CreateOrderRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateOrderRepository {
        // The token comes from GetToken first, then from GetBearerToken if that returns null, and
        // is "" if both return null; for example, null and "abc" give "abc".
        val token = scope.get<GetToken>().invoke() ?: scope.get<GetBearerToken>().invoke() ?: ""
        // This is only the language part of the app locale, so a locale of en_US yields "en",
        // which is sent as acceptLanguage.
        val languageCode = LocaleHelper.getLocale(scope.androidContext()).language

        // The injector is created here with INFO-level logging turned on, so later token or locale
        // changes do not reach it unless invoke runs again.
        val orderInjector = AviaXInjector(
            baseUrl = "api.booking-service.example",
            token = token,
            acceptLanguage = languageCode,
            appCode = "211",
            appVersion = "2.3.6",
            loggingParams = KtorLoggingParams(true, KtorLoggingLevel.INFO)
        )

        // OrderService is constructed directly around orderInjector rather than resolved from
        // Koin.
        return CreateOrderRepositoryImpl(
            orderService = OrderService(injector = orderInjector)
        )
    }
}
