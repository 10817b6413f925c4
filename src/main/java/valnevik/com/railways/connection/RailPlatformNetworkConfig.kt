/*
 * Gives the network kit the platform base URL and a timeout of 60, and leaves the headers, token
 * storage and converter factory null.
 */
package valnevik.com.railways.connection

import com.galnemex.networkkit.data.model.NetworkConfig
import com.galnemex.networkkit.data.model.TokenStorage

import retrofit2.converter.gson.GsonConverterFactory

class RailPlatformNetworkConfig : NetworkConfig {

    override var defaultHeaders: HashMap<String, String>? = null
    override var tokenStorage: TokenStorage? = null
    override val baseURL: String = "https://api.platform.example/v1/"
    override val timeout: Long = 60
    override var converterFactory: GsonConverterFactory? = null
}
