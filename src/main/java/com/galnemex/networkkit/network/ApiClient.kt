/*
 * Builds a Retrofit service for a given interface from a NetworkConfig. createApiService first
 * assembles the interceptor list. It then sets up Retrofit with the config's base URL, a coroutine
 * call adapter and a converter. Next it builds an OkHttp client that uses the one config timeout,
 * in seconds, for connect, read and write. Finally it attaches the client and creates the service.
 */
package com.galnemex.networkkit.network

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.galnemex.networkkit.data.model.NetworkConfig
import com.galnemex.networkkit.network.interceptors.AuthorizationHeaderInterceptor
import com.galnemex.networkkit.network.interceptors.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    fun <S> createApiService(
        config: NetworkConfig,
        serviceClass: Class<S>,
        headers: HashMap<String, String>? = null,
        stethoInterceptor: StethoInterceptor? = null,
        extraInterceptors: List<Interceptor> = emptyList()
    ): S {
        // OkHttp runs application interceptors in the order they are added, so the authorization
        // interceptor runs first, then the default headers, then the per-call headers, then any
        // extras.
        val interceptors = listOf(
            AuthorizationHeaderInterceptor(config.tokenStorage),
            HeaderInterceptor(config.defaultHeaders),
            HeaderInterceptor(headers)
        ) + extraInterceptors

        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder().baseUrl(config.baseURL)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(config.converterFactory ?: GsonConverterFactory.create())

        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(config.timeout, TimeUnit.SECONDS)
            .readTimeout(config.timeout, TimeUnit.SECONDS)
            .writeTimeout(config.timeout, TimeUnit.SECONDS)
        if (stethoInterceptor != null) {
            okHttpClientBuilder.addNetworkInterceptor(StethoInterceptor())
        }
        interceptors.forEach(okHttpClientBuilder::addInterceptor)
        // The client must be set before build, or Retrofit would use a default client without
        // these interceptors and timeouts.
        retrofitBuilder.client(okHttpClientBuilder.build())
        return retrofitBuilder.build().create(serviceClass)
    }
}
