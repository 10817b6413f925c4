/*
 * Koin definition function that builds the flight list repository on top of a search service.
 */
package valnevik.com.airflow.di

import airflow.search.data.repository.FlightListRepositoryImpl
import airflow.search.domain.repository.FlightListRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FlightListRepositoryDefinition : Function2<Scope, DefinitionParameters, FlightListRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FlightListRepository {
        // searchService is resolved from the scope, and SearchServiceDefinition is one definition
        // that can provide it.
        return FlightListRepositoryImpl(searchService = scope.get())
    }
}
