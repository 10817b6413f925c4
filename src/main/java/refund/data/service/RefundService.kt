/*
 * Wraps the backend's refund endpoints for one account, order and product, with every URL path
 * built from those ids. Cancel, commit, data and status calls hand a relative path and a response
 * serializer to the shared postApiCall and getApiCall helpers. initRefund instead builds a
 * multipart form itself from free-form params plus base64 files, then maps the HTTP status to a
 * Result. In initRefund, failures come back as Result.Error rather than thrown exceptions.
 */
package refund.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader

import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails

import extension.defaultJson

import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.util.InternalAPI
import io.ktor.util.decodeBase64Bytes

import java.net.HttpURLConnection

import kotlinx.serialization.builtins.serializer

import refund.data.model.RefundConfirmationResponse
import refund.data.model.RefundDataResponse
import refund.data.model.RefundInitResponse
import refund.data.model.RefundStatusResponse
import refund.domain.params.RefundInitParams

import utils.network.getApiCall
import utils.network.postApiCall

/**
 * Network calls go through client and the helpers supplied by BaseService, which is configured
 * from the injector.
 */
class RefundService(injector: AviaXInjector) : BaseService(injector) {
    /**
     * Posts to the refund's cancel path; with the Unit serializer, success carries no response
     * data.
     */
    suspend fun cancelRefund(
        accountId: String,
        orderId: String,
        productId: String,
        refundId: String
    ): Result<Unit> {

        return postApiCall(
            "accounts/$accountId/orders/$orderId/products/$productId/refunds/$refundId/cancel",
            Unit.serializer()
        )
    }

    /**
     * Posts to the refund's commit path and decodes the reply as a RefundConfirmationResponse.
     */
    suspend fun confirmRefund(
        accountId: String,
        orderId: String,
        productId: String,
        refundId: String
    ): Result<RefundConfirmationResponse> {

        return postApiCall(
            "accounts/$accountId/orders/$orderId/products/$productId/refunds/$refundId/commit",
            RefundConfirmationResponse.serializer()
        )
    }

    /**
     * Takes no refundId because it reads refund data for the product as a whole, before any
     * specific refund is named.
     */
    suspend fun getRefundData(
        accountId: String,
        orderId: String,
        productId: String
    ): Result<RefundDataResponse> {

        return getApiCall(
            "accounts/$accountId/orders/$orderId/products/$productId/refunds/data",
            RefundDataResponse.serializer()
        )
    }

    /**
     * Fetches the state of the single refund identified by refundId under the same account, order
     * and product path.
     */
    suspend fun getRefundStatus(
        accountId: String,
        orderId: String,
        productId: String,
        refundId: String
    ): Result<RefundStatusResponse> {

        return getApiCall(
            "accounts/$accountId/orders/$orderId/products/$productId/refunds/$refundId",
            RefundStatusResponse.serializer()
        )
    }

    @OptIn(InternalAPI::class)
    suspend fun initRefund(
        accountId: String,
        orderId: String,
        productId: String,
        params: HashMap<String, Any>,
        files: List<RefundInitParams.File>
    ): Result<RefundInitResponse> {

        return try {
            val apiPath = "accounts/$accountId/orders/$orderId/products/$productId/refunds"

            // Sends params and files together as one multipart/form-data request to apiPath, which
            // is relative.
            val response = client.submitFormWithBinaryData<HttpResponse>(
                formData = formData {

                    // For example, params {"ids": ["a", 3, "b"], "note": "x"} yields the parts
                    // ids=a, ids=b and note=x, and the 3 is dropped.
                    params.entries.forEach { entry ->

                        // list values are sent as repeated fields; only string elements are kept
                        if (entry.value is List<*>) {
                            (entry.value as List<*>).forEach {

                                if (it is String) {
                                    append(entry.key, it)
                                }
                            }
                        } else {
                            // Ktor's formData accepts only types such as strings, numbers,
                            // booleans and byte arrays here; any other value type makes it throw,
                            // and the catch below turns that into an error result.
                            append(entry.key, entry.value)
                        }
                    }

                    // each file is sent as a binary part decoded from its base64 content
                    files.forEach { file ->

                        val key = file.key

                        // The whole decoded file is held in memory before it is appended as a
                        // part.
                        val fileBytes: kotlin.ByteArray = file.base64String.decodeBase64Bytes()

                        // Each file part carries its own headers, so the content type comes from
                        // the file and not from the form.
                        append(key, fileBytes, Headers.build {
                            append(
                                HttpHeaders.ContentType,
                                file.type
                            )

                            append(HttpHeaders.ContentDisposition, "filename=${file.name}")
                        })
                    }

                },
                url = apiPath
            )

            // Both 200 and 201 count as success; if the body fails to decode as
            // RefundInitResponse, the exception reaches the catch instead of this branch.
            when (response.status.value) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_CREATED -> Result.Success(
                    defaultJson.decodeFromString(
                        RefundInitResponse.serializer(),
                        response.readText()
                    )
                )

                else -> Result.Error(
                    ErrorDetails(
                        apiUrl = apiPath,
                        outParams = "null",
                        inParams = "errorResponse",
                        exception = ApiException(response.readBackEndErrorBody()),
                        xCorrelationId = response.takeCorrelationIdFromHeader()
                    )
                )
            }
        } catch (e: Exception) {
            // Every exception in the try block, from building the form, the
            // request or decoding the body, becomes an error result rather than propagating. The
            // path is rebuilt here because apiPath is scoped inside the try.
            Result.Error(
                TechnicalIssueException.getErrorDetails(
                    "accounts/$accountId/orders/$orderId/products/$productId/refunds",
                    "params",
                    e
                )
            )
        }
    }
}
