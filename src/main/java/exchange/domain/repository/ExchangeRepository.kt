/*
 * Declares suspending exchange operations on an order's product: reading data, starting, making,
 * cancelling, checking status and fetching compulsory documents. Every call takes the order and
 * product ids first and returns a Result wrapping a data-layer response, which the use cases
 * unwrap and map into domain models.
 */
package exchange.domain.repository

import base.Result

import exchange.data.model.CancelExchangeResponse
import exchange.data.model.CompulsoryCardResponse
import exchange.data.model.ExchangeDataResponse
import exchange.data.model.ExchangeMakeResponse
import exchange.data.model.ExchangeStatusResponse
import exchange.data.model.InitExchangeResponse
import exchange.domain.params.ExchangeInitParams

import java.util.HashMap

interface ExchangeRepository {
    suspend fun getExchangeData(
        orderId: String,
        productId: String
    ): Result<ExchangeDataResponse>

    /**
     * Takes the raw params map and file list, not an ExchangeInitParams object.
     */
    suspend fun initExchange(
        orderId: String,
        productId: String,
        params: HashMap<String, String>,
        files: List<ExchangeInitParams.File>
    ): Result<InitExchangeResponse>

    suspend fun makeExchange(
        orderId: String,
        productId: String,
        exchangeId: String,
        params: HashMap<String, String>
    ): Result<ExchangeMakeResponse>

    /**
     * The loading use case passes reason through unchanged from LoadCompulsoryParams.
     */
    suspend fun getExchangeCompulsoryDocs(
      orderId: String,
      productId: String,
      reason: String
    ): Result<List<CompulsoryCardResponse>>

    suspend fun cancelExchange(
        orderId: String,
        productId: String,
        exchangeId: String
    ): Result<CancelExchangeResponse>

    suspend fun getExchangeStatus(
      orderId: String,
      productId: String,
      serviceId: String
    ): Result<ExchangeStatusResponse>
}
