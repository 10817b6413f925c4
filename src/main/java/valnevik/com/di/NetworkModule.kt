/*
 * Provides AviaApi through Koin, created by NetworkKit's api client from its shared configuration
 * on every lookup.
 */
package valnevik.com.di

import valnevik.com.networking.api.AviaApi
import com.galnemex.networkkit.NetworkKit
import org.koin.dsl.module

val networkModule = module {

    fun providesAviaApi(): AviaApi {
        val configuration = NetworkKit.configuration
        return NetworkKit.apiClient.createApiService(configuration, AviaApi::class.java, null, null, emptyList())
    }

    factory { providesAviaApi() }
}
