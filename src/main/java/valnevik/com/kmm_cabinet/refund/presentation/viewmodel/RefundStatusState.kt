/*
 * Sealed states for a refund status screen: a surcharge to pay, a list of adapter items with a
 * display id and refunded flag, a loading toggle, three error kinds with optional text, and a
 * repeated-refund signal.
 */
package valnevik.com.kmm_cabinet.refund.presentation.viewmodel

import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class RefundStatusState {

    data class PaySurcharge(val surchargeDto: SurchargeDto): RefundStatusState()
    data class SubmitList(
            val items:List<DelegateAdapterItem>,
            val displayId:String,
            val refunded :Boolean
            ):RefundStatusState()

    data class LoadingState(val isLoading:Boolean)  : RefundStatusState()
    /**
     * The message defaults to null, so callers can emit the error without any text.
     */
    data class Error(val message: String? = null) : RefundStatusState()
    data class CancelError(val message: String? =null) : RefundStatusState()
    data class ConfirmError(val message: String? =null) : RefundStatusState()
    object RefundedAgain : RefundStatusState()

}
