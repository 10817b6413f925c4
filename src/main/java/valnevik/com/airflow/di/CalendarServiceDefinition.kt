/*
 * Creates the CalendarService kept as a single by SearchDataModuleBlock; the definition parameters
 * are ignored.
 */
package valnevik.com.airflow.di

import airflow.calendar.data.service.CalendarService

import base.AviaXInjector

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
object CalendarServiceDefinition : Function2<Scope, DefinitionParameters, CalendarService> {

    override fun invoke(scope: Scope, params: DefinitionParameters): CalendarService {
        // Resolution fails if no AviaXInjector is bound in the scope.
        return CalendarService(scope.get<AviaXInjector>())
    }
}
