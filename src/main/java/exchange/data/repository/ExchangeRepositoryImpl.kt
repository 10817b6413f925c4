/*
 * Repository that passes each exchange request to ExchangeService and adds the account id it was
 * built with. Every method makes one service call with accountId as the first argument and returns
 * the service's Result as it is, with no mapping or caching. Status, cancel and make calls also
 * take an exchangeRequestId to name one exchange request within an order and product.
 */
package exchange.data.repository

import base.Result
import exchange.data.model.CancelExchangeResponse
import exchange.data.model.CompulsoryCardResponse
import exchange.data.model.ExchangeDataResponse
import exchange.data.model.ExchangeMakeResponse
import exchange.data.model.ExchangeStatusResponse
import exchange.data.model.InitExchangeResponse
import exchange.data.service.ExchangeService
import exchange.domain.params.ExchangeInitParams
import exchange.domain.repository.ExchangeRepository
import java.util.HashMap

/**
 * accountId is fixed at construction, so one instance only issues calls for that one account.
 */
class ExchangeRepositoryImpl(
    private val accountId: String,
    private val service: ExchangeService
) : ExchangeRepository {

    override suspend fun getExchangeData(
        orderId: String,
        productId: String
    ): Result<ExchangeDataResponse> = service.getExchangeData(accountId, orderId, productId)

    override suspend fun getExchangeCompulsoryDocs(
        orderId: String,
        productId: String,
        reason: String
    ): Result<List<CompulsoryCardResponse>> = service.getExchangeCompulsoryDocs(
        accountId, orderId, productId, reason
    )

    /**
     * The data map and attachment list go to the service without being copied or checked here, so
     * changes the caller makes to them before the call runs are included.
     */
    override suspend fun initExchange(
        orderId: String,
        productId: String,
        data: HashMap<String, String>,
        attachments: List<ExchangeInitParams.File>
    ): Result<InitExchangeResponse> = service.initExchange(
        accountId, orderId, productId, data, attachments
    )

    override suspend fun getExchangeStatus(
        orderId: String,
        productId: String,
        exchangeRequestId: String
    ): Result<ExchangeStatusResponse> = service.getExchangeStatus(
        accountId, orderId, productId, exchangeRequestId
    )

    override suspend fun cancelExchange(
        orderId: String,
        productId: String,
        exchangeRequestId: String
    ): Result<CancelExchangeResponse> = service.cancelExchange(
        accountId, orderId, productId, exchangeRequestId
    )

    /**
     * Like initExchange, this sends a free-form string map, but it targets an existing request by
     * its exchangeRequestId.
     */
    override suspend fun makeExchange(
        orderId: String,
        productId: String,
        exchangeRequestId: String,
        data: HashMap<String, String>
    ): Result<ExchangeMakeResponse> = service.makeExchange(
        accountId, orderId, productId, exchangeRequestId, data
    )
}
