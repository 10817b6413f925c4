package com.galnemex.networkkit.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds each of the given headers to every request; null adds none.
 */
class HeaderInterceptor(private val headers: HashMap<String, String>?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        headers?.forEach { (name, value) -> request.header(name, value) }
        return chain.proceed(request.build())
    }
}
