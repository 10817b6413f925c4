/*
 * Koin definition function that returns CalendarRepositoryImpl.
 */
package valnevik.com.airflow.di

import airflow.calendar.data.repository.CalendarRepositoryImpl
import airflow.calendar.domain.repository.CalendarRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CalendarRepositoryDefinition : Function2<Scope, DefinitionParameters, CalendarRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CalendarRepository {
        // The calendar service comes from the scope, and Koin throws if none is registered; params
        // is ignored.
        return CalendarRepositoryImpl(calendarService = scope.get())
    }
}
