/*
 * Builds the LoadAncillaries use case around the AncillaryRepository resolved from the scope; the
 * definition parameters are not used.
 */
package valnevik.com.airflow.di

import airflow.details.ancillaries.domain.repository.AncillaryRepository
import airflow.details.ancillaries.domain.usecase.LoadAncillaries

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
object LoadAncillariesDefinition : Function2<Scope, DefinitionParameters, LoadAncillaries> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LoadAncillaries {
        // Koin throws if no AncillaryRepository is declared, so that binding must exist before
        // this runs.
        return LoadAncillaries(
            scope.get<AncillaryRepository>()
        )
    }
}
