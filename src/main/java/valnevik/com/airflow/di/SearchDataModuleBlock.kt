package valnevik.com.airflow.di

import org.koin.dsl.ModuleDeclaration

/**
 * Модуль di - внедрения зависемостей
 */
val SearchDataModuleBlock: ModuleDeclaration = {

    single { CalendarLowPricesServiceDefinition.invoke(this, it) }
    single { SearchServiceDefinition.invoke(this, it) }

    single { CalendarServiceDefinition.invoke(this, it) }
    single { FlightDetailsServiceDefinition.invoke(this, it) }
    single { OfferFareRulesServiceDefinition.invoke(this, it) }
    single { AncillaryServiceDefinition.invoke(this, it) }
    single { RevenueServiceDefinition.invoke(this, it) }
    single { OrderServiceDefinition.invoke(this, it) }

    single { CabinetServiceDefinition.invoke(this, it) }

    factory { CabinetRepositoryDefinition.invoke(this, it) }
    single { FlightListRepositoryDefinition.invoke(this, it) }
    factory { CalendarLowPricesRepositoryDefinition.invoke(this, it) }
    factory { CalendarRepositoryDefinition.invoke(this, it) }
    factory { FlightDetailsRepositoryDefinition.invoke(this, it) }
    factory { OfferFareRulesRepositoryDefinition.invoke(this, it) }
    factory { AncillaryRepositoryDefinition.invoke(this, it) }
    factory { RevenueRepositoryDefinition.invoke(this, it) }
    factory { CreateOrderRepositoryDefinition.invoke(this, it) }

    single { LocalPassengersRepositoryDefinition.invoke(this, it) }
    single { LocalContactsRepositoryDefinition.invoke(this, it) }
}
