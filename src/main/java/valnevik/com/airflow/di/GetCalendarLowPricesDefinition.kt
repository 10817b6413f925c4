/*
 * Builds the GetCalendarLowPrices use case around whatever CalendarLowPricesRepository the scope
 * resolves, ignoring the definition parameters.
 */
package valnevik.com.airflow.di

import airflow.low_prices.calendar.domain.repository.CalendarLowPricesRepository
import airflow.low_prices.calendar.domain.usecase.GetCalendarLowPrices

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
object GetCalendarLowPricesDefinition : Function2<Scope, DefinitionParameters, GetCalendarLowPrices> {

    override fun invoke(scope: Scope, params: DefinitionParameters): GetCalendarLowPrices {
        // The repository is looked up on every call, so a repository bound as a factory gives each
        // use case a new instance.
        return GetCalendarLowPrices(
            scope.get<CalendarLowPricesRepository>()
        )
    }
}
