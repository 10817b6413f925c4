/*
 * Lists the inputs an exchange status screen can send as a sealed hierarchy; ConfirmPick and
 * CancelExchange carry no data and are singleton objects.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.viewmodel

import exchange.domain.model.ExchangeStatus

sealed class ExchangeStatusAction {
    /**
     * fromSwipe defaults to false when omitted.
     */
    data class LoadExchangeStatus(val fromSwipe: Boolean = false) : ExchangeStatusAction()
    data class ConfirmAction(val item: ExchangeStatus.Status) : ExchangeStatusAction()
    data class PickFlight(val index: Int) : ExchangeStatusAction()
    data class PaySurcharge(val item: ExchangeStatus.Status) : ExchangeStatusAction()
    object ConfirmPick : ExchangeStatusAction()
    object CancelExchange : ExchangeStatusAction()
}
