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

/**
 * Each factory builds a new use case on every resolution, so no use case instance is shared
 * between ViewModels. Each get() resolves its argument by type and throws when the instance is
 * created if no loaded module defines that type.
 */
val searchDomainModule = module {
    factory { LoadOffers(get()) }
    factory { GetCalendarLowPrices(get()) }
    factory { LoadCalendarPrices(get()) }
    factory { LoadFareFamilies(get()) }
    factory { FetchFareRules(offerFareRulesRepository = get()) }
    factory { LoadOfferDetails(repository = get()) }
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
}

/**
 * A viewModel definition ties the instance to its ViewModelStoreOwner, so it survives
 * configuration changes and keeps its injected use cases for that lifetime.
 */
val searchPresentationModule = module {
    // Настройки для ViewModels
    viewModel {
        // The three flags are read only when the ViewModel is created, so a remote config change
        // reaches only ViewModels created after it. The contacts flag is on only when the stored
        // int is exactly 1; any other value turns it off.
        AirflowViewModel(
            loadOffersUseCase = get(),
            loadCalendarPricesUseCase = get(),
            getCalendarLowPricesUseCase = get(),
            loadFareFamiliesUseCase = get(),
            fetchFareRulesUseCase = get(),
            loadOfferDetailsUseCase = get(),
            loadAncillariesUseCase = get(),
            loadRevenueProductsUseCase = get(),
            createOrderUseCase = get(),
            loadLocalPassegersUseCase = get(),
            savePassengerUseCase = get(),
            filterUseCase = get(),
            saveContactsUseCase = get(),
            loadContactsUseCase = get(),
            getPassengersUserCase = get(),
            addPassengersUseCase = get(),
            editPassengersUseCase = get(),
            saveMonolithPassengersUseCase = get(),
            loadMonolithPassengersUseCase = get(),
            saveContactsDataUseCase = get(),
            loadContactsDataUseCase = get(),
            showNewContactsDesign = (RemoteConfigManager().getInt("avia_android_new_contacts_design") == 1),
            newSearchLocationPage = RemoteConfigManager().getBoolean("avia_android_new_search_location_page"),
            showNewRevenuePage = RevenueNavigation.isNewPage()
        )
    }
}
