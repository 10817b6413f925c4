/*
 * Response helpers: one decodes a backend error body with defaultJson, the other reads the
 * correlation id.
 */
@file:JvmName("BaseServiceKt")

package base

import exceptions.ErrorResponse
import extension.defaultJson
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes

suspend fun HttpResponse.readBackEndErrorBody(): ErrorResponse {
    return defaultJson.decodeFromString(
        deserializer = ErrorResponse.serializer(),
        string = readBytes().decodeToString()
    )
}

private const val correlationIdHeaderName = "x-correlation-id"

/**
 * Returns an empty string, not null, when the header is absent.
 */
fun HttpResponse.takeCorrelationIdFromHeader() =
    headers[correlationIdHeaderName]
        .orEmpty()
