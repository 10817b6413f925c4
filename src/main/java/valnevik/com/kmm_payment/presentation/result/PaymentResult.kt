/*
 * Defines a closed set of outcomes for a payment screen. Because the class is sealed, a `when`
 * over it can be exhaustive. States without data are singleton objects, and the rest are data
 * classes that compare by their fields.
 */
package valnevik.com.kmm_payment.presentation.result

import valnevik.com.kmm_payment.presentation.model.OrderInfo
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.PaymentData
import exceptions.model.ErrorDetails

sealed class PaymentResult {
    object PaymentIdle : PaymentResult()
    /**
     * Unlike the RahmetLoading and OrderPaymentLoading objects, this one carries a flag, so one
     * type can both start and end loading.
     */
    data class LoadingState(val isLoading: Boolean) : PaymentResult()
    data class OrderPaymentLoaded(val paymentData: PaymentData, val orderNumber: String) : PaymentResult()
    data class TicketIssued(val orderId: String) : PaymentResult()
    data class PaymentStartServiceLoaded(
        val link: String,
    ) : PaymentResult()
    data class BuildList(val delegateAdapterItemList: List<DelegateAdapterItem>) : PaymentResult()
    data class OrderNumberCopied(
        val copiedOrderNumber: String
    ) : PaymentResult()

    /**
     * Has the same field as OrderNumberCopied, so a consumer can only tell them apart by matching
     * the class.
     */
    data class OrderNumberCopiedWithoutAttention(
        val copiedOrderNumber: String
    ) : PaymentResult()

    data class MovingToKaspi(val link: String) : PaymentResult()

    data class SavePaymentAcquiringInfo(
        val html: String
    ) : PaymentResult()

    data class OpenInternetAcquiring(
        val html: String
    ) : PaymentResult()

    /**
     * Matching on Failure catches all five nested error kinds at once.
     */
    sealed class Failure : PaymentResult() {
        data class GeneralError(val errorDetails: ErrorDetails) : Failure()
        data class TechnicalIssueError(val errorDetails: ErrorDetails) : Failure()
        data class PaymentApiError(val errorDetails: ErrorDetails) : Failure()
        data class RahmetStartError(val errorDetails: ErrorDetails) : Failure()
        data class KaspiStartError(val errorDetails: ErrorDetails) : Failure()
    }

    object RahmetLoading : PaymentResult()
    object OrderPaymentLoading : PaymentResult()
    data class OpenFastCash(val orderInfo: OrderInfo) : PaymentResult()
    object CloseFastCash : PaymentResult()
    /**
     * Carries ErrorDetails but sits outside Failure, so a Failure branch does not catch it.
     */
    data class OrderHasExpired(
        val errorDetails: ErrorDetails
    ) : PaymentResult()
}
