/*
 * Builds the CancelExchange domain model from the success page title and text of the response.
 */
package exchange.domain.mapper

import exchange.data.model.CancelExchangeResponse
import exchange.domain.model.CancelExchange

val cancelExchangeResponseMapper: (CancelExchangeResponse) -> CancelExchange = {
    CancelExchange(
        title = it.successPageTitle,
        description = it.successPageText
    )
}
