/*
 * Copies a domain full-exchange surcharge into the parcelable TicketSurcharge, mapping each item
 * in order.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import exchange.domain.model.ExchangeStatus

/**
 * The total is copied as given, not summed from the items.
 */
val ticketSurchargeMapper =
    { surcharge: ExchangeStatus.Action.FullExchangeSurcharge ->
        TicketSurcharge(
            total = surcharge.total,
            items = surcharge.items.map { itemMapper(it) },
        )
    }

private val itemMapper =
    { item: ExchangeStatus.Action.ExchangeSurcharge ->
        TicketSurcharge.Item(
            title = item.title,
            count = item.count,
            amount = item.amount,
        )
    }
