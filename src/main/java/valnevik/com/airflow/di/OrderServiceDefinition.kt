/*
 * Creates the OrderService that SearchDataModuleBlock keeps as a single, built from the scope's
 * AviaXInjector; the parameters are ignored.
 */
package valnevik.com.airflow.di

import airflow.order.data.service.OrderService

import base.AviaXInjector

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
object OrderServiceDefinition : Function2<Scope, DefinitionParameters, OrderService> {

    override fun invoke(scope: Scope, params: DefinitionParameters): OrderService {
        return OrderService(scope.get<AviaXInjector>())
    }
}
