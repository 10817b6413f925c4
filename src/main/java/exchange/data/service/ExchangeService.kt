/*
 * Calls the back end's exchange endpoints for one product of an order under an account, using
 * paths built from accountId, orderId and productId. Cancel, compulsory-docs, data and status
 * calls hand the path and a serializer to getApiCall or postApiCall. Init and pick build multipart
 * forms themselves and read the response directly. A 200 or 201 response is decoded with
 * defaultJson into Result.Success. Any other status becomes a Result.Error carrying the
 * correlation id and back-end error body, and thrown exceptions become technical-issue errors.
 */
package exchange.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader

import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails

import exchange.data.model.CancelExchangeResponse
import exchange.data.model.CompulsoryCardResponse
import exchange.data.model.ExchangeDataResponse
import exchange.data.model.ExchangeMakeResponse
import exchange.data.model.ExchangeStatusResponse
import exchange.data.model.InitExchangeResponse
import exchange.domain.params.ExchangeInitParams

import extension.defaultJson

import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.util.InternalAPI
import io.ktor.util.decodeBase64Bytes

import kotlinx.serialization.builtins.ListSerializer

import utils.network.getApiCall
import utils.network.postApiCall

class ExchangeService(injector: AviaXInjector) : BaseService(injector) {

    /**
     * Posts to the exchange's cancel endpoint with no form data; decoding and error wrapping are
     * left to postApiCall.
     */
    suspend fun cancelExchange(
        accountId: String,
        orderId: String,
        productId: String,
        exchangeId: String
    ): Result<CancelExchangeResponse> =
        postApiCall(
            path = "accounts/$accountId/orders/$orderId/products/$productId/exchanges/$exchangeId/cancel",
            strategy = CancelExchangeResponse.serializer()
        )

    /**
     * The reason is appended to the query string as given, with no encoding step here; the
     * response is a JSON array, hence ListSerializer.
     */
    suspend fun getExchangeCompulsoryDocs(
        accountId: String,
        orderId: String,
        productId: String,
        reason: String
    ): Result<List<CompulsoryCardResponse>> =
        getApiCall(
            path = "accounts/$accountId/orders/$orderId/products/$productId/exchanges/compulsory-docs?reason=$reason",
            strategy = ListSerializer(CompulsoryCardResponse.serializer())
        )

    /**
     * Needs no exchangeId, unlike the status, cancel and pick calls, since it addresses the
     * product's exchanges/data resource.
     */
    suspend fun getExchangeData(
        accountId: String,
        orderId: String,
        productId: String
    ): Result<ExchangeDataResponse> =
        getApiCall(
            path = "accounts/$accountId/orders/$orderId/products/$productId/exchanges/data",
            strategy = ExchangeDataResponse.serializer()
        )

    /**
     * Reads one exchange by its id at the bare exchange path, with no suffix.
     */
    suspend fun getExchangeStatus(
        accountId: String,
        orderId: String,
        productId: String,
        exchangeId: String
    ): Result<ExchangeStatusResponse> =
        getApiCall(
            path = "accounts/$accountId/orders/$orderId/products/$productId/exchanges/$exchangeId",
            strategy = ExchangeStatusResponse.serializer()
        )

    /**
     * Sends params as text fields and each file as a binary part in a single multipart request.
     */
    @OptIn(InternalAPI::class)
    suspend fun initExchange(
        accountId: String,
        orderId: String,
        productId: String,
        params: HashMap<String, String>,
        files: List<ExchangeInitParams.File>
    ): Result<InitExchangeResponse> {
        // The relative path is also reused as context in both error branches.
        val path = "accounts/$accountId/orders/$orderId/products/$productId/exchanges"
        return try {
            val response = client.submitFormWithBinaryData<HttpResponse> (
                url = path,
                formData = formData {
                    // Each map entry becomes one text field; iteration order of a HashMap is not
                    // defined.
                    params.forEach { append(it.key, it.value) }
                    if (files.isNotEmpty()) {
                        files.forEach {
                            append(
                                key = it.key,
                                value = it.base64String.decodeBase64Bytes(),
                                headers = Headers.build {
                                    append(HttpHeaders.ContentType, it.type)
                                    // The part's form field name comes from key, while the file
                                    // name is sent only in this Content-Disposition header.
                                    append(HttpHeaders.ContentDisposition, "filename=${it.name}")
                                }
                            )
                        }
                    }
                }
            )
            // Only 200 and 201 count as success; for example, 204 or 400 both take the error
            // branch.
            if (response.status.value == 200 || response.status.value == 201) {
                val responseBody = response.readText()
                // If the body does not match InitExchangeResponse, decoding throws and the catch
                // below reports it as a technical issue.
                Result.Success(data = defaultJson.decodeFromString(InitExchangeResponse.serializer(), responseBody))
            } else {
                // Back-end failures keep the server's error body inside ApiException plus the
                // correlation id from the response header.
                Result.Error(
                    ErrorDetails(
                        path,
                        "null",
                        "errorResponse",
                        response.takeCorrelationIdFromHeader(),
                        ApiException(response.readBackEndErrorBody())
                    )
                )
            }
        } catch (e: Exception) {
            // Network, form-building and decoding exceptions all end up here, tagged with
            // "params".
            Result.Error(TechnicalIssueException.getErrorDetails(path, "params", e))
        }
    }

    /**
     * Submits the picked option to the exchange's pick endpoint as multipart text fields, with no
     * file parts.
     */
    suspend fun makeExchange(
        accountId: String,
        orderId: String,
        productId: String,
        exchangeId: String,
        choice: HashMap<String, String>
    ): Result<ExchangeMakeResponse> {
        val path = "accounts/$accountId/orders/$orderId/products/$productId/exchanges/$exchangeId/pick"
        return try {
            val response = client.submitFormWithBinaryData<HttpResponse>(
                url = path,
                formData = formData {
                    choice.forEach {
                        append(it.key, it.value)
                    }
                }
            )
            // Same success rule as initExchange: only 200 or 201 are decoded.
            if (response.status.value == 200 || response.status.value == 201) {
                val responseBody = response.readText()
                Result.Success(data = defaultJson.decodeFromString(ExchangeMakeResponse.serializer(), responseBody))
            } else {
                Result.Error(
                    ErrorDetails(
                        path,
                        "null",
                        "errorResponse",
                        response.takeCorrelationIdFromHeader(),
                        ApiException(response.readBackEndErrorBody())
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions are reported the same way as in initExchange, but tagged with "choice".
            Result.Error(TechnicalIssueException.getErrorDetails(path, "choice", e))
        }
    }

}
