package com.galnemex.networkkit.data.model

/**
 * Outcome of a Retrofit call made through BaseRepository.safeApiCall.
 */
sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}
