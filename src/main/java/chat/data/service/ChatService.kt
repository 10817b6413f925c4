/*
 * Reads and posts the messages of one order's conversation for an account, both under the same
 * relative path. getMessages decodes a JSON list, and isThereMessages reduces that list to whether
 * it holds anything while passing errors through unchanged. sendMessage posts params as a
 * multipart form, decodes the single message sent back, and reports failures as Result.Error
 * instead of throwing.
 */
package chat.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader
import chat.data.model.MessageResponse
import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails
import extension.defaultJson
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import java.util.HashMap
import kotlinx.serialization.builtins.ListSerializer
import utils.network.formDataBuilder
import utils.network.getApiCall

class ChatService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun getMessages(accountId: String, orderId: String): Result<List<MessageResponse>> =
        getApiCall(
            path = "accounts/$accountId/orders/$orderId/messages",
            strategy = ListSerializer(MessageResponse.serializer())
        )

    /**
     * True when the order's conversation already holds a message.
     */
    suspend fun isThereMessages(accountId: String, orderId: String): Result<Boolean> =
        when (val result = getMessages(accountId, orderId)) {
            is Result.Success -> Result.Success(result.data.isNotEmpty())
            is Result.Error -> result
        }

    suspend fun sendMessage(
        accountId: String,
        orderId: String,
        params: HashMap<String, Any>
    ): Result<MessageResponse> {
        val path = "accounts/$accountId/orders/$orderId/messages"
        return try {
            val response = client.submitFormWithBinaryData<HttpResponse>(
                url = path,
                formData = formDataBuilder(params)
            )
            // Only 200 and 201 count as success; any other status, including other 2xx codes, is
            // reported with the backend's error body and the correlation id taken from the
            // response headers.
            if (response.status.value == 200 || response.status.value == 201) {
                Result.Success(defaultJson.decodeFromString(MessageResponse.serializer(), response.readText()))
            } else {
                Result.Error(
                    ErrorDetails(
                        path,
                        params,
                        "errorResponse",
                        response.takeCorrelationIdFromHeader(),
                        ApiException(response.readBackEndErrorBody())
                    )
                )
            }
        } catch (e: Exception) {
            // Network, I/O and decoding failures end here, including a success response whose body
            // is not a valid message, and they are reported with the path and params.
            Result.Error(TechnicalIssueException.getErrorDetails(path, params, e))
        }
    }
}
