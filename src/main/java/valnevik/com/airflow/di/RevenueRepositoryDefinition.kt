/*
 * Internal Koin definition function that builds the revenue repository.
 */
package valnevik.com.airflow.di

import airflow.details.revenue.data.repository.RevenueRepositoryImpl
import airflow.details.revenue.domain.repository.RevenueRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RevenueRepositoryDefinition : Function2<Scope, DefinitionParameters, RevenueRepository> {

    override fun invoke(scope: Scope, params: DefinitionParameters): RevenueRepository {
        // The revenue service comes from the scope, so its lifetime follows its own Koin
        // definition; definition parameters are unused.
        return RevenueRepositoryImpl(revenueService = scope.get())
    }
}
