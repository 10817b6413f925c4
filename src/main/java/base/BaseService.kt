/*
 * Builds one Ktor HttpClient per service from an AviaXInjector, for subclasses to send requests
 * with. The engine is the injector's own or the shared OkHttp engine, JSON goes through
 * defaultJson, and logging is installed only when enabled. Every request gets HTTPS, the
 * injector's host and its headers by default.
 */
package base

import io.ktor.client.HttpClient
import io.ktor.client.features.HttpTimeout
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.features.logging.SIMPLE
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import extension.defaultJson

abstract class BaseService(val injector: AviaXInjector) {

    val client: HttpClient = HttpClient(injector.engine ?: engine) {
        // With false, non-2xx responses return normally, so callers must check the status
        // themselves and may read the body with readBackEndErrorBody.
        expectSuccess = false

        install(HttpTimeout) {
            requestTimeoutMillis = 120_000L
            connectTimeoutMillis = 120_000L
        }

        install(JsonFeature) {
            serializer = KotlinxSerializer(defaultJson)
        }

        // When disabled, Logging is not installed at all, so logLevel then has no effect.
        if(injector.loggingParams.isEnabled) {
            install(Logging) {
                logger = Logger.SIMPLE
                followRedirects = true
                level = when(injector.loggingParams.logLevel) {
                    KtorLoggingLevel.ALL -> LogLevel.ALL
                    KtorLoggingLevel.INFO -> LogLevel.INFO
                    KtorLoggingLevel.BODY -> LogLevel.BODY
                    KtorLoggingLevel.HEADERS -> LogLevel.HEADERS
                    KtorLoggingLevel.NONE -> LogLevel.NONE
                }
            }
        }

        defaultRequest {
            headers {
                // An empty token sends no Authorization header rather than a bare "Bearer ".
                if(injector.token.isNotEmpty()) {
                    append(HttpHeaders.Authorization, "Bearer ${injector.token}")
                }
                injector.configureHeaders().forEach { (key, value) ->
                    append(key, value)
                }
                // append adds values, so a name repeated from the standard headers is sent with
                // both values.
                injector.additionalHeaders.forEach { (key, value) ->
                    append(key, value)
                }
            }
            url {
                protocol = URLProtocol.HTTPS
                // baseUrl is used as a host, so it should be a bare host name without scheme or
                // path.
                host = injector.baseUrl
            }
        }
    }
}
