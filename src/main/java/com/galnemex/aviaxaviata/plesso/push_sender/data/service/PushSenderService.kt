/*
 * Sends a device push token to the backend and turns every outcome into a Result instead of
 * throwing. The request is encoded to JSON with defaultJson and posted to the push-sender/devices
 * path through the client inherited from BaseService. The reply is then sorted by status code, and
 * exceptions thrown while sending or reading are caught and wrapped as technical errors.
 */
package com.galnemex.aviaxaviata.plesso.push_sender.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader

import com.galnemex.aviaxaviata.plesso.push_sender.data.entity.PushSenderTokenRequest

import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails

import extension.defaultJson

import io.ktor.client.request.post
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

class PushSenderService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun sendDevicePushToken(request: PushSenderTokenRequest): Result<String> {
        val jsonData: String = defaultJson.encodeToString(PushSenderTokenRequest.serializer(), request)
        val path = "push-sender/devices"
        return try {
            val response = client.post<HttpStatement> {
                url {
                    encodedPath = path
                    body = TextContent(jsonData, ContentType.Application.FormUrlEncoded)
                }
            }.execute()
            // Any 2xx status counts as success, so 201 returns the raw response text while 404
            // goes to the error branch.
            if (response.status.value in 200..299) {
                Result.Success(response.readText())
            } else {
                val errorResponse = response.readBackEndErrorBody()
                Result.Error(
                    ErrorDetails(
                        path,
                        request.toString(),
                        errorResponse,
                        response.takeCorrelationIdFromHeader(),
                        ApiException(errorResponse)
                    )
                )
            }
        } catch (exception: Exception) {
            // Failures thrown while posting or reading the reply end up here. Unlike the
            // status-error branch, no request text is attached.
            Result.Error(TechnicalIssueException.getErrorDetails(path, "", exception))
        }
    }
}
