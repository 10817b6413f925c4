/*
 * Builds FlightDetailsService for Koin from the scope's AviaXInjector, ignoring the parameters;
 * the object is internal, so only this module can refer to it.
 */
package valnevik.com.airflow.di

import airflow.details.main.data.service.FlightDetailsService

import base.AviaXInjector

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object FlightDetailsServiceDefinition : Function2<Scope, DefinitionParameters, FlightDetailsService> {

    override fun invoke(scope: Scope, params: DefinitionParameters): FlightDetailsService {
        return FlightDetailsService(scope.get<AviaXInjector>())
    }
}
