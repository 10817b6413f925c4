/*
 * Koin definition function that returns OfferFareRulesRepositoryImpl built on a scope-resolved
 * service.
 */
package valnevik.com.airflow.di

import airflow.details.rules.data.repository.OfferFareRulesRepositoryImpl
import airflow.details.rules.domain.repository.OfferFareRulesRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OfferFareRulesRepositoryDefinition : Function2<Scope, DefinitionParameters, OfferFareRulesRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OfferFareRulesRepository {
        // offerFareRulesService is looked up by type in the scope, Koin throws if it is absent,
        // and params is ignored.
        return OfferFareRulesRepositoryImpl(offerFareRulesService = scope.get())
    }
}
