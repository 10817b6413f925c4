package com.galnemex.networkkit.data.model

/**
 * Where ApiClient reads the token that AuthorizationHeaderInterceptor sends.
 */
interface TokenStorage {
    val token: String?
}
