/*
 * Calls three backend endpoints of a fast-cash loan flow: start scoring, fetch a scoring result by
 * order id, and start processing. Each method builds its request, runs it through the inherited
 * client, and decodes any 2xx body with defaultJson. A non-2xx status becomes an ErrorDetails
 * holding the backend error body and correlation id. Any thrown exception becomes technical-issue
 * details instead.
 */
package loan.fastcash.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader

import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails

import extension.defaultJson

import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import loan.fastcash.data.entity.FastCashOrder
import loan.fastcash.data.entity.FastCashResponse
import loan.fastcash.data.entity.FastCashScoringRequest
import loan.fastcash.data.exception.LoanApiException

import payment.data.entity.OrderAcquiringRequest

class FastCashService(injector: AviaXInjector) : BaseService(injector) {
  suspend fun getFastCashScoringResult(orderId: String): Result<FastCashOrder> {
    // The order id goes into the path as is. It also serves as the request value reported in error
    // details.
    val apiMethod = "payments/fastcash/scoring/$orderId/result"
    val request = orderId
    try {
      val response = client.get<HttpStatement> {
        url {
          encodedPath = apiMethod
        }
      }.execute()
      // Any 2xx status counts as success. If the body cannot be decoded as FastCashOrder,
      // decodeFromString throws and the catch below turns it into a technical error, not an API
      // error.
      if (response.status.value in 200..299) {
        return Result.Success(
          defaultJson.decodeFromString(
            FastCashOrder.serializer(),
            response.readText()
          )
        )
      } else {
        // The backend's error body is wrapped in a LoanApiException, and the correlation id comes
        // from the response headers.
        val errorBody = response.readBackEndErrorBody()
        return Result.Error(
          ErrorDetails(
            apiMethod,
            request,
            errorBody,
            response.takeCorrelationIdFromHeader(),
            LoanApiException(
              errorBody
            )
          )
        )
      }
    } catch (exception: Exception) {
      // Covers network failures and decoding failures alike. For example, a 200 response with
      // malformed JSON ends up here.
      return Result.Error(TechnicalIssueException.getErrorDetails(apiMethod, request, exception))
    }
  }

  suspend fun startFastCashProcessing(
    request: OrderAcquiringRequest
  ): Result<FastCashResponse> {
    val apiMethod = "payments/fastcash/start"
    // Only the bill, order and provider ids are sent. The same JSON object is passed into
    // ErrorDetails on failure.
    val jsonRequest = buildJsonObject {
      put("bill_id", request.billId)
      put("order_id", request.orderId)
      put("provider_id", request.providerId)
    }
    try {
      val response = client.post<HttpStatement> {

        url {
          encodedPath = apiMethod
          body = TextContent(jsonRequest.toString(), ContentType.Application.FormUrlEncoded)
        }
      }.execute()
      if (response.status.value in 200..299) {
        return Result.Success(
          defaultJson
            .decodeFromString(FastCashResponse.serializer(), response.readText())
        )
      } else {
        // Unlike the two scoring calls, processing failures use the generic ApiException rather
        // than LoanApiException.
        val errorBody = response.readBackEndErrorBody()
        return Result.Error(
          ErrorDetails(
            apiMethod, jsonRequest, errorBody,
            response.takeCorrelationIdFromHeader(), ApiException(errorBody)
          )
        )
      }
    } catch (exception: Exception) {
      return Result.Error(TechnicalIssueException.getErrorDetails(apiMethod, jsonRequest, exception))
    }
  }

  suspend fun startFastCashScoring(
    request: FastCashScoringRequest
  ): Result<FastCashOrder> {
    val apiMethod = "payments/fastcash/scoring"
    val jsonRequest = buildJsonObject {
      put("bill_id", request.billId)
      put("order_id", request.orderId)
      put("provider_id", request.providerId)
      // The segment is sent as its string form under "term". The person id is sent under "iin".
      put("term", request.segment.toString())
      put("iin", request.personId)
      put("phone", request.phoneNumber)
    }
    try {
      val response = client.post<HttpStatement> {
        url {
          encodedPath = apiMethod
          body = TextContent(jsonRequest.toString(), ContentType.Application.FormUrlEncoded)
        }
      }.execute()
      if (response.status.value in 200..299) {
        return Result.Success(
          defaultJson
            .decodeFromString(FastCashOrder.serializer(), response.readText())
        )
      } else {
        // Scoring failures are wrapped in LoanApiException, the same as in
        // getFastCashScoringResult.
        val errorBody = response.readBackEndErrorBody()
        return Result.Error(
          ErrorDetails(
            apiMethod, jsonRequest, errorBody,
            response.takeCorrelationIdFromHeader(), LoanApiException(errorBody)
          )
        )
      }
    } catch (exception: Exception) {
      // As in the other calls, the built JSON request goes into the technical error details.
      return Result.Error(TechnicalIssueException.getErrorDetails(apiMethod, jsonRequest, exception))
    }
  }
}
