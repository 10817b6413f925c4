/*
 * Provides the main API host's settings through the NetworkConfig contract and mirrors
 * ApiFactory's setup: the same 120-second timeout, deserializers, lenient parsing and signed
 * headers. defaultHeaders is a getter, so every read recomputes the timestamp and signature. A map
 * kept from one read keeps that read's timestamp.
 */
package valnevik.com.networking.api

import valnevik.com.avia.model.search.Segment
import valnevik.com.railways.model.prebook.PrebookResponse
import valnevik.com.railways.model.response.search.RoutesResponse
import valnevik.com.util.DateUtil
import valnevik.com.util.SegmentDeserializer
import valnevik.com.util.StringUtil
import valnevik.com.util.deserializers.PrebookDeserializer
import valnevik.com.util.deserializers.RouteDeserializer
import com.google.gson.GsonBuilder
import com.galnemex.networkkit.data.model.NetworkConfig
import com.galnemex.networkkit.data.model.TokenStorage
import retrofit2.converter.gson.GsonConverterFactory

internal class ValnevikNetworkConfig : NetworkConfig {
    override val timeout: Long = 120
    override val baseURL: String = "https://api.travel-app.example/"
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var tokenStorage: TokenStorage
    override val converterFactory: GsonConverterFactory = run {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(PrebookResponse::class.java, PrebookDeserializer())
            gsonBuilder.registerTypeAdapter(RoutesResponse::class.java, RouteDeserializer())
            gsonBuilder.registerTypeAdapter(Segment::class.java, SegmentDeserializer())
            gsonBuilder.setLenient()
            GsonConverterFactory.create(gsonBuilder.create())
        }
    override val defaultHeaders: HashMap<String, String>
        get() {
            val installationKey = StringUtil.getSHA1(StringUtil.getDeviceUUID())

            val timestamp = DateUtil.getTimestamp()

            // The apiKey header carries this unhashed value, while only the signature input uses
            // its hash, giving the same headers as ApiFactory's interceptor.
            val apiKey = "YOUR_API_KEY"

            // Request signature: SHA-1 over device hash, timestamp and hashed API key
            val secretHashKey = StringUtil.getSHA1(apiKey)
            val secretKey = StringUtil.getSHA1(installationKey + timestamp + secretHashKey)

            // A new map is built on each read, so changing one returned map does not affect later
            // reads.
            return hashMapOf(
                "secretKey" to secretKey,
                "timestampKey" to timestamp,
                "hashKey" to installationKey,
                "apiKey" to apiKey,
                "X-App-Version" to "2.3.6",
                "versionCode" to 211.toString()
            )
        }
}
