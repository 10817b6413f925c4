/*
 * Runs suspending API calls and turns their outcome into Result values instead of exceptions.
 * safeApiCall wraps the call in try/catch. An HttpException goes to handleHttpException, which
 * reads the response's error body. When an errorClass is given, parseException uses Gson to turn
 * that body into that exception type. Cancellation is rethrown so coroutine cancellation still
 * propagates.
 */
package com.galnemex.networkkit.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnemex.networkkit.data.model.Result
import kotlin.reflect.KClass
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository {

    private fun handleHttpException(e: HttpException, errorClass: KClass<out Exception>?): Result.Error {
        return try {
            // A missing response or error body makes the HttpException itself the error.
            val errorBody = e.response()?.errorBody()?.string() ?: return Result.Error(e)
            // Without errorClass, the HttpException itself becomes the error.
            Result.Error(errorClass?.let { parseException(errorBody, it) } ?: e)
        } catch (exception: Exception) {
            // Reading the error body can throw, so that failure is reported as the error instead.
            Result.Error(exception)
        }
    }

    private fun parseException(errorBody: String, errorClass: KClass<out Exception>): Exception {
        return try {
            // A parse failure is returned rather than thrown, so it becomes the Result.Error
            // value.
            Gson().fromJson(errorBody, TypeToken.getParameterized(errorClass.java).type)
        } catch (exception: Exception) {
            exception
        }
    }

    /**
     * Never throws an Exception other than CancellationException; every other failure becomes Result.Error.
     */
    suspend fun <T : Any> safeApiCall(errorClass: KClass<out Exception>? = null, call: suspend () -> T): Result<T> {
        return try {
            Result.Success(call())
        } catch (e: HttpException) {
            handleHttpException(e, errorClass)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
