/*
 * Holds the settings a service's HTTP client is built from: host, bearer token, optional engine,
 * logging choice and the values sent as app headers.
 */
package base

import io.ktor.client.engine.HttpClientEngine

data class AviaXInjector(
    val baseUrl: String,
    val token: String,
    val engine: HttpClientEngine? = null,
    val acceptLanguage: String = "ru",
    val appCode: String,
    val appVersion: String,
    val appInstanceId: String? = null,
    val additionalHeaders: List<Pair<String, String>> = emptyList(),
    val loggingParams: KtorLoggingParams
) {
    /**
     * Builds the fixed header pairs that BaseService appends after Authorization and before
     * additionalHeaders; X-App-Instance-ID comes last and only when appInstanceId is non-null.
     */
    fun configureHeaders() =
        listOf(
            "Accept-Language" to acceptLanguage,
            "X-App-Version" to appVersion,
            "X-App-Code" to appCode,
            "X-App-OS" to operatingSystem,
            "X-App-OS-Version" to operatingSystemVersion,
            "X-App-Device" to operatingSystemModel
        ).plus(appInstanceId?.let { listOf("X-App-Instance-ID" to it) }.orEmpty())
}
