/*
 * Sealed hierarchy of outcomes: a loading flag, a list of adapter items, a file picker request
 * with MIME types, an error, three limit signals without payload, and a navigation target carrying
 * a refund id.
 */
package valnevik.com.kmm_cabinet.refund.presentation.viewmodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class CompulsoryRefundState {
    data class LoadingState(
        val isLoading: Boolean
    ) : CompulsoryRefundState()

    data class SubmitList(
        val items: List<DelegateAdapterItem>
    ) : CompulsoryRefundState()

    data class FileSelectionOpened(
        val mimeTypes: List<String>
    ) : CompulsoryRefundState()

    /**
     * message defaults to null, so an Error can be built without any text.
     */
    data class Error(
        val message: String? = null
    ) : CompulsoryRefundState()

    object FilesAmountLimit : CompulsoryRefundState()
    object FileSizeLimit : CompulsoryRefundState()
    object FileNameLengthLimit : CompulsoryRefundState()

    data class NavigateToStatus(val refundId: String) : CompulsoryRefundState()
}
