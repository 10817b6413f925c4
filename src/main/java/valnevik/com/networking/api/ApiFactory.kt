/*
 * Builds one shared Retrofit instance and exposes the service proxies created from it. Each
 * outgoing request passes through an interceptor that adds signature, key and version headers.
 * Response bodies are parsed by Gson with custom deserializers for three types, and calls can be
 * wrapped as RxJava 2 types. Object properties initialize in textual order, so the interceptor and
 * converter must stay declared above retrofit, and retrofit above the API properties.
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
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiFactory {

    private val interceptor: Interceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()

            // Recomputed on every request, together with the timestamp, so each request carries a
            // fresh signature.
            val installationKey = StringUtil.getSHA1(StringUtil.getDeviceUUID())

            val timestamp = DateUtil.getTimestamp()

            val apiKey = StringUtil.getSHA1("YOUR_API_KEY")

            // Request signature: SHA-1 over device hash, timestamp and hashed API key
            val secretKey = StringUtil.getSHA1(installationKey + timestamp + apiKey)

            // addHeader appends, so any header of the same name already on the request is kept
            // alongside the new one; method and body are carried over unchanged.
            val request = originalRequest.newBuilder()
                    .addHeader("secretKey", secretKey)
                    .addHeader("timestampKey", timestamp)
                    .addHeader("hashKey", installationKey)
                    .addHeader("apiKey", "YOUR_API_KEY")
                    .addHeader("X-App-Version", "2.3.6")
                    .addHeader("versionCode", 211.toString())
                    .method(originalRequest.method, originalRequest.body)
                    .build()

            return chain.proceed(request)
        }
    }

    private val converterFactory: GsonConverterFactory = run {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(PrebookResponse::class.java, PrebookDeserializer())
        gsonBuilder.registerTypeAdapter(RoutesResponse::class.java, RouteDeserializer())
        gsonBuilder.registerTypeAdapter(Segment::class.java, SegmentDeserializer())
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
        gsonBuilder.setLenient()
        GsonConverterFactory.create(gsonBuilder.create())
    }

    /**
     * Each call builds a new client sharing the same interceptor, with 120-second connect, read
     * and write limits.
     */
    fun httpClient(): OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()

    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://api.travel-app.example/")
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient())
            .build()

    /**
     * All four API properties share the single retrofit instance, its client and its converter.
     */
    val aviaApi: AviaApi = retrofit.create(AviaApi::class.java)

    val railApi: RailwaysApi =
        retrofit.create(RailwaysApi::class.java)

    val cabinetApi: CabinetApi = retrofit.create(CabinetApi::class.java)

    val ordersApi: OrdersApi = retrofit.create(OrdersApi::class.java)
}
