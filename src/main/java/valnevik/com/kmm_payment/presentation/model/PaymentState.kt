/*
 * Holds the payment screen's state and a pure reducer that returns a new state for each payment
 * action. Each branch copies the state with only its own fields changed, and actions it does not
 * list return the state unchanged. Building an acquiring request reads the order id and the saved
 * payment, so SyncOrder and SavePaymentOrder must be reduced before LoadPaymentAcquiring.
 */
package valnevik.com.kmm_payment.presentation.model

import valnevik.com.kmm_payment.presentation.action.PaymentAction
import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.PaymentData
import payment.data.entity.OrderAcquiringRequest
import payment.domain.model.OrderPayment

/**
 * Immutable snapshot whose defaults form the starting state: every optional field is null and both
 * numbers are zero.
 */
data class PaymentState(
    val orderId: String? = null,
    val exception: Exception? = null,
    val paymentData: PaymentData? = null,
    val remainingTime: Long = 0,
    val copiedOrderNumber: String? = null,
    val orderAcquiringRequest: OrderAcquiringRequest? = null,
    val paymentHtmlAcquiring: String? = null,
    val kaspiLink: String? = null,
    val loanProvider: OrderPayment.Methods.LoanOrganization.Provider? = null,
    val monolithOrderNumber: Int = 0,
)

/**
 * SavePaymentOrder seeds remainingTime from the payment's expiresIn, and
 * CopyOrderNumberWithoutAttention takes the bill number from saved payment data, which yields null
 * if no payment was saved yet.
 */
val paymentStateReducer: (PaymentState, PaymentAction) -> PaymentState =
    { state, action ->
        when (action) {
            is PaymentAction.SyncOrder -> state.copy(orderId = action.platformOrderId)

            is PaymentAction.SaveMonolithOrderNumber -> state.copy(
                monolithOrderNumber = action.monolithOrderNumber
            )

            is PaymentAction.SavePaymentOrder -> state.copy(
                paymentData = action.payment,
                remainingTime = action.payment.orderPayment.expiresIn
            )

            is PaymentAction.CopyOrderNumber -> state.copy(copiedOrderNumber = action.orderNumber)

            is PaymentAction.LoadPaymentAcquiring -> {
                // Only build a new request when the provider changes
                if (action.providerId != state.orderAcquiringRequest?.providerId) {
                    // With no stored request, the safe call gives null, so a non-null providerId
                    // always builds one; for example, stored 3 and incoming 5 rebuilds, while 3
                    // and 3 keeps the state. checkNotNull throws IllegalStateException if the
                    // order id or payment is missing.
                    state.copy(
                        orderAcquiringRequest = OrderAcquiringRequest(
                            providerService = action.providerService,
                            billId = checkNotNull(state.paymentData?.orderPayment).billId,
                            orderId = checkNotNull(state.orderId),
                            providerId = action.providerId
                        )
                    )
                } else state
            }

            is PaymentAction.OpenPaymentAcquiring -> state.copy(
                paymentHtmlAcquiring = action.html
            )

            is PaymentAction.CopyOrderNumberWithoutAttention -> state.copy(
                copiedOrderNumber = state.paymentData?.orderPayment?.billNumber,
                kaspiLink = action.link
            )

            is PaymentAction.OpenKaspi -> state.copy(kaspiLink = state.kaspiLink)
            is PaymentAction.OpenFastCash -> state.copy(loanProvider = action.loanProvider)
            else -> state
        }
    }
