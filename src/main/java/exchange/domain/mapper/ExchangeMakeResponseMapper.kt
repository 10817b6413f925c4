/*
 * Converts a data-layer make-exchange response into the domain model by copying its id and url
 * unchanged.
 */
package exchange.domain.mapper

import exchange.data.model.ExchangeMakeResponse
import exchange.domain.model.MakeExchange

val exchangeMakeResponseMapper: (ExchangeMakeResponse) -> MakeExchange = {
    MakeExchange(
        id = it.id,
        url = it.url
    )
}
