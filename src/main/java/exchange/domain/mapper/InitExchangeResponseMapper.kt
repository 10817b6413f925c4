/*
 * Copies a response's id, success-page title and text into InitExchange by position, so their
 * order must match the constructor.
 */
package exchange.domain.mapper

import exchange.data.model.InitExchangeResponse
import exchange.domain.model.InitExchange

val initExchangeResponseMapper: (InitExchangeResponse) -> InitExchange = {
    InitExchange(it.id, it.successPageTitle, it.successPageText)
}
