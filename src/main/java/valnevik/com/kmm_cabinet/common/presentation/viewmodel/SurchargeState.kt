/*
 * Describes what a surcharge screen can show: a list of adapter items, a loading flag, a paid
 * bill, opened payment flows with their links or order info, an expired order with its error
 * details, and a nested family of failures.
 */
package valnevik.com.kmm_cabinet.common.presentation.viewmodel

import valnevik.com.kmm_payment.presentation.model.OrderInfo
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import exceptions.model.ErrorDetails

sealed class SurchargeState {

    data class SubmitList(
        val items: List<DelegateAdapterItem>
    ) : SurchargeState()

    data class LoadingState(
        val isLoading: Boolean
    ) : SurchargeState()

    object BillPaid : SurchargeState()

    data class FastCashOpened(
        val orderInfo: OrderInfo
    ) : SurchargeState()

    data class KaspiOpened(
        val orderNumber: String,
        val link: String
    ) : SurchargeState()

    data class PaymentServiceOpened(
        val link: String
    ) : SurchargeState()

    data class InternetAcquiringOpened(
        val link: String
    ) : SurchargeState()

    data class OrderHasExpired(
        val errorDetails: ErrorDetails
    ) : SurchargeState()

    /**
     * Nesting the failures under one sealed subclass lets a single when branch on Failure match
     * all four, and each message defaults to null.
     */
    sealed class Failure : SurchargeState() {
        data class PaymentApiError(val message: String? = null) : Failure()
        data class GeneralError(val message: String? = null) : Failure()
        data class KaspiStartError(val message: String? = null) : Failure()
        data class RahmetStartError(val message: String? = null) : Failure()
    }
}
