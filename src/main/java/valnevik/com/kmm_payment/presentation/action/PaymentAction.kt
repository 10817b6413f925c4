/*
 * Defines every action the payment screen can issue, from refreshing or syncing an order and
 * saving its numbers, through copying order numbers, to loading and opening acquiring, provider
 * and loan services. Objects stand for actions with no data, and data classes carry the
 * identifiers or payloads each action needs, so a handler can branch over them with an exhaustive
 * when.
 */
package valnevik.com.kmm_payment.presentation.action

import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.PaymentData
import payment.domain.model.OrderPayment

sealed class PaymentAction {
    object RefreshOrder : PaymentAction()
    data class SyncOrder(val platformOrderId: String) : PaymentAction()
    data class SaveMonolithOrderNumber(val monolithOrderNumber: Int) : PaymentAction()
    data class SavePaymentOrder(val payment: PaymentData) : PaymentAction()
    data class CopyOrderNumber(val orderNumber: String) : PaymentAction()
    data class CopyOrderNumberWithoutAttention(val link: String) : PaymentAction()
    data class LoadPaymentAcquiring(val providerService: String, val providerId: String) :
        PaymentAction()

    data class OpenPaymentAcquiring(val html: String) : PaymentAction()
    data class OpenRahmetService(val providerId: String) : PaymentAction()

    data class OpenKaspiService(val providerId: String) : PaymentAction()
    object OpenKaspi : PaymentAction()
    data class OpenFastCash(val loanProvider: OrderPayment.Methods.LoanOrganization.Provider.FastCash) :
        PaymentAction()

    object CloseFastCash : PaymentAction()
}
