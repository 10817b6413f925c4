/*
 * Creates the AncillaryService that SearchDataModuleBlock keeps as a single, ignoring the
 * definition parameters.
 */
package valnevik.com.airflow.di

import airflow.details.ancillaries.data.service.AncillaryService

import base.AviaXInjector

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object AncillaryServiceDefinition : Function2<Scope, DefinitionParameters, AncillaryService> {

    override fun invoke(scope: Scope, params: DefinitionParameters): AncillaryService {
        // Koin throws here unless an AviaXInjector is bound.
        return AncillaryService(scope.get<AviaXInjector>())
    }
}
