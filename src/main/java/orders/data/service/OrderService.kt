/*
 * Builds account-scoped order paths and fetches them through the inherited client. Orders,
 * details, products and service statuses go through getApiCall with a matching serializer. The
 * receipt download reads raw bytes itself and turns a non-200 status or any thrown exception into
 * Result.Error.
 */
package orders.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader
import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails
import io.ktor.client.call.receive
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.builtins.ListSerializer
import orders.data.model.ApplicationResponse
import orders.data.model.OrderDetailsResponse
import orders.data.model.OrderListResponse
import orders.data.model.ProductResponse
import utils.network.getApiCall
import utils.pagination.PagingResponse

class OrderService(injector: AviaXInjector) : BaseService(injector) {

    /**
     * The page is appended as is, so page 2 gives accounts/{accountId}/orders?page=2, and the body
     * is decoded as a PagingResponse of OrderListResponse items.
     */
    suspend fun getOrders(accountId: String, page: Int) = getApiCall<PagingResponse<OrderListResponse>>(
        path = "accounts/$accountId/orders?page=$page",
        PagingResponse.serializer(OrderListResponse.serializer())
    )

    suspend fun getOrderDetails(
        accountId: String,
        orderId: String
    ) = getApiCall<OrderDetailsResponse>(
        path = "accounts/$accountId/orders/$orderId",
        OrderDetailsResponse.serializer()
    )

    suspend fun getProduct(
        accountId: String,
        orderId: String,
        productId: String
    ) = getApiCall<ProductResponse>(
        path = "accounts/$accountId/orders/$orderId/products/$productId",
        ProductResponse.serializer()
    )

    /**
     * The services endpoint returns a JSON array, so ListSerializer is used instead of a
     * single-object serializer.
     */
    suspend fun getAllStatuses(
        accountId: String,
        orderId: String
    ) = getApiCall<List<ApplicationResponse>>(
        path = "accounts/$accountId/orders/$orderId/services",
        ListSerializer(ApplicationResponse.serializer())
    )

    suspend fun downloadItineraryReceipt(
        accountId: String,
        orderId: String
    ): Result<ByteArray> {
        val path = "accounts/$accountId/orders/$orderId/receipt"
        return try {
            // Asking for HttpResponse leaves the body undecoded, so the status can be checked
            // before the bytes are read.
            val response = client.get<HttpResponse>(path)
            // Anything other than 200 carries a back-end error body instead of the receipt bytes
            if (response.status.value != 200) {
                val errorResponse = response.readBackEndErrorBody()
                Result.Error(
                    ErrorDetails(
                        path,
                        "null",
                        "errorResponse",
                        response.takeCorrelationIdFromHeader(),
                        ApiException(errorResponse)
                    )
                )
            } else {
                Result.Success(response.receive<ByteArray>())
            }
        } catch (e: Exception) {
            // Network or decoding failures end up here as a technical-issue error tagged with the
            // path, including any failure while reading the error body.
            Result.Error(TechnicalIssueException.getErrorDetails(path, "params", e))
        }
    }

}
