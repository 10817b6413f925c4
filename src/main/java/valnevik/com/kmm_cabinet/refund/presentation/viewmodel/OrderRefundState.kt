/*
 * Sealed set of outcomes: a loading flag, an item list with button state, navigation either to a
 * status by three ids or to file upload with a CompulsoryRequestDto, an error, and a button-only
 * update.
 */
package valnevik.com.kmm_cabinet.refund.presentation.viewmodel

import valnevik.com.kmm_cabinet.refund.presentation.model.CompulsoryRequestDto
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class OrderRefundState {
    data class LoadingState(
        val isLoading: Boolean
    ) : OrderRefundState()

    data class SubmitList(
        val items: List<DelegateAdapterItem>,
        val isActiveButton: Boolean,
    ) : OrderRefundState()

    data class NavigateToStatus(
        val orderId: String,
        val productId: String,
        val refundId: String
    ) : OrderRefundState()

    data class NavigateToFileUpload(
        val compulsoryRequestDto: CompulsoryRequestDto
    ) : OrderRefundState()

    data class Error(
        val message: String? = null
    ) : OrderRefundState()

    /**
     * Carries only the button flag, unlike SubmitList, which also supplies a new item list.
     */
    data class UpdateSubmitButton(
        val isActiveButton: Boolean
    ) : OrderRefundState()
}
