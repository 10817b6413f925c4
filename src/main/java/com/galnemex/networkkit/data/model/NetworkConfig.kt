package com.galnemex.networkkit.data.model

import retrofit2.converter.gson.GsonConverterFactory

/**
 * What ApiClient builds a Retrofit service from; timeout is in seconds.
 */
interface NetworkConfig {
    val baseURL: String
    val timeout: Long
    val tokenStorage: TokenStorage?
    val converterFactory: GsonConverterFactory?
    val defaultHeaders: HashMap<String, String>?
}
