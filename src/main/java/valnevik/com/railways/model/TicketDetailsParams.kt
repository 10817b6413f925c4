/*
 * Groups a direction, fare info, order details and a round-trip flag into one immutable value.
 */
package valnevik.com.railways.model

import valnevik.com.cabinet.model.orders.FareInfoObject
import valnevik.com.cabinet.model.orders.OrderDetailResponse

data class TicketDetailsParams(
    val direction: String,
    val fareInfoObject: FareInfoObject,
    val orderResponse: OrderDetailResponse,
    val isRountrip: Boolean
)
