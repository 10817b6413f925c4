/*
 * Creates RevenueService from the AviaXInjector in the scope, ignoring the parameters; as a
 * single, it is built once and then shared.
 */
package valnevik.com.airflow.di

import airflow.details.revenue.data.service.RevenueService

import base.AviaXInjector

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
object RevenueServiceDefinition : Function2<Scope, DefinitionParameters, RevenueService> {

    override fun invoke(scope: Scope, params: DefinitionParameters): RevenueService {
        return RevenueService(scope.get<AviaXInjector>())
    }
}
