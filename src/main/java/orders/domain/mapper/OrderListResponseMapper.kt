package orders.domain.mapper

import com.soywiz.klock.DateTime
import extension.parseToDate
import extension.toDateTime
import orders.data.model.OrderListResponse
import orders.domain.model.OrderListItem
import orders.domain.model.OrderStatusType

/**
 * now is read once so remainingTime and hasExpired agree; remainingTime is negative after expiry. labels is a
 * new mutable list.
 */
val orderListResponseMapper: (OrderListResponse) -> OrderListItem = {
    val now             = DateTime.now()
    val expiredDateTime = it.expiresAt.parseToDate()

    OrderListItem(
        createdAt       = it.createdAt.toDateTime(),
        id              = it.id,
        labels          = it.labels.map(labelResponseMapper).toMutableList(),
        number          = it.number,
        status          = OrderStatusType.create(it.status),
        cabinClass      = it.cabinClass,
        flights         = it.flights.map(shortFlightInfoResponseMapper),
        passengersCount = it.passengersCount,
        expirationDate  = it.expiresAt.toDateTime(),
        remainingTime   = expiredDateTime.unixMillisLong - now.unixMillisLong,
        hasExpired      = expiredDateTime < now,
        wenrix          = it.wenrix
    )
}
