/*
 * Loads one page of orders, maps each result row to an OrderListItem and reports whether a further
 * page exists, wrapping the outcome in Either.
 */
package orders.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import orders.domain.mapper.orderListResponseMapper
import orders.domain.model.OrderListItem
import orders.domain.params.LoadOrderListParams
import orders.domain.repository.OrderRepository
import utils.pagination.PagingResult

class LoadOrderListUseCase(private val orderRepository: OrderRepository) :
    ScopedUseCase<LoadOrderListParams, PagingResult<OrderListItem>>() {

    /**
     * hasNextPage is true exactly when the response's next field is non-null, so a response with
     * next set gives true and one with next null gives false; the results keep their order through
     * the mapper.
     */
    override suspend fun run(params: LoadOrderListParams): Either<ErrorDetails, PagingResult<OrderListItem>> =
        when (val response = orderRepository.getOrders(params.page)) {
            is Result.Success -> Either.Right(PagingResult(hasNextPage = response.data.next != null,
                data = response.data.results.map(orderListResponseMapper)))
            is Result.Error -> Either.Left(response.errorDetails)
        }
}
