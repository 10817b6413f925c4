/*
 * Enumerates, as a sealed hierarchy, every result an exchange status screen may receive, from list
 * updates and loading flags to navigation, payment and error outcomes.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.viewmodel

import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.kmm_cabinet.refund.presentation.model.ApplicationCalculation
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import exchange.domain.model.ExchangeStatus

sealed class ExchangeStatusState {
    data class SubmitList(val items: List<DelegateAdapterItem>, val displayId: String) : ExchangeStatusState()
    data class ShowCalculations(val applicationCalculation: ApplicationCalculation) : ExchangeStatusState()
    /**
     * Error, CancelError and ConfirmError have the same nullable message shape but are separate
     * types, so a when can tell them apart.
     */
    data class Error(val message: String? = null) : ExchangeStatusState()
    data class CancelError(val message: String? = null) : ExchangeStatusState()
    data class ConfirmError(val message: String? = null) : ExchangeStatusState()
    data class NavigateToNewBooking(val orderId: String, val productId: String) : ExchangeStatusState()
    data class LoadingState(val isLoading: Boolean) : ExchangeStatusState()
    data class OpenFlightPick(val flightPicks: List<ExchangeStatus.Action.ExchangeItem>) : ExchangeStatusState()
    data class PaySurcharge(val surchargeDto: SurchargeDto) : ExchangeStatusState()
    /**
     * ExchangedAgain holds no data and is a single object instance, compared by identity.
     */
    object ExchangedAgain : ExchangeStatusState()
}
