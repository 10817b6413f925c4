/*
 * Sealed set of three inputs: LoadRefundStatus defaults fromSwipe to false, and ConfirmAction
 * wraps one RefundStatus.Status.
 */
package valnevik.com.kmm_cabinet.refund.presentation.viewmodel

import refund.domain.model.RefundStatus

sealed class RefundStatusAction {
    data class LoadRefundStatus(val fromSwipe: Boolean = false) : RefundStatusAction()
    data class ConfirmAction(val item: RefundStatus.Status) : RefundStatusAction()
    object CancelRefund : RefundStatusAction()
}
