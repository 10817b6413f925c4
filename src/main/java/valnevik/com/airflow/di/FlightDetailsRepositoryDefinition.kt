/*
 * Koin definition function that returns FlightDetailsRepositoryImpl wired to a scope-resolved
 * service.
 */
package valnevik.com.airflow.di

import airflow.details.main.data.repository.FlightDetailsRepositoryImpl
import airflow.details.main.domain.repository.FlightDetailsRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FlightDetailsRepositoryDefinition : Function2<Scope, DefinitionParameters, FlightDetailsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FlightDetailsRepository {
        // The flight details service type is inferred from the named parameter; params is not
        // used.
        return FlightDetailsRepositoryImpl(flightDetailsService = scope.get())
    }
}
