/*
 * Sends three token requests to an auth server: checking a consumer token, issuing one from
 * consumer credentials, and refreshing a user token. Each method builds a small JSON object, posts
 * it as JSON text to a fixed encoded path with `client`, reads the reply as text and decodes it
 * into TokenResponse with defaultJson. Any exception from sending, reading or decoding becomes
 * Result.Error, so callers branch on Result instead of catching. The methods share no state beyond
 * `client`.
 */
package authentication.consumer.data.service

import authentication.consumer.data.entity.ConsumerCredentials
import authentication.consumer.data.entity.TokenResponse

import base.AviaXInjector
import base.BaseService
import base.Result

import exceptions.TechnicalIssueException

import extension.defaultJson

import io.ktor.client.request.post
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ConsumerTokenService (injector: AviaXInjector): BaseService(injector) {

    suspend fun checkConsumerToken(token: String): Result<TokenResponse> {
        val path = "auth/consumers/token/check"
        val body = buildJsonObject {
            put("token", token)
        }
        return try {
            Result.Success(
                client.post<HttpStatement> {
                url {
                    encodedPath = path
                    // Inside url {} the receiver is the URL builder, so the this@post label is
                    // needed to set the request body on the outer request builder.
                    this@post.body = TextContent(body.toString(), contentType = ContentType.Application.Json)
                }
            }.execute().readText().let { defaultJson.decodeFromString(TokenResponse.serializer(), it) } )
        } catch (e: Exception) {
            // The error carries the path and the JSON that was sent, so a failure can be traced to
            // its request.
            Result.Error(TechnicalIssueException.getErrorDetails(path, body, e))
        }
    }
    suspend fun getConsumerToken(credentials: ConsumerCredentials): Result<TokenResponse> {
        val path = "auth/consumers/token"
        val body = buildJsonObject {
            // The server reads the credentials under the keys name and key.
            put("name", credentials.consumerName)
            put("key", credentials.consumerKey)
        }
        return try {
            Result.Success(
                client.post<HttpStatement> {
                    url {
                        encodedPath = path
                        this@post.body = TextContent(body.toString(), contentType = ContentType.Application.Json)
                    }
                }.execute().readText().let { defaultJson.decodeFromString(TokenResponse.serializer(), it) }
            )
        } catch (e: Exception) {
                Result.Error(TechnicalIssueException.getErrorDetails(path, body, e))
        }
    }
    
    suspend fun refreshUserToken(token: String): Result<TokenResponse> {
        val path = "auth/users/token/refresh"
        val body = buildJsonObject {
            // Unlike the consumer check, the token goes under refresh_token, and the path is under
            // users, not consumers.
            put("refresh_token", token)
        }
        return try {
            Result.Success(
                client.post<HttpStatement> {
                    url {
                        encodedPath = path
                        this@post.body = TextContent(body.toString(), contentType = ContentType.Application.Json)
                    }
                }.execute().readText().let { defaultJson.decodeFromString(TokenResponse.serializer(), it) }
            )
        } catch (e: Exception) {
            Result.Error(TechnicalIssueException.getErrorDetails(path, body, e))
        }
    }
}
