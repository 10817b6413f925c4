/*
 * Koin definition function that creates a SearchService.
 */
package valnevik.com.airflow.di

import airflow.search.data.service.SearchService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchServiceDefinition : Function2<Scope, DefinitionParameters, SearchService> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchService {
        // The injector is resolved from the scope by type, unlike CreateOrderRepositoryDefinition,
        // which builds its own.
        return SearchService(injector = scope.get())
    }
}
