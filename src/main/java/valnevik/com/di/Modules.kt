/*
 * Collects the app's Koin modules into the single `modules` list. Local module values, the grouped
 * fare-family and rail lists, and feature modules imported from other packages are joined with `+`
 * into one flat list of modules.
 */
package valnevik.com.di

import valnevik.com.airflow.calendar.di.lowPricesModule
import valnevik.com.airflow.di.airflowModules
import valnevik.com.airflow.filters.di.filtersModule
import valnevik.com.airflow.locationsearch.di.airflowLocationSearchModules
import valnevik.com.airflow.search.di.airflowSearchModules
import valnevik.com.auth.di.authModules
import valnevik.com.avia.city_search.di.citiesModules
import valnevik.com.avia.di.loanModule
import valnevik.com.cabinet.orders.di.ordersModule
import valnevik.com.di.railways.search.railCalendarModule
import valnevik.com.di.railways.search.results.newRailSearchModule
import valnevik.com.di.railways.search.results.searchResultsModule
import valnevik.com.kmm_cabinet.account.di.accountModules
import valnevik.com.kmm_cabinet.chat.di.platformOrderChatModule
import valnevik.com.kmm_cabinet.common.di.platformOrderSurchargeModule
import valnevik.com.kmm_cabinet.exchange.di.platformOrderExchangeModule
import valnevik.com.kmm_cabinet.order_details.di.platformOrderDetailsModule
import valnevik.com.kmm_cabinet.order_list.di.cabinetModules
import valnevik.com.kmm_cabinet.refund.di.platformOrderRefundModule
import valnevik.com.kmm_payment.di.paymentModules
import valnevik.com.platform.di.consumerModule
import valnevik.com.platform.di.platformModule
import valnevik.com.platform.di.pushSenderModule

/**
 * Keeps the three fare-family definitions together so `modules` adds repository, use case and view
 * model as one group.
 */
val aviaSearchModules = listOf(
    aviaSearchRepoModule,
    aviaSearchUseCaseModule,
    aviaSearchVmModule
)

/**
 * Only the rail search and calendar modules; `searchResultsModule`, though from the same package
 * family, is listed on its own in `modules`.
 */
val rwModules = listOf(newRailSearchModule, railCalendarModule)

/**
 * Each `+` returns a new list. Some operands are single modules and others are module lists, which
 * `List.plus` accepts as an element or an Iterable. Repeated entries would be kept twice, not
 * merged.
 */
val modules = listOf(
    appModule,
    refundInitModule,
    networkModule,
    searchResultsModule,
    accountRefundModule,
    loanModule,
    ordersModule
) + aviaSearchModules +
        rwModules +
        consumerModule +
        platformModule +
        airflowModules +
        paymentModules +
        citiesModules +
        lowPricesModule +
        authModules +
        accountModules +
        cabinetModules +
        platformOrderDetailsModule +
        platformOrderRefundModule +
        platformOrderSurchargeModule +
        platformOrderExchangeModule +
        platformOrderChatModule +
        pushSenderModule +
        airflowSearchModules +
        filtersModule +
        airflowLocationSearchModules
