/*
 * Wraps four backend endpoints used in an OAuth sign-in and phone confirmation flow, each exposed
 * as a suspend function returning Result. Every method follows the same path: build a JSON object
 * from its request, POST the JSON text to a fixed relative path, and sort the reply into one of
 * three outcomes. A 2xx reply is decoded into the typed response as Result.Success. Any other
 * status becomes Result.Error with the backend error body, correlation id and an ApiException. An
 * exception anywhere in the try becomes a technical-issue Result.Error.
 */
package oauth.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader

import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails

import extension.defaultJson

import io.ktor.client.request.post
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import oauth.data.entity.AuthInitRequest
import oauth.data.entity.AuthInitResponse
import oauth.data.entity.AuthTokenRequest
import oauth.data.entity.AuthTokenResponse
import oauth.data.entity.PhoneCodeRequest
import oauth.data.entity.PhoneNumberRequest
import oauth.data.entity.PhoneNumberResponse
import oauth.data.exception.PhoneAbsentException

/**
 * Declares no fields of its own and uses `client` from BaseService, so the class keeps no state
 * between calls.
 */
class OauthService(injector: AviaXInjector) : BaseService(injector) {

    /**
     * Sends the nonce and redirect URL to start authorization and decodes the reply into
     * AuthInitResponse.
     */
    suspend fun initRequest(request: AuthInitRequest): Result<AuthInitResponse> {
        val path = "choco-account/oauth/init"
        // The keys are the wire names, so renaming them changes the request. The object is kept in
        // `json` because both error branches report it as outParams.
        val json = buildJsonObject {
            put("nonce", request.nonce)
            put("redirect_url", request.redirectUrl)
        }
        return try {
        // `post<HttpStatement>` only prepares the request and `execute()` sends it. The response
        // body is then read separately by readText or readBackEndErrorBody.
        val response = client.post<HttpStatement> {
            url {
                encodedPath = path
                body = TextContent(json.toString(), ContentType.Application.FormUrlEncoded)
            }
        }.execute()
            // Both bounds are inclusive. A status of 200 or 299 counts as success, while 300 or
            // 404 takes the error branch.
            if (response.status.value in 200..299) {
                // If the body does not match AuthInitResponse, decodeFromString throws inside the
                // try, so the caller gets a technical-issue error rather than a crash.
                val result = defaultJson.decodeFromString(
                    deserializer = AuthInitResponse.serializer(),
                    string = response.readText()
                )
                Result.Success(result)
            } else {
                // Reading the error body is also inside the try, so a body that cannot be read
                // ends up in the catch below as well.
                val errorBody = response.readBackEndErrorBody()
                Result.Error(
                    ErrorDetails(
                        apiUrl = path,
                        outParams = json,
                        inParams = errorBody,
                        xCorrelationId = response.takeCorrelationIdFromHeader(),
                        exception = ApiException(errorBody)
                    )
                )
            }
        } catch (ex: Exception) {
            // Failures while sending the request or parsing the reply land here. They carry no status,
            // backend body or correlation id, only the path, the sent JSON and the exception.
            val errorDetails = TechnicalIssueException.getErrorDetails(
                path = path,
                outParams = json,
                exception = ex
            )
            Result.Error(errorDetails)
        }
    }

