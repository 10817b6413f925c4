package com.galnemex.networkkit.network.interceptors

import com.galnemex.networkkit.data.model.TokenStorage
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored token as a bearer token, read anew for each request; with no storage or an
 * empty token the request goes without one; a request that names its own Authorization keeps it.
 */
class AuthorizationHeaderInterceptor(private val tokenStorage: TokenStorage?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenStorage?.token
        if (token.isNullOrEmpty() || chain.request().header("Authorization") != null) return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
