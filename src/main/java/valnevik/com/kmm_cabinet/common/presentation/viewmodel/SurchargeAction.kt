/*
 * Lists the actions a surcharge payment screen can send: two singleton commands with no data, and
 * data classes carrying a provider id, a service with its id, a link, or a FastCash loan provider.
 */
package valnevik.com.kmm_cabinet.common.presentation.viewmodel

import payment.domain.model.OrderPayment

sealed class SurchargeAction {

    object InitUI : SurchargeAction()
    object RefreshOrder : SurchargeAction()

    data class OpenRahmetService(
        val providerId: String
    ) : SurchargeAction()

    data class OpenKaspiDeeplink(
        val providerId: String
    ) : SurchargeAction()

    data class OpenPaymentAcquiring(
        val providerService: String,
        val providerId: String
    ) : SurchargeAction()

    data class OpenKaspi(
        val link: String
    ) : SurchargeAction()

    data class OpenFastCash(
        val loanProvider: OrderPayment.Methods.LoanOrganization.Provider.FastCash
    ) : SurchargeAction()
}
