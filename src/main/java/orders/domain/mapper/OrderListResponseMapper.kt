package orders.domain.mapper

import com.soywiz.klock.DateTime
import extension.parseToDate
import extension.toDateTime
import orders.data.model.OrderListResponse
import orders.domain.model.OrderListItem
import orders.domain.model.OrderStatusType

/**
 * now is read once so leftTime and isExpired agree; leftTime is negative after expiry. labels is a
 * new mutable list.
 */
val orderListResponseMapper: (OrderListResponse) -> OrderListItem = {
    val now             = DateTime.now()
    val expiredDateTime = parseToDate(it.expiresAt)

    OrderListItem(
        createdAt       = it.createdAt.toDateTime(),
        id              = it.id,
        labels          = it.labels.map(labelResponseMapper).toMutableList(),
        number          = it.number,
        status          = OrderStatusType.create(it.status),
        cabinClass      = it.cabinClass,
        flights         = it.flights.map(shortFlightInfoResponseMapper),
        passengers      = it.passengersCount,
        expiresDateTime = it.expiresAt.toDateTime(),
        leftTime        = expiredDateTime.unixMillisLong - now.unixMillisLong,
        isExpired       = expiredDateTime < now,
        wenrix          = it.wenrix
    )
}