    /**
     * Exchanges the authorization code for tokens by sending nonce, redirect URL, state and code.
     * Unlike the other methods, it can report a missing phone as its own exception type.
     */
    suspend fun fetchToken(request: AuthTokenRequest): Result<AuthTokenResponse> {
        val path = "choco-account/oauth/exchange_code"
        val json = buildJsonObject {
            put("nonce", request.nonce)
            put("redirect_url", request.redirectUrl)
            put("state", request.state)
            put("code", request.code)
        }
        return try {
        val response = client.post<HttpStatement> {
            url {
                encodedPath = path
                body = TextContent(json.toString(), ContentType.Application.FormUrlEncoded)
            }
        }.execute()
            if (response.status.value in 200..299) {
                val result = defaultJson.decodeFromString(
                    deserializer = AuthTokenResponse.serializer(),
                    string = response.readText()
                )
                Result.Success(result)
            } else {
                val errorBody = response.readBackEndErrorBody()
                val correlationId = response.takeCorrelationIdFromHeader()

                // Picks the exception from the backend error list. A null or empty list gives
                // ApiException. A list holding any "phone_required" entry gives
                // PhoneAbsentException, even when other errors are present. For example, errors
                // [invalid_code, phone_required] take the second branch and use the second entry.
                val exception: Exception = if (errorBody.errors.isNullOrEmpty()) {
                    ApiException(errorBody)
                } else if (errorBody.errors.any { it.code == "phone_required" }) {
                    // Message and scope are read from the "phone_required" entry. If either is
                    // null, the !! throws and the catch below reports a technical issue instead.
                    PhoneAbsentException(
                        message = errorBody.errors.first { it.code == "phone_required" }.message!!,
                        scope = errorBody.errors.first { it.code == "phone_required" }.scope!!
                    )
                } else {
                    // Reached when the list is non-empty but has no "phone_required" code, for
                    // example [invalid_code].
                    ApiException(errorBody)
                }

                // Unlike the other methods, this uses the correlation id read into a local before
                // the exception is chosen. The ErrorDetails fields are otherwise filled the same
                // way.
                Result.Error(
                    ErrorDetails(
                        apiUrl = path,
                        outParams = json,
                        inParams = errorBody,
                        xCorrelationId = correlationId,
                        exception = exception
                    )
                )
            }
        } catch (ex: Exception) {
            val errorDetails = TechnicalIssueException.getErrorDetails(
                path = path,
                outParams = json,
                exception = ex
            )
            Result.Error(errorDetails)
        }
    }

    /**
     * Sends a single phone field and decodes the reply into PhoneNumberResponse. Any non-2xx
     * status is reported as a plain ApiException.
     */
    suspend fun addPhone(request: PhoneNumberRequest): Result<PhoneNumberResponse> {
        val path = "choco-account/auth/phone"
        val json = buildJsonObject {
            put("phone", request.phone)
        }
        return try {
        val response = client.post<HttpStatement> {
            url {
                encodedPath = path
                body = TextContent(json.toString(), ContentType.Application.FormUrlEncoded)
            }
        }.execute()
            if (response.status.value in 200..299) {
                val result = defaultJson.decodeFromString(
                    deserializer = PhoneNumberResponse.serializer(),
                    string = response.readText()
                )
                Result.Success(result)
            } else {
                val errorBody = response.readBackEndErrorBody()
                Result.Error(
                    ErrorDetails(
                        apiUrl = path,
                        outParams = json,
                        inParams = errorBody,
                        xCorrelationId = response.takeCorrelationIdFromHeader(),
                        exception = ApiException(errorBody)
                    )
                )
            }
        } catch (ex: Exception) {
            val errorDetails = TechnicalIssueException.getErrorDetails(
                path = path,
                outParams = json,
                exception = ex
            )
            Result.Error(errorDetails)
        }
    }

    /**
     * Submits a code together with a hash and decodes the same AuthTokenResponse type that
     * fetchToken returns. Its error branch always uses ApiException, so a "phone_required" error
     * here is not turned into PhoneAbsentException.
     */
    suspend fun confirmPhone(request: PhoneCodeRequest): Result<AuthTokenResponse> {
        val path = "choco-account/auth/code"
        val json = buildJsonObject {
            put("code", request.code)
            put("hash", request.hash)
        }
        return try {
        val response = client.post<HttpStatement> {
            url {
                encodedPath = path
                body = TextContent(json.toString(), ContentType.Application.FormUrlEncoded)
            }
        }.execute()
            if (response.status.value in 200..299) {
                val result = defaultJson.decodeFromString(
                    deserializer = AuthTokenResponse.serializer(),
                    string = response.readText()
                )
                Result.Success(result)
            } else {
                val errorBody = response.readBackEndErrorBody()
                Result.Error(
                    ErrorDetails(
                        apiUrl = path,
                        outParams = json,
                        inParams = errorBody,
                        xCorrelationId = response.takeCorrelationIdFromHeader(),
                        exception = ApiException(errorBody)
                    )
                )
            }
        } catch (ex: Exception) {
            // As in the other methods, this result carries only the path, the sent JSON and the
            // caught exception, with no status or correlation id.
            val errorDetails = TechnicalIssueException.getErrorDetails(
                path = path,
                outParams = json,
                exception = ex
            )
            Result.Error(errorDetails)
        }
    }
}
