/*
 * Koin definition function that builds the ancillary repository from a service resolved in the
 * calling scope.
 */
package valnevik.com.airflow.di

import airflow.details.ancillaries.data.repository.AncillaryRepositoryImpl
import airflow.details.ancillaries.domain.repository.AncillaryRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AncillaryRepositoryDefinition : Function2<Scope, DefinitionParameters, AncillaryRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AncillaryRepository {
        // scope.get() takes its type from the ancillaryService parameter, and Koin throws if no
        // such definition is registered.
        return AncillaryRepositoryImpl(ancillaryService = scope.get())
    }
}
