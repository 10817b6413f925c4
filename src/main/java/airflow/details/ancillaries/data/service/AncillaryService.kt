/*
 * Fetches the ancillaries for one flight over HTTP and always returns a Result. A 2xx reply is
 * decoded from JSON. Any other status is turned into error details by OfferExpiredException's
 * helper, and a thrown exception becomes TechnicalIssueException details.
 */
package airflow.details.ancillaries.data.service

import airflow.details.ancillaries.data.entity.AncillariesRequestParams
import airflow.details.ancillaries.data.entity.AncillariesResponse
import airflow.exception.OfferExpiredException
import base.AviaXInjector
import base.BaseService
import base.Result
import exceptions.TechnicalIssueException
import extension.defaultJson
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText

internal class AncillaryService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun getAncillaries(params: AncillariesRequestParams): Result<AncillariesResponse> {
        // This is set as encodedPath below, so the id is treated as already URL-encoded. The same
        // string also labels both error branches.
        val path =
            "airflow/ancillaries/${params.flightId}"
        return try {
            val response: HttpResponse = client.get<HttpStatement> {
                url { encodedPath = path }
            }.execute()
            // Only 200..299 counts as success, so a 3xx or 4xx status falls to the else branch.
            when (response.status.value) {
                in 200..299 -> Result.Success(
                    defaultJson.decodeFromString(AncillariesResponse.serializer(), response.readText())
                )
                else -> Result.Error(
                    errorDetails = OfferExpiredException.takeOfferExpiredOrApiError(
                        response = response,
                        restMethod = path,
                        requestBody = params
                    )
                )
            }
        } catch (e: Exception) {
            // This catches failures from the request, the body read or the JSON decoding, so the
            // method returns an Error instead of throwing.
            Result.Error(
                errorDetails = TechnicalIssueException.getErrorDetails(
                    path = path,
                    outParams = params,
                    exception = e
                )
            )
        }
    }
}
