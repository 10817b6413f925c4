/*
 * Koin definition function producing the calendar low-prices repository.
 */
package valnevik.com.airflow.di

import airflow.low_prices.calendar.data.repository.CalendarLowPricesRepositoryImpl
import airflow.low_prices.calendar.domain.repository.CalendarLowPricesRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CalendarLowPricesRepositoryDefinition : Function2<Scope, DefinitionParameters, CalendarLowPricesRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CalendarLowPricesRepository {
        // The service is resolved from the same scope, and CalendarLowPricesServiceDefinition is
        // one definition that can supply it; definition parameters are unused.
        return CalendarLowPricesRepositoryImpl(service = scope.get())
    }
}
