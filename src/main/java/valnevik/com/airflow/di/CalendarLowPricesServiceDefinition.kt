/*
 * Koin definition function that builds the calendar low-prices service.
 */
package valnevik.com.airflow.di

import airflow.low_prices.calendar.data.service.CalendarLowPricesService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CalendarLowPricesServiceDefinition : Function2<Scope, DefinitionParameters, CalendarLowPricesService> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CalendarLowPricesService {
        // The injector is resolved from the scope by type, so this service shares whatever
        // injector instance Koin provides.
        return CalendarLowPricesService(injector = scope.get())
    }
}
