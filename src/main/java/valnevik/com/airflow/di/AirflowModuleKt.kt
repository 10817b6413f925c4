/*
 * Registers the Airflow feature's dependencies with Koin in three layers: data services and
 * repositories as singletons, use cases as per-request factories plus one shared AviaXInjector,
 * and a ViewModel that receives every use case. At run time the ViewModel's get() calls pull use
 * cases, whose own get() calls pull repositories from the data layer. Koin resolves by type, so
 * each constructor parameter needs exactly one matching definition across the loaded modules.
 * airflowModules collects the three layers so they can be loaded together.
 */
@file:JvmName("AirflowModuleKt")

package valnevik.com.airflow.di

import airflow.calendar.domain.usecase.LoadCalendarPrices
import airflow.details.ancillaries.domain.usecase.LoadAncillaries
import airflow.details.main.domain.usecase.LoadFareFamilies
import airflow.details.main.domain.usecase.LoadOfferDetails
import airflow.details.revenue.domain.usecase.LoadRevenuePackagesProducts
import airflow.details.rules.domain.usecase.FetchFareRules
import airflow.low_prices.calendar.domain.usecase.GetCalendarLowPrices
import airflow.order.domain.usecase.CreateOrder
import airflow.search.domain.usecase.FilterUseCase
import airflow.search.domain.usecase.LoadOffers
import valnevik.com.airflow.domain.usecase.AddPassengersUseCase
import valnevik.com.airflow.domain.usecase.EditPassengersUseCase
import valnevik.com.airflow.domain.usecase.GetPassengersUseCase
import valnevik.com.airflow.domain.usecase.LoadContacts
import valnevik.com.airflow.domain.usecase.LoadContactsData
import valnevik.com.airflow.domain.usecase.LoadLocalPassengers
import valnevik.com.airflow.domain.usecase.LoadMonolithPassengers
import valnevik.com.airflow.domain.usecase.SaveContacts
import valnevik.com.airflow.domain.usecase.SaveContactsData
import valnevik.com.airflow.domain.usecase.SaveMonolithPassengers
import valnevik.com.airflow.domain.usecase.SavePassenger
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.utils.RevenueNavigation
import valnevik.com.util.RemoteConfigManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.platform.domain.usecase.GetBearerToken
import com.zeugmasolutions.localehelper.LocaleHelper
import org.koin.android.ext.koin.androidContext

/**
 * Модули Koin для Airflow.
 */

/**
 * Модуль зависимостей слоя данных
 */
val searchDataModule = module {
    // Each single is built on first request and then reused for the life of the Koin container, so
    // repositories share one service instance.
    single(definition = SearchServiceDefinition)
    single(definition = FlightListRepositoryDefinition)
    single(definition = CalendarLowPricesServiceDefinition)
    single(definition = CalendarLowPricesRepositoryDefinition)
    single(definition = CalendarServiceDefinition)
    single(definition = CalendarRepositoryDefinition)
    single(definition = FlightDetailsServiceDefinition)
    single(definition = FlightDetailsRepositoryDefinition)
    single(definition = OfferFareRulesServiceDefinition)
    single(definition = OfferFareRulesRepositoryDefinition)

    single(definition = RevenueServiceDefinition)
    single(definition = RevenueRepositoryDefinition)
    single(definition = AncillaryServiceDefinition)
    single(definition = AncillaryRepositoryDefinition)
    single(definition = OrderServiceDefinition)
    single(definition = CreateOrderRepositoryDefinition)
    single(definition = LocalPassengersRepositoryDefinition)
    single(definition = LocalContactsRepositoryDefinition)
    single(definition = CabinetServiceDefinition)
    single(definition = CabinetRepositoryDefinition)
}

/**
 * With override set, these definitions may replace same-typed definitions from modules loaded
 * earlier instead of making Koin fail on a duplicate.
 */
val searchDomainModule = module(override = true) {
    // A factory builds a new use case on every injection, and get() supplies its single
    // constructor argument by type from the data layer.
    factory { LoadOffers(get()) }
    factory { GetCalendarLowPrices(get()) }
    factory { LoadCalendarPrices(get()) }
    factory { LoadFareFamilies(get()) }
    // Named arguments bind the repository parameter explicitly; resolution is still by type.
    factory { FetchFareRules(offerFareRulesRepository = get()) }
    factory { LoadOfferDetails(flightDetailsRepository = get()) }
    factory { LoadAncillaries(get()) }
    factory { LoadRevenuePackagesProducts(get()) }
    factory { CreateOrder(get()) }
    factory { FilterUseCase(get()) }
    factory { LoadLocalPassengers(get()) }
    factory { SavePassenger(get()) }
    factory { LoadContacts(get()) }
    factory { SaveContacts(get()) }
    factory { SaveMonolithPassengers(get()) }
    factory { LoadMonolithPassengers(get()) }
    factory { LoadContactsData(get()) }
    factory { SaveContactsData(get()) }
    factory { GetPassengersUseCase(get()) }
    factory { AddPassengersUseCase(get()) }
    factory { EditPassengersUseCase(get()) }

    // Built once on first request, so the token and language read here stay fixed for this
    // injector even if they change later.
    single {
        val getToken = get<GetToken>()
        // Both use cases are invoked as functions: GetToken's value is used first, then
        // GetBearerToken's if that is null, and the empty literal if both are null.
        val token = getToken() ?: get<GetBearerToken>()() ?: ""

        // androidContext() works only if Koin was started with an Android context; a ru_RU locale
        // gives "ru".
        val languageCode = LocaleHelper.getLocale(androidContext()).language
        // Ktor logging is switched on at INFO level.
        val loggingParams = KtorLoggingParams(true, KtorLoggingLevel.INFO)

        AviaXInjector(
            baseUrl = "api.booking-service.example",
            token = token,
            acceptLanguage = languageCode,
            appCode = "211",
            appVersion = "2.3.6",
            loggingParams = loggingParams
        )
    }
}

val searchPresentationModule = module {
    // Настройки для ViewModels
    viewModel {
        // Created per ViewModel owner; every get() is matched to its parameter's type, and the
        // three flags are read once here when the ViewModel is created.
        AirflowViewModel(
            loadOffers = get(),
            loadCalendarPrices = get(),
            getCalendarLowPrices = get(),
            loadFareFamilies = get(),
            fetchFareRules = get(),
            loadOfferDetails = get(),
            loadAncillaries = get(),
            loadRevenuePackagesProducts = get(),
            createOrder = get(),
            loadSavedPassengers = get(),
            savePassenger = get(),
            filterUseCase = get(),
            saveContacts = get(),
            loadContacts = get(),
            getPassengers = get(),
            addPassenger = get(),
            editPassenger = get(),
            saveMonolithPassengers = get(),
            loadMonolithPassengers = get(),
            saveContactsData = get(),
            loadContactsData = get(),
            newContactsDesignEnabled = (RemoteConfigManager().getInt("avia_android_new_contacts_design") == 1),
            isIinVerificationEnabled = RemoteConfigManager().getBoolean("avia_android_new_search_location_page"),
            newRevenuePage = RevenueNavigation.isNewPage
        )
    }
}

/**
 * Pass this list to startKoin or loadKoinModules to register all three layers in one call.
 */
val airflowModules = listOf(
    searchDataModule,
    searchDomainModule,
    searchPresentationModule
)
