/*
 * Supplies settings for a second API host through the NetworkConfig contract: a 60-second timeout,
 * a plain Gson converter with no custom adapters, fixed language, site, platform and version
 * headers, and a token storage built from the injector.
 */
package valnevik.com.networking.api

import base.AviaXInjector
import com.galnemex.networkkit.data.model.NetworkConfig
import com.galnemex.networkkit.data.model.TokenStorage
import retrofit2.converter.gson.GsonConverterFactory

internal class AviaPlatformNetworkConfig(
    private val injector: AviaXInjector
) : NetworkConfig {
    override val timeout: Long = 60
    override val baseURL: String = "https://api.platform.booking-platform.example"
    override val tokenStorage: TokenStorage = AviaPlatformTokenStorage(injector)
    override val converterFactory: GsonConverterFactory = GsonConverterFactory.create()
    override val defaultHeaders: HashMap<String, String> = hashMapOf(
            "Accept-Language" to "ru",
            "X-Site-Url" to "https://travel-app.example",
            "x-app-platform" to "android",
            "x-app-version" to "2.3.6"
        )
}
