/*
 * Sends GET or POST requests through a BaseService's client and wraps the outcome in Result. Each
 * call sets only the encoded path. Any status other than 200 becomes an ApiException built from
 * the backend error body, together with the correlation id header. A 200 body is decoded with
 * defaultJson and the caller's strategy. Any exception thrown along the way, from the network or
 * from decoding, becomes a Result.Error from TechnicalIssueException. formDataBuilder separately
 * flattens a parameter map into multipart parts.
 */
package utils.network

import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader

import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails

import extension.defaultJson

import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.content.PartData
import io.ktor.util.InternalAPI

import kotlinx.serialization.DeserializationStrategy

// List values are appended under the same key once per String element; other elements are skipped.
@OptIn(InternalAPI::class)
suspend fun formDataBuilder(params: HashMap<String, Any>): List<PartData> {
    return formData {
        params.forEach { (key, value) ->
            if (value is List<*>) {
                value.forEach {
                    if (it is String)
                        append(key, it)
                }
            } else {
                // Non-list values use the generic append overload, which is what needs the
                // InternalAPI opt-in.
                append(key, value)
            }
        }
    }
}


suspend fun <T : Any> BaseService.getApiCall(
    path: String,
    strategy: DeserializationStrategy<T>
): Result<T> {
    return try {
        val response = client.get<HttpStatement> {
            // The path is set as already encoded, so callers must escape it themselves.
            url { encodedPath = path }
        }.execute()
        // Only exactly 200 counts as success, so a 201 or 204 is reported as an ApiException.
        return if (response.status.value != 200) {
            val errorResponse = response.readBackEndErrorBody()
            Result.Error(
                ErrorDetails(
                    path,
                    "null",
                    "errorResponse",
                    response.takeCorrelationIdFromHeader(),
                    ApiException(errorResponse)
                )
            )
        } else {
            // A body that doesn't match the strategy throws here and lands in the catch below as a
            // technical error, not an ApiException.
            val model = defaultJson.decodeFromString(
                strategy,
                response.readText()
            )
            Result.Success(model)
        }
    } catch (e: Exception) {
        Result.Error(
            TechnicalIssueException.getErrorDetails(
                path,
                "params",
                e
            )
        )
    }
}

@Suppress("TooGenericExceptionCaught", "SwallowedException")
suspend fun <T : Any> BaseService.postApiCall(
    path: String,
    strategy: DeserializationStrategy<T>
): Result<T> {
    return try {
        val response = client.post<HttpStatement> {
            url { encodedPath = path }
        }.execute()

        // The POST sends no body; its status and decoding rules match the GET call above.
        return if (response.status.value != 200) {
            val errorResponse = response.readBackEndErrorBody()
            Result.Error(
                ErrorDetails(
                    path,
                    "null",
                    "errorResponse",
                    response.takeCorrelationIdFromHeader(),
                    ApiException(errorResponse)
                )
            )
        } else {
            val model = defaultJson.decodeFromString(
                strategy,
                response.readText()
            )
            Result.Success(model)
        }
    } catch (e: Exception) {
        Result.Error(
            TechnicalIssueException.getErrorDetails(
                path,
                "params",
                e
            )
        )
    }
}
