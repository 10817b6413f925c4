/*
 * Koin definition function that returns CabinetRepositoryImpl backed by a service from the scope.
 */
package valnevik.com.airflow.di

import valnevik.com.airflow.data.repository.CabinetRepositoryImpl
import valnevik.com.airflow.domain.repository.CabinetRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CabinetRepositoryDefinition : Function2<Scope, DefinitionParameters, CabinetRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CabinetRepository {
        // The params argument is never read, so any definition parameters passed in have no
        // effect.
        return CabinetRepositoryImpl(cabinetService = scope.get())
    }
}
