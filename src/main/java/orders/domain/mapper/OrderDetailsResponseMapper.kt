package orders.domain.mapper

import com.soywiz.klock.DateTime
import extension.parseToDate
import extension.toDateTime
import orders.data.model.OrderDetailsResponse
import orders.data.model.TicketResponse
import orders.domain.model.OrderDetails
import orders.domain.model.OrderStatusType
import orders.domain.model.Price
import orders.domain.model.Ticket

/**
 * value is the line's total converted by toInt (count units together), kept apart from count, so a
 * unit costs value divided by count.
 */
val orderDetailsPriceItemMapper: (OrderDetailsResponse.Pricing) -> Price.Item = {
    Price.Item(
        title   = it.title,
        value   = it.value.toInt(),
        count   = it.count
    )
}

/**
 * total sums each item's value (the line's total) and starts at 0, so an empty list gives 0. For a
 * line of 3 at 4500 and 1 at 500, the total is 5000.
 */
val orderDetailsPriceMapper: (List<OrderDetailsResponse.Pricing>) -> Price = { pricingList ->
    Price(
        items   = pricingList.map(orderDetailsPriceItemMapper),
        total   = pricingList.fold(0) { acc, pricing ->
            acc + pricing.value.toInt()
        }
    )
}

val orderDetailsBookingResponseMapper: (OrderDetailsResponse.Booking) -> OrderDetails.Booking = {
    OrderDetails.Booking(
        id                  = it.id,
        providerReference   = it.providerReference,
        cabinClass          = it.cabinClass,
        airline             = it.airline,
        passengersCount     = it.passengersCount,
        flights             = it.flights.map(shortFlightInfoResponseMapper),
        passengers          = it.passengers,
        labels              = it.labels.map(labelResponseMapper),
        passengersInfo      = it.passengersInfo.map(orderDetailsPassengersInfoMapper),
        tickets             = it.tickets.map(orderDetailsTicketMapper)
    )
}

val orderDetailsPassengersInfoMapper: (OrderDetailsResponse.Booking.PassengersInfo) -> OrderDetails.Booking.PassengersInfo = {
    OrderDetails.Booking.PassengersInfo(
        fullName    = it.fullName,
        iin         = it.iin,
        citizenship = it.citizenship.code
    )
}

val orderDetailsUpsellProductMapper: (OrderDetailsResponse.UpsellProduct) -> OrderDetails.UpsellProduct = {
    OrderDetails.UpsellProduct(
        count   = it.count,
        price   = it.price,
        title   = it.title
    )
}

val orderDetailsTicketMapper: (TicketResponse) -> Ticket = {
    Ticket(
        fullName    = it.fullName,
        ticketNumbers = it.tickets
    )
}

/**
 * now is read once so remainingTime and hasExpired agree. remainingTime goes negative once expiresAt has
 * passed, and is 60000 if expiry is a minute away.
 */
val orderDetailsResponseMapper: (OrderDetailsResponse) -> OrderDetails = {
    val now             = DateTime.now()
    val expiredDateTime = it.expiresAt.parseToDate()

    OrderDetails(
        id              = it.id,
        number          = it.number,
        status          = OrderStatusType.create(it.status),
        expirationDate  = it.expiresAt.toDateTime(),
        bookings        = it.bookings.map(orderDetailsBookingResponseMapper),
        orderPrice      = it.pricing.let(orderDetailsPriceMapper),
        remainingTime   = expiredDateTime.unixMillisLong - now.unixMillisLong,
        hasExpired      = expiredDateTime < now,
        upsellProducts  = it.upsellProducts.map(orderDetailsUpsellProductMapper)
    )
}
