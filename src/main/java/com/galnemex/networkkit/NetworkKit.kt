/*
 * Holds the process-wide configuration and one shared ApiClient; call initWithConfig before
 * reading configuration, or the read throws.
 */
package com.galnemex.networkkit

import com.galnemex.networkkit.data.model.NetworkConfig
import com.galnemex.networkkit.network.ApiClient

object NetworkKit {
    lateinit var configuration: NetworkConfig
    val apiClient: ApiClient = ApiClient()

    fun initWithConfig(config: NetworkConfig) {
        configuration = config
    }
}
