/*
 * Creates CabinetService from the NetworkKit API client and its configuration rather than from the
 * Koin scope, so both arguments go unused.
 */
package valnevik.com.airflow.di

import valnevik.com.airflow.data.service.CabinetService

import com.galnemex.networkkit.NetworkKit

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
object CabinetServiceDefinition : Function2<Scope, DefinitionParameters, CabinetService> {

    override fun invoke(scope: Scope, params: DefinitionParameters): CabinetService {
        val kit: NetworkKit = NetworkKit

        // SearchDataModuleBlock registers this as a single, so this call runs once per Koin
        // application.
        return kit.apiClient.createApiService(
            kit.configuration,
            CabinetService::class.java,
            null,
            null,
            emptyList(),
        )
    }
}
