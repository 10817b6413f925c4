/*
 * Creates OfferFareRulesService from the scope's AviaXInjector for Koin, which
 * SearchDataModuleBlock stores as a single; the parameters are ignored.
 */
package valnevik.com.airflow.di

import airflow.details.rules.data.service.OfferFareRulesService

import base.AviaXInjector

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object OfferFareRulesServiceDefinition : Function2<Scope, DefinitionParameters, OfferFareRulesService> {

    override fun invoke(scope: Scope, params: DefinitionParameters): OfferFareRulesService {
        return OfferFareRulesService(scope.get<AviaXInjector>())
    }
}
